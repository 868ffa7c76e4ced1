// Stands for SmartRefreshLayout 1.0.x RefreshKernel.
package com.scwang.smartrefresh.layout.a;

public interface g {
    h a();

    /** the current spinner offset */
    int e();
}
