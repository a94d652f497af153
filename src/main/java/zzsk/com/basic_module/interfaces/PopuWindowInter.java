/*
 * Single-method callback receiving three strings: id, name and other.
 */
package zzsk.com.basic_module.interfaces;

/**
 * 
 * @Description:封装的实体弹出框选中的数据
 */
public interface PopuWindowInter {

    public void result(String id,String name,String other);
}
