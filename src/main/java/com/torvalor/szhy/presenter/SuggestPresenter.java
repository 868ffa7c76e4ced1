/*
 * Connects the view to SuggestRepositoryImpl. suggest shows loading, sends title and content, and
 * subscribes the inherited getObserver() to the result after a 500 ms debounce.
 */
package com.torvalor.szhy.presenter;

import com.torvalor.szhy.base.BaseContract;
import com.torvalor.szhy.api.SuggestContract;
import com.torvalor.szhy.model.SuggestRepositoryImpl;

import java.util.concurrent.TimeUnit;

public class SuggestPresenter extends SuggestContract.SuggestPresenter {

    public SuggestPresenter(BaseContract.ContractView contractView) {
        this.view = contractView;
        this.model = new SuggestRepositoryImpl();
    }

    public void suggest(String title, String content) {
        view.showLoading();
        ((SuggestContract.SuggestRepository)model).confirm(title, content).debounce(500L, TimeUnit.MILLISECONDS).subscribe(getObserver());
    }

}
