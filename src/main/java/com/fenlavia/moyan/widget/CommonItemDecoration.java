/*
 * Gives each RecyclerView item its spacing, in one of several patterns picked by the type constant
 * passed to a constructor. Constructors set only some of the four pixel fields and leave the rest
 * at 0. mType also defaults to 0, which matches no constant, so those instances fall to the
 * default branch. RecyclerView calls getItemOffsets once per child to read the Rect filled in
 * here.
 */
package com.fenlavia.moyan.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_GRID = 0x9833;
    public static final int TYPE_GRID_WITH_HEAD = 0x9834;
    public static final int TYPE_GRID_THREE = 0x9835;
    public static final int TYPE_HORIZONTAL = 0x9836;
    public static final int TYPE_TOP = 0x9837;
    //上
    private int pxTop;
    //下、除了最后一行之外，横向的间隔大小
    private int pxBottom;
    //左，除了最左边一列之外，纵向的间隔大小
    private int pxLeft;
    //右
    private int pxRight;

    private int mType;

    public CommonItemDecoration(int pxTop, int pxBottom, int pxLeft, int pxRight, int type) {
        this.pxTop = pxTop;
        this.pxBottom = pxBottom;
        this.pxLeft = pxLeft;
        this.pxRight = pxRight;
        this.mType = type;
    }

    public CommonItemDecoration(int pxTop, int pxBottom, int pxLeft, int pxRight) {
        this.pxTop = pxTop;
        this.pxBottom = pxBottom;
        this.pxLeft = pxLeft;
        this.pxRight = pxRight;
    }

    public CommonItemDecoration(int pxBottom, int pxLeft, int type) {
        this.pxBottom = pxBottom;
        this.pxLeft = pxLeft;
        this.mType = type;
    }

    public CommonItemDecoration(int pxBottom) {
        this.pxBottom = pxBottom;
    }

    public CommonItemDecoration(int pxBottom, int type) {
        this.pxBottom = pxBottom;
        this.mType = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // This position is 1-based, so adapter index 0 becomes 1, and the odd/even test below
        // marks index 0 as the left column.
        int position = parent.getChildAdapterPosition(view) + 1;
        switch (mType) {
            case TYPE_GRID:
                // Two columns: outer edges get the full pxBottom and inner edges half, so with
                // pxBottom 10, index 0 gets left 10, right 5, index 1 gets left 5, right 10, and
                // the inner gap is 5+5=10.
                if (position % 2 == 0) {
                    outRect.set(pxBottom / 2, pxBottom / 2, pxBottom, pxBottom / 2);
                } else {
                    outRect.set(pxBottom, pxBottom / 2, pxBottom / 2, pxBottom / 2);
                }
                break;
            case TYPE_GRID_THREE:
                outRect.set(pxBottom, pxBottom, pxBottom, pxBottom);
                break;
            case TYPE_GRID_WITH_HEAD:
                // This branch uses the raw 0-based index, unlike position above.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    //第一个条目为头部，不设置间隔
                    return;
                }
                // Indices 1 and 2 form the first row under the head and alone get pxTop; later
                // rows get top 0, so rows are parted only by pxBottom.
                if (childAdapterPosition > 0 && childAdapterPosition < 3) {
                    // After the head, even indices sit in the right column and get half the left
                    // gap.
                    if (childAdapterPosition % 2 == 0) {
                        outRect.set(pxLeft / 2, pxTop, pxRight, pxBottom);
                    } else {
                        outRect.set(pxLeft, pxTop, pxRight / 2, pxBottom);
                    }
                } else {
                    if (childAdapterPosition % 2 == 0) {
                        outRect.set(pxLeft / 2, 0, pxRight, pxBottom);
                    } else {
                        outRect.set(pxLeft, 0, pxRight / 2, pxBottom);
                    }
                }
                break;
            case TYPE_HORIZONTAL:
                // Only the right side is offset, spacing items along a horizontal row.
                outRect.set(0, 0, pxBottom, 0);
                break;
            case TYPE_TOP:
                outRect.set(0, pxBottom, 0, 0);
                break;
            default:
                outRect.set(pxLeft, pxTop, pxRight, pxBottom);

        }


    }


}
