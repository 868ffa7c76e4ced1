// Stands for SmartRefreshLayout 1.0.x RefreshLayout: the layout as its parts see it.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    boolean u();

    boolean t();

    boolean s();

    RefreshLayout e(boolean enabled);

    RefreshLayout h(boolean enabled);

    RefreshLayout i(boolean enabled);

    RefreshLayout j(boolean enabled);

    RefreshLayout k(boolean enabled);

    RefreshLayout h(int value);

    RefreshLayout g(int value);
}
