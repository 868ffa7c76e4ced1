/*
 * Defers the data hooks. onViewCreated skips prepareData, initData and initListeners.
 * setUserVisibleHint records visibility and clears firstVisible the first time the fragment
 * becomes visible.
 */
package com.torvalor.szhy.base;

import android.os.Bundle;
import android.view.View;

public abstract class BaseLazyFragment extends BaseFragment {

    protected boolean isVisibleToUser = false;

    protected boolean firstVisible = true;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.dispatchViewCreated(view, bundle, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
        } else {
            this.isVisibleToUser = false;
        }

        // Once firstVisible is cleared, nothing in this class sets it back to true.
        if (firstVisible && this.isVisibleToUser) {
            firstVisible = false;
        }
    }
}
