/*
 * Single-method callback; implementers receive one int value through result.
 */
package zzsk.com.basic_module.interfaces;

/**
 * 加载更多的回调监听
 */
public interface OnClickLoadMoreListener {
    public void result(int thisTime);
}
