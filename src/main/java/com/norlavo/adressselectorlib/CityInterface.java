/*
 * Gives a display name and the child entries one level down.
 */
package com.norlavo.adressselectorlib;

import java.util.ArrayList;

public interface CityInterface {

    String getCityName();

    ArrayList<City> getDatas();
}
