/*
 * A ViewPager whose swiping can be turned off with setScrollable. While it is off, both touch
 * hooks return false, so the pager neither takes gestures from its parent nor consumes them.
 */
package com.alrabex.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {

        private boolean scrollable = true;

        public BannerViewPager(Context context) {
            super(context);
        }

        public BannerViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // The pager also declines touches when it is on item 0 and has no child views, so an
            // empty pager never reaches ViewPager's gesture handling.
            return scrollable ? (this.getCurrentItem() == 0 && this.getChildCount() == 0 ? false : super.onInterceptTouchEvent(ev)) : false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable ? (this.getCurrentItem() == 0 && this.getChildCount() == 0 ? false : super.onTouchEvent(ev)) : false;
        }
    }
