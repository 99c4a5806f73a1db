// Stand-in for AMap search (com.amap.api.services): the places a search found.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;

public final class PoiResult {
    private final ArrayList<PoiItem> pois = new ArrayList<>();

    private PoiResult() {}

    public ArrayList<PoiItem> getPois() { return pois; }
}
