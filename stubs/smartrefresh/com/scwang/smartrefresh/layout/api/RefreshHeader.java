// Stands for SmartRefreshLayout 1.0.x RefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
    /** the spinner moved: offset in px, percent of the header height */
    void onMoving(float percent, int offset, int height, int extendHeight);
}
