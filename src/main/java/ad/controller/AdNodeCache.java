/*
 * Caches ad nodes per slot key in fixed arrays. Used cells are set to null rather than removed, so
 * an array index stays tied to a slot position. Every access locks the AdNodeCache class object,
 * so all instances share one lock. getNode first clears expired nodes, then returns the first
 * non-null cell or the cell at a given index; removeNode clears one node by identity.
 */
package ad.controller;

import androidx.annotation.NonNull;

import ads.loader.core.ImpressionNode;

import java.util.HashMap;

import mox.spx.adnqs.AdNode;

/**
 * Ad 缓存
 */
public class AdNodeCache {

    /**
     * 缓存广告
     */
    public HashMap<String, AdNode[]> nodeCache = new HashMap<>();

    /**
     * 移除所有过期的广告项
     *
     * @param key 广告插槽key
     */
    public final void releaseExpired(String key) {
        // The lock is class-wide, not per instance, so callers on different instances also
        // serialize here.
        synchronized (AdNodeCache.class) {
            AdNode[] nodes = nodeCache.get(key);
            if (nodes == null || nodes.length <= 0) {
                return;
            }

            int index = -1;
            for (AdNode node : nodes) {
                // Incremented before the null check, so index always matches the node's array
                // position.
                ++index;
                if (node == null)
                    continue;
                // Expired nodes are nulled in place. Only ImpressionNode ones are reported, with
                // their slot position.
                if (node.isExpired()) {
                    nodes[index] = null;
                    if (node instanceof ImpressionNode) {
                        AdReporter.report(node.getAdKey(), node.getConfig().adType, node.getPlacementId(), String.valueOf(index));
                    }
                }
            }
        }
    }

    /**
     * 从缓存中获取一个广告项
     *
     * @param key   广告插槽key
     * @param index 广告位置索引 -1: 取第一个非空项
     *
     * @return AdNode | null : 获取失败
     */
    public AdNode getNode(String key, int index) {
        // Runs cleanup under its own lock before the lookup, so expired nodes are dropped first.
        releaseExpired(key);
        AdNode node = null;
        if (index == -1) {
            // 获取缓存中第一个非空项
            synchronized (AdNodeCache.class) {
                AdNode[] nodes = nodeCache.get(key);
                if (nodes == null || nodes.length <= 0) {
                    return null;
                }

                for (AdNode item : nodes) {
                    if (item == null) {
                        continue;
                    }
                    node = item;
                    break;
                }
            }
            return node;
        } else {
            // 获取缓存数组中，指定索引的对象
            synchronized (AdNodeCache.class) {
                AdNode[] nodes = nodeCache.get(key);
                if (nodes == null || nodes.length <= 0) {
                    return null;
                }
                // An index past the array end yields null rather than an exception.
                if (index >= nodes.length) {
                    return null;
                }

                node = nodes[index];
                return node;
            }
        }
    }

    public void removeNode(String key, @NonNull AdNode nodeRemove) {
        synchronized (AdNodeCache.class) {
            AdNode[] nodes = nodeCache.get(key);
            if (nodes == null) {
                return;
            }

            for (int index = 0; index < nodes.length; index++) {
                AdNode node = nodes[index];
                if (node == null)
                    continue;

                // Matches by identity and clears only the first occurrence; the array length never
                // changes.
                if (node == nodeRemove) {
                    nodes[index] = null;
                    break;
                }
            }
        }
    }

    public static AdNodeCache instance;
}
