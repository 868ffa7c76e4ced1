// Stands for SmartRefreshLayout 1.0.x DefaultRefreshHeaderCreater: makes the header of each new layout.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface b {
    e a(Context context, h layout);
}
