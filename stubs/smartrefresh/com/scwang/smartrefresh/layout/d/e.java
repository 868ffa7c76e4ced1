// Stands for SmartRefreshLayout 1.0.x OnStateChangedListener.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.b;

public interface e {
    void a(h refreshLayout, b oldState, b newState);
}
