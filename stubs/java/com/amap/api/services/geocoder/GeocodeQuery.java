// Stand-in for the AMap search SDK (geocoding/POI server, not served): own small class of the members this app calls; searches answer with no result.
package com.amap.api.services.geocoder;

/** Address text (and city) to look up. */
public class GeocodeQuery {
    private final String locationName, city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
