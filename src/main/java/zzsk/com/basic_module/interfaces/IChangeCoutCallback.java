/*
 * Single-method callback that receives one float value through change.
 */
package zzsk.com.basic_module.interfaces;

public interface IChangeCoutCallback {

    void change(float cout);
}
