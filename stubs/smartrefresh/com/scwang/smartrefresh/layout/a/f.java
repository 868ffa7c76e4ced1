// Stands for SmartRefreshLayout 1.0.x RefreshInternal: what the layout asks of a header.
package com.scwang.smartrefresh.layout.a;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * 刷新组件接口
 */

public interface f extends com.scwang.smartrefresh.layout.d.e {
    com.scwang.smartrefresh.layout.b.c getSpinnerStyle();

    /**
     * 获取刷新视图
     * @return 刷新视图 必须返回非空视图
     */
    @NonNull View getView();

    void a(g refreshKernel, int height, int extendHeight);

    void a(float percent, int offset, int height);

    void b(h layout, int height, int maxDragHeight);

    int a(h layout, boolean success);

    void setPrimaryColors(@ColorInt int ... colors);

    boolean a();
}
