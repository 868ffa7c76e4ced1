// Stands for SmartRefreshLayout 1.0.x RefreshLayout: the layout as its parts see it.
package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

public interface h {

    ViewGroup getLayout();

    boolean u();

    boolean t();

    boolean s();

    h e(boolean enabled);

    h h(boolean enabled);

    h i(boolean enabled);

    h j(boolean enabled);

    h k(boolean enabled);

    h h(int value);

    h g(int value);
}
