// Stands for SmartRefreshLayout 1.0.x RefreshKernel.
package com.scwang.smartrefresh.layout.api;

/**
 * The library's kernel has many more calls than these two.
 */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    /** the current spinner offset */
    int getSpinner();
}
