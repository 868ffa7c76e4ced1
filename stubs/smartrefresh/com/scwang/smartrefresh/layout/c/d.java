// Stands for SmartRefreshLayout 1.0.x ScrollBoundaryDeciderAdapter: decides from the touch point.
package com.scwang.smartrefresh.layout.c;

import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.a.i;

public class d implements i {

    protected MotionEvent a;
    protected i b;
    protected boolean c;

    void a(MotionEvent event) {
        a = event;
    }

    void a(i boundary) {
        b = boundary;
    }

    void a(boolean enableWhenNotFull) {
        c = enableWhenNotFull;
    }

    @Override
    public boolean a(View content) {
        if (b != null) {
            return b.a(content);
        }
        return com.scwang.smartrefresh.layout.e.d.a(content, a, -1);
    }

    @Override
    public boolean b(View content) {
        if (b != null) {
            return b.b(content);
        }
        // a content that does not fill the layout only loads more when asked to
        return com.scwang.smartrefresh.layout.e.d.a(content, a, 1)
                && (c || !com.scwang.smartrefresh.layout.e.d.a(content, a, -1));
    }
}
