// Stands for SmartRefreshLayout 1.0.x RefreshState.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library's enum has more states than these seven.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
