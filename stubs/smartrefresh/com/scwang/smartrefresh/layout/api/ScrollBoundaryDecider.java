// Stands for SmartRefreshLayout 1.0.x ScrollBoundaryDecider.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadmore(View content);
}
