/*
 * Generic single-method callback delivering an id of type T.
 */
package zzsk.com.basic_module.interfaces;

public interface OnIdChangeListener <T>{
    void getId(T id);
}
