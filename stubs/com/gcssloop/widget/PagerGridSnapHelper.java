// Stand-in for PagerGridLayoutManager (com.gcssloop.widget), not served on Maven Central: makes a
// PagerGridLayoutManager settle on whole pages after a drag or fling.
package com.gcssloop.widget;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        PagerGridLayoutManager m = (PagerGridLayoutManager) layoutManager;
        int distance = m.getPosition(targetView) / m.perPage() * m.pageLength() - m.offset();
        return m.horizontal() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerGridLayoutManager m = (PagerGridLayoutManager) layoutManager;
        if (m.getChildCount() == 0 || m.pageLength() <= 0) return null;
        int page = Math.round(m.offset() / (float) m.pageLength());
        return m.findViewByPosition(Math.min(page * m.perPage(), m.getItemCount() - 1));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PagerGridLayoutManager m = (PagerGridLayoutManager) layoutManager;
        if (m.pageLength() <= 0 || m.getItemCount() == 0) return RecyclerView.NO_POSITION;
        int page = m.offset() / m.pageLength() + ((m.horizontal() ? velocityX : velocityY) > 0 ? 1 : 0);
        return Math.max(0, Math.min(page, m.pageCount() - 1)) * m.perPage();
    }
}
