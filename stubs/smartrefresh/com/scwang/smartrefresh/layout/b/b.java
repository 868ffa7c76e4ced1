// Stands for SmartRefreshLayout 1.0.x RefreshState.
package com.scwang.smartrefresh.layout.b;

public enum b {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
