package com.fenlero.pamusicplayer.view.binding;

import android.databinding.InverseBindingListener;
import android.support.v4.view.ViewPager;

/**
 * Binding adapters for a two-way bound page of a ViewPager.
 */
public class ViewPagerBindingAdapter {

    public static void setPage(ViewPager viewPager, int page) {
        // Skips the page already shown, so a page that came from the pager is not set again.
        if (viewPager.getCurrentItem() != page) {
            // This fires onPageSelected, which sends the page back through pageAttrChanged. The
            // check above keeps that from setting the page again.
            viewPager.setCurrentItem(page);
        }
    }

    public static int getPage(ViewPager viewPager) {
        return viewPager.getCurrentItem();
    }

    /**
     * Passes page events on to listener, if there is one, and tells the binding about each page
     * selected.
     */
    public static void setPageAttrChanged(ViewPager viewPager, ViewPager.OnPageChangeListener listener,
            InverseBindingListener pageAttrChanged) {
        // The wrapper keeps listener getting every page event while the binding listens on the
        // same pager.
        viewPager.addOnPageChangeListener(new PageChangeListener(listener, pageAttrChanged));
    }

    private static class PageChangeListener implements ViewPager.OnPageChangeListener {

        private final ViewPager.OnPageChangeListener mListener;
        private final InverseBindingListener mPageAttrChanged;

        PageChangeListener(ViewPager.OnPageChangeListener listener, InverseBindingListener pageAttrChanged) {
            mListener = listener;
            mPageAttrChanged = pageAttrChanged;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // listener may be null. Scroll and scroll-state events are then dropped, and only
            // selections still reach the binding.
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
            // Only a selection, not partial scrolling, counts as a page change for the binding. It
            // runs after the listener's own callback.
            mPageAttrChanged.onChange();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }
    }
}
