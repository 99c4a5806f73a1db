package com.fenlavia.moyan.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title that also switches text size (sp) between selected and normal, and with
 * selectBold(true) shows the selected title in bold.
 */
public class CustomPagerTitleTextView extends SimplePagerTitleView {
    private float mSelectSize = 16f;
    private float mNormalSize = 14f;
    private boolean mSelectBold;

    public CustomPagerTitleTextView(Context context) {
        super(context);
        setTextSize(mNormalSize);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(mSelectSize);
        setTypeface(mSelectBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(mNormalSize);
        setTypeface(Typeface.DEFAULT);
    }

    public void selectBold(boolean bold) {
        mSelectBold = bold;
    }

    public float getSelectSize() {
        return mSelectSize;
    }

    public void setSelectSize(float size) {
        mSelectSize = size;
    }

    public float getNormalSize() {
        return mNormalSize;
    }

    public void setNormalSize(float size) {
        mNormalSize = size;
        setTextSize(size);
    }
}
