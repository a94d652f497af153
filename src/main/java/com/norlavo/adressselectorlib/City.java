package com.norlavo.adressselectorlib;

import java.util.ArrayList;

/**
 * A province, city or area: its name and the entries of the next level (none for an area).
 */
public class City implements CityInterface {
    private String name;
    private ArrayList<City> cityList = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(ArrayList<City> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getCityName() {
        return name;
    }

    @Override
    public ArrayList<City> getDatas() {
        return cityList;
    }
}
