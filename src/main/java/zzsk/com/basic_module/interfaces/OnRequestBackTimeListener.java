package zzsk.com.basic_module.interfaces;

/**
 * 请求接口用时的回调
 */

public interface OnRequestBackTimeListener {
    /**
     * @param time 请求用时
     */
    void onBackTime(int time);
}
