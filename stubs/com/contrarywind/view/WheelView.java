// Stand-in for WheelView (com.contrarywind), not served on Maven Central: a vertical wheel of text items; dragging
// moves the current item one row at a time, the middle row is the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, RECT }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private DividerType dividerType = DividerType.FILL;
    private int currentItem, visibleCount = 7, textXOffset;
    private int colorCenter = 0xFF2A2A2A, colorOut = 0xFFA8A8A8, dividerColor = 0xFFD5D5D5;
    private float textSize, lineSpacing = 1.6f, dragOffset, lastY;
    private boolean cyclic, alphaGradient;
    private String label = "";

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textSize = 18 * density;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() { return adapter; }

    public int getCurrentItem() { return currentItem; }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; invalidate(); }

    public void setItemsVisibleCount(int count) { visibleCount = count % 2 == 0 ? count + 1 : count; requestLayout(); }

    public void setTypeface(Typeface typeface) { paint.setTypeface(typeface); invalidate(); }

    public void setLineSpacingMultiplier(float multiplier) { lineSpacing = multiplier; requestLayout(); }

    public void setTextSize(float size) { textSize = size * density; requestLayout(); }

    public void setDividerType(DividerType type) { dividerType = type; invalidate(); }

    public void setDividerColor(int color) { dividerColor = color; invalidate(); }

    public void setTextXOffset(int offset) { textXOffset = offset; invalidate(); }

    public void setAlphaGradient(boolean alphaGradient) { this.alphaGradient = alphaGradient; invalidate(); }

    public void setTextColorCenter(int color) { colorCenter = color; invalidate(); }

    public void setTextColorOut(int color) { colorOut = color; invalidate(); }

    public void setLabel(String label) { this.label = label == null ? "" : label; invalidate(); }

    private int count() { return adapter == null ? 0 : adapter.getItemsCount(); }

    private float itemHeight() { return textSize * lineSpacing; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), cy = getHeight() / 2f;
        paint.setColor(dividerColor);
        paint.setStyle(dividerType == DividerType.RECT ? Paint.Style.STROKE : Paint.Style.FILL);
        if (dividerType == DividerType.RECT) canvas.drawRect(0, cy - h / 2, getWidth(), cy + h / 2, paint);
        else {
            canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
            canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
        }
        int n = count();
        if (n == 0) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = -visibleCount / 2 - 1; i <= visibleCount / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = cy + i * h - dragOffset;
            paint.setColor(i == 0 ? colorCenter : colorOut);
            if (alphaGradient && i != 0) paint.setAlpha(Math.max(40, 255 - 255 * Math.abs(i) * 2 / (visibleCount + 1)));
            // The label is appended to every row here, while the library by default draws it only
            // beside the centre row.
            canvas.drawText(adapter.getItem(index) + label, getWidth() / 2f + textXOffset, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) return false;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // Dragging here moves the wheel one row per item height and stops on release, with no
            // fling or smooth settling, unlike the library's wheel, which keeps scrolling after a
            // fling and then snaps to a row.
            case MotionEvent.ACTION_MOVE:
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                while (dragOffset > h / 2 && (cyclic || currentItem < n - 1)) { currentItem = (currentItem + 1) % n; dragOffset -= h; }
                while (dragOffset < -h / 2 && (cyclic || currentItem > 0)) { currentItem = (currentItem - 1 + n) % n; dragOffset += h; }
                if (!cyclic && ((currentItem == 0 && dragOffset < 0) || (currentItem == n - 1 && dragOffset > 0))) dragOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(currentItem);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
