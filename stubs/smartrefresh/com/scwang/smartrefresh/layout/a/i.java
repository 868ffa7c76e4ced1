// Stands for SmartRefreshLayout 1.0.x ScrollBoundaryDecider.
package com.scwang.smartrefresh.layout.a;

import android.view.View;

public interface i {
    boolean a(View content);

    boolean b(View content);
}
