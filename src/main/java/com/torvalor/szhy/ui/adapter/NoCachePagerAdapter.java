/*
 * Abstract PagerAdapter subclass adding no members; subclasses still implement getCount and
 * isViewFromObject.
 */
package com.torvalor.szhy.ui.adapter;

public abstract class NoCachePagerAdapter extends android.support.v4.view.PagerAdapter {

}
