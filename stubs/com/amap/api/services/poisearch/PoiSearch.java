// Stand-in for AMap search (com.amap.api.services). There is no search service here: each
// searchPOIAsyn answers with no result and error code 1804 (network unavailable).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private int pageSize = 20;
        private int pageNum;
        private final String queryString;

        /**
         * Category and city are dropped here, while AMap's Query keeps both for the search.
         */
        public Query(String query, String category, String city) { queryString = query; }

        public String getQueryString() { return queryString; }

        public int getPageSize() { return pageSize; }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        public int getPageNum() { return pageNum; }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {}
    }

    private OnPoiSearchListener listener;
    private SearchBound bound;

    /**
     * The query is ignored here, while AMap's PoiSearch runs it.
     */
    public PoiSearch(Context context, Query query) {}

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public SearchBound getBound() { return bound; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(null, 1804);
        });
    }
}
