// Stand-in for AMap search (com.amap.api.services): a place.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;

    public PoiItem(String id, LatLonPoint latLonPoint, String title, String snippet) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() { return latLonPoint; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    /**
     * Always null here, while AMap's PoiItem gives the place's city name.
     */
    public String getCityName() { return null; }

    public String getAdName() { return null; }
}
