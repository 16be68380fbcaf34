package com.ralvovel.functionx.listener;

/**
 * A view that follows a pager: it gets the pager's scroll, selection and scroll-state events.
 */
public interface IPageChange {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
