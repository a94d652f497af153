package com.norlavo.adressselectorlib;

/**
 * An entry picked in an AddressSelector; position is the level (tab index) it was picked on.
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityInterface city, int position);
}
