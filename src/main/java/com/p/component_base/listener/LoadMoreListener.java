/*
 * Callback that receives a page number when more items should be loaded.
 */
package com.p.component_base.listener;

public interface LoadMoreListener {
    void loadMore(int page);
}
