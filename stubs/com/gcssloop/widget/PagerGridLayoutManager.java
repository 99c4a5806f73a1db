// Stand-in for PagerGridLayoutManager (com.gcssloop.widget), not served on Maven Central: lays the
// items out in pages of rows x columns that scroll one after the other, and tells a PageListener the
// page count and the page in view.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows, columns, orientation;
    private int offset, lastPageCount = -1, lastPage = -1;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
        lastPageCount = lastPage = -1;
        notifyPage();
    }

    int perPage() { return rows * columns; }

    int pageLength() {
        return orientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int offset() { return offset; }

    boolean horizontal() { return orientation == HORIZONTAL; }

    int pageCount() { return (getItemCount() + perPage() - 1) / perPage(); }

    private int maxOffset() { return Math.max(0, (pageCount() - 1) * pageLength()); }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() { return orientation == HORIZONTAL; }

    @Override
    public boolean canScrollVertically() { return orientation == VERTICAL; }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offset = Math.min(offset, maxOffset());
        fill(recycler);
        notifyPage();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int length = pageLength();
        if (length > 0 && getItemCount() > 0) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight(), height = getHeight() - getPaddingTop() - getPaddingBottom();
            int cellW = width / columns, cellH = height / rows;
            int first = offset / length, last = Math.min(pageCount() - 1, (offset + length - 1) / length);
            for (int i = first * perPage(); i < Math.min(getItemCount(), (last + 1) * perPage()); i++) {
                int page = i / perPage(), index = i % perPage();
                int left = getPaddingLeft() + (index % columns) * cellW, top = getPaddingTop() + (index / columns) * cellH;
                if (horizontal()) left += page * length - offset;
                else top += page * length - offset;
                View view = recycler.getViewForPosition(i);
                addView(view);
                view.measure(View.MeasureSpec.makeMeasureSpec(cellW, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(cellH, View.MeasureSpec.EXACTLY));
                layoutDecorated(view, left, top, left + cellW, top + cellH);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) recycler.recycleView(holder.itemView);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(maxOffset(), offset + delta));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        notifyPage();
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) { return scrollBy(dx, recycler); }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) { return scrollBy(dy, recycler); }

    @Override
    public void scrollToPosition(int position) {
        offset = position / perPage() * pageLength();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        float sign = Math.signum(targetPosition / perPage() * pageLength() - offset);
        return horizontal() ? new PointF(sign, 0) : new PointF(0, sign);
    }

    private void notifyPage() {
        if (pageListener == null || pageLength() <= 0) return;
        int count = pageCount();
        if (count != lastPageCount) pageListener.onPageSizeChanged(lastPageCount = count);
        int page = Math.round(offset / (float) pageLength());
        if (count > 0 && page != lastPage) pageListener.onPageSelect(lastPage = page);
    }
}
