// Stands for SmartRefreshLayout 1.0.x RefreshHeader.
package com.scwang.smartrefresh.layout.a;

public interface e extends f {
    /** the spinner moved: offset in px, percent of the header height */
    void a(float percent, int offset, int height, int extendHeight);
}
