// Stand-in for an unidentified grid paging library (pager.grid.snap): the app attaches it to a
// RecyclerView laid out by PagerGridLayoutManager, so it snaps to its pages.
package pager.grid.snap;

import com.gcssloop.widget.PagerGridSnapHelper;

public class GridPageSnapHelper extends PagerGridSnapHelper {}
