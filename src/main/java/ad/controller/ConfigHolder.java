/*
 * Process-wide registry of ResourceHolder objects by key, created lazily with double-checked
 * locking. Its constructor starts a background HandlerThread, and getConfig only reads the map.
 */
package ad.controller;

import android.content.Context;
import android.os.HandlerThread;

import java.util.HashMap;

public class ConfigHolder<T extends BytesProvider> {

	/**
	 * Bundles the inputs of one request; each instance starts with a DefaultByteArrayLoader as its
	 * strategy, set by the instance initializer.
	 */
	public static class ConfigRequest<T extends BytesProvider> {
		public Context context;
		public String key;
		public long timeoutMs;
		public ResponseParser<T> callback;
		public ErrorListener errorListener;
		public long startTime;
		public ByteArrayLoader strategy;

		{
			strategy = new DefaultByteArrayLoader();
		}

		public Context getContext() {
			return context;
		}
	}

	public interface ErrorListener {
		void onError(int code, String message);
	}

	public volatile HashMap<String, ResourceHolder<T>> configs = new HashMap<>();
	public HandlerThread thread;
	public static volatile ConfigHolder instance;

	public ConfigHolder() {
		this.thread = new HandlerThread("ConfigUpdateHolder", 1);
		this.thread.start();
	}

	@SuppressWarnings("unchecked")
	public static <T extends BytesProvider> ConfigHolder<T> getInstance() {
		if (instance == null) {
			synchronized (ConfigHolder.class) {
				if (instance == null) {
					instance = new ConfigHolder<>();
				}
			}
		}
		return instance;
	}

	public ResourceHolder<T> getConfig(String key) {
		synchronized (this) {
			// A null or empty key, or one not in the map, returns null.
			if (key == null || key.isEmpty()) {
				return null;
			}

			if (configs.containsKey(key)) {
				return configs.get(key);
			}
		}

		return null;
	}
}
