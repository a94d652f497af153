/*
 * Holds one map point. Seven fields are read from JSON under the exact keys in their @JsonProperty
 * annotations. Alongside them sit an AMap LatLng, a city, title, snippet and two flags, which are
 * filled only through the constructors or setters. The four constructor overloads each fill a
 * different subset, and anything a constructor does not take keeps its default of null or false.
 */
package com.sc.yichuan.bean.map;

import com.amap.api.maps.model.LatLng;
import com.fasterxml.jackson.annotation.JsonProperty;

public class MapBean {

    /**
     * Each annotated field binds to the JSON key spelled exactly as in its annotation, including
     * the capitalised "Longitude" and "Latitude" and the snake_case "is_place_order".
     */
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("address")
    private String address;
    @JsonProperty("Longitude")
    private String Longitude;
    @JsonProperty("Latitude")
    private String Latitude;
    @JsonProperty("msg")
    private String msg;
    /**
     * Read through isPlaceOrder and written through setIs_place_order; as a primitive it is false
     * until something sets it.
     */
    @JsonProperty("is_place_order")
    private boolean is_place_order;

    /**
     * Nothing in this class builds this position from the Longitude and Latitude strings, so it is
     * only present when a constructor or setLatLng supplies it.
     */
    private LatLng latLng;
    private String city;
    private String title;
    private String snippet;

    /**
     * Neither flag has a JSON annotation and both start false; isExistLatlon is set only by the
     * eight-argument constructor or setExistLatlon.
     */
    private boolean isCustomer;
    private boolean isExistLatlon;
    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Returns the coordinate exactly as the stored string, with no parsing into a number.
     */
    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCustomer() {
        return isCustomer;
    }

    public boolean isExistLatlon() {
        return isExistLatlon;
    }

    public boolean isPlaceOrder() {
        return is_place_order;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomer(boolean customer) {
        isCustomer = customer;
    }

    public void setExistLatlon(boolean existLatlon) {
        isExistLatlon = existLatlon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_place_order(boolean is_place_order) {
        this.is_place_order = is_place_order;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    // Intentionally ignores the value
    public void setLatitude(String latitude) {
    }

    // Intentionally ignores the value
    public void setLongitude(String longitude) {
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MapBean() {
    }

    /**
     * Fullest overload and the only constructor that sets isExistLatlon; id, name, the two
     * coordinate strings and the order flag are left unset by every constructor.
     */
    public MapBean(String city, String address, boolean isExistLatlon, boolean isCustomer, LatLng latLng, String title, String snippet, String msg) {
        this.city = city;
        this.address = address;
        this.isExistLatlon = isExistLatlon;
        this.isCustomer = isCustomer;
        this.latLng = latLng;
        this.title = title;
        this.snippet = snippet;
        this.msg = msg;
    }

    /**
     * Same as the eight-argument form minus isExistLatlon, which therefore stays false.
     */
    public MapBean(String city, String address, boolean isCustomer, LatLng latLng, String title, String snippet, String msg) {
        this.city = city;
        this.address = address;
        this.isCustomer = isCustomer;
        this.latLng = latLng;
        this.title = title;
        this.snippet = snippet;
        this.msg = msg;
    }

    /**
     * Also drops city and address, so both stay null.
     */
    public MapBean(boolean isCustomer, LatLng latLng, String title, String snippet, String msg) {
        this.isCustomer = isCustomer;
        this.latLng = latLng;
        this.title = title;
        this.snippet = snippet;
        this.msg = msg;
    }

    /**
     * Smallest overload: msg stays null as well, leaving only the customer flag, position, title
     * and snippet filled.
     */
    public MapBean(boolean isCustomer, LatLng latLng, String title, String snippet) {
        this.isCustomer = isCustomer;
        this.latLng = latLng;
        this.title = title;
        this.snippet = snippet;
    }
}
