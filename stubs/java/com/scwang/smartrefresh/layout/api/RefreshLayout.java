/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (not served here): the layout that
 * the refresh and load-more listeners are handed; SmartRefreshLayout implements it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();
}
