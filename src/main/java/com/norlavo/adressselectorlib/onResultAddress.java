package com.norlavo.adressselectorlib;

/**
 * The address chosen in AddressPopuWindow.
 */
public interface onResultAddress {
    void result(String province, String city, String area);
}
