/*
 * Single-method callback reporting a dialog's dismissal state as a boolean.
 */
package zzsk.com.basic_module.interfaces;

public interface IDialogDissMissListener {

    /**
     * @param isDissMiss true关闭已关闭，false未关闭
     */
    public void dismissState(boolean isDissMiss);
}
