// Stands for SmartRefreshLayout 1.0.x RefreshLayout: the layout as its parts see it.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * The library's interface also offers calls such as finishRefresh and autoRefresh.
 */
public interface RefreshLayout {

    ViewGroup getLayout();

    boolean isEnableScrollContentWhenLoaded();

    boolean isEnableRefresh();

    boolean isEnableLoadmore();

    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setEnableFooterTranslationContent(boolean enabled);

    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enabled);

    RefreshLayout setHeaderHeight(int value);

    RefreshLayout setFooterHeight(int value);
}
