package com.alrabex.banner;

import android.support.v4.view.ViewPager;

/**
 * Page animations for Banner.setBannerAnimation.
 */
public class Transformer {
    /** The pager's own sliding: no transformer. */
    public static final ViewPager.PageTransformer Default = null;
}
