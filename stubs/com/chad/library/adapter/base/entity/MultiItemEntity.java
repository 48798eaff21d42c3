// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad), not served by any registry: MultiItemEntity.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
