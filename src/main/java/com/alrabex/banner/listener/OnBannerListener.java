package com.alrabex.banner.listener;

/**
 * Tap on a banner page; position is the index into the images given to Banner.setImages.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
