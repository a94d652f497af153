package com.sc.yichuan.view.utils.pdazxing.zxing.android;

/**
 * Where did this Intent come from?
 */
public enum IntentSource {
  
  /**
   * NONE marks a scan not started through any of the listed entry points.
   */
  NATIVE_APP_INTENT,
  PRODUCT_SEARCH_LINK,
  ZXING_LINK,
  NONE
  
}
