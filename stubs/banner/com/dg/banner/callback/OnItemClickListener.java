// Stands for the banner library's OnItemClickListener: a tap on a page.
package com.dg.banner.callback;

public interface OnItemClickListener {
    void onItemClick(int position);
}
