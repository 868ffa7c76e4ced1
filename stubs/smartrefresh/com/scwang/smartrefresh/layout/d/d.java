// Stands for SmartRefreshLayout 1.0.x OnRefreshLoadmoreListener.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface d extends c {
    void a(h refreshLayout);
}
