// Stands for SmartRefreshLayout 1.0.x ScrollBoundaryDeciderAdapter: decides from the touch point.
package com.scwang.smartrefresh.layout.impl;

import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.util.ScrollBoundaryUtil;

public class ScrollBoundaryDeciderAdapter implements ScrollBoundaryDecider {

    protected MotionEvent a;
    protected ScrollBoundaryDecider b;
    protected boolean c;

    void a(MotionEvent event) {
        a = event;
    }

    void a(ScrollBoundaryDecider boundary) {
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
        return ScrollBoundaryUtil.a(content, a, -1);
    }

    @Override
    public boolean b(View content) {
        if (b != null) {
            return b.b(content);
        }
        // a content that does not fill the layout only loads more when asked to
        return ScrollBoundaryUtil.a(content, a, 1)
                && (c || !ScrollBoundaryUtil.a(content, a, -1));
    }
}
