// Stands for SmartRefreshLayout 1.0.x ScrollBoundaryDeciderAdapter: decides from the touch point.
package com.scwang.smartrefresh.layout.impl;

import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.util.ScrollBoundaryUtil;

public class ScrollBoundaryDeciderAdapter implements ScrollBoundaryDecider {

    protected MotionEvent mActionEvent;
    protected ScrollBoundaryDecider mBoundaryDecider;
    protected boolean mEnableLoadmoreWhenContentNotFull;

    void setActionEvent(MotionEvent event) {
        mActionEvent = event;
    }

    void setScrollBoundaryDecider(ScrollBoundaryDecider boundary) {
        mBoundaryDecider = boundary;
    }

    void setEnableLoadmoreWhenContentNotFull(boolean enableWhenNotFull) {
        mEnableLoadmoreWhenContentNotFull = enableWhenNotFull;
    }

    @Override
    public boolean canRefresh(View content) {
        if (mBoundaryDecider != null) {
            return mBoundaryDecider.canRefresh(content);
        }
        return ScrollBoundaryUtil.noneCanScroll(content, mActionEvent, -1);
    }

    @Override
    public boolean canLoadmore(View content) {
        if (mBoundaryDecider != null) {
            return mBoundaryDecider.canLoadmore(content);
        }
        // a content that does not fill the layout only loads more when asked to
        return ScrollBoundaryUtil.noneCanScroll(content, mActionEvent, 1)
                && (mEnableLoadmoreWhenContentNotFull || !ScrollBoundaryUtil.noneCanScroll(content, mActionEvent, -1));
    }
}
