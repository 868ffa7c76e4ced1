// Stands for SmartRefreshLayout 1.0.x OnRefreshListener.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface c {
    void b(h refreshLayout);
}
