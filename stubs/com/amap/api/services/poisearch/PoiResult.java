// Stand-in for AMap search (com.amap.api.services): the places a search found.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;

public final class PoiResult {
    private final ArrayList<PoiItem> pois = new ArrayList<>();

    private PoiSearch.Query query;

    private PoiResult() {}

    public PoiSearch.Query getQuery() { return query; }

    public ArrayList<PoiItem> getPois() { return pois; }
}
