// Stand-in for BadgeView (q.rorbin.badgeview), not served on Maven Central: draws the badge (number, text, or a dot
// for a negative number; hidden for 0 without text) in the target's overlay at the chosen gravity.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();
    private final View.OnLayoutChangeListener resize = (v, l, t, r, b, ol, ot, or, ob) -> drawable.setBounds(0, 0, r - l, b - t);
    private View target;
    private int number, backgroundColor = 0xFFE84E40, textColor = 0xFFFFFFFF, gravity = Gravity.END | Gravity.TOP;
    private String text;
    private boolean exact, shadow = true;
    private Drawable background;
    private float textSize, padding, offsetX, offsetY;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        textSize = 11 * density;
        padding = 5 * density;
        offsetX = offsetY = 1 * density;
    }

    private Badge changed() {
        drawable.invalidateSelf();
        if (target != null) target.invalidate();
        return this;
    }

    @Override public Badge setBadgeNumber(int number) { this.number = number; text = null; return changed(); }
    @Override public Badge setBadgeText(String text) { this.text = text; return changed(); }
    @Override public Badge setExactMode(boolean isExact) { exact = isExact; return changed(); }
    @Override public Badge setShowShadow(boolean showShadow) { shadow = showShadow; return changed(); }
    @Override public Badge setBadgeBackgroundColor(int color) { backgroundColor = color; background = null; return changed(); }
    @Override public Badge setBadgeBackground(Drawable drawable) { background = drawable; return changed(); }
    @Override public Badge setBadgeTextColor(int color) { textColor = color; return changed(); }
    @Override public Badge setBadgeTextSize(float size, boolean isDpValue) { textSize = isDpValue ? size * density : size; return changed(); }
    @Override public Badge setBadgePadding(float padding, boolean isDpValue) { this.padding = isDpValue ? padding * density : padding; return changed(); }
    @Override public Badge setBadgeGravity(int gravity) { this.gravity = gravity; return changed(); }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        return changed();
    }

    /**
     * Draws the badge into the target's overlay and leaves the view tree unchanged. QBadgeView
     * instead moves the target into a new container view, placed where the target was in its
     * parent, and adds itself beside it.
     */
    @Override
    public Badge bindTarget(View view) {
        if (target != null) {
            target.getOverlay().remove(drawable);
            target.removeOnLayoutChangeListener(resize);
        }
        target = view;
        drawable.setBounds(0, 0, view.getWidth(), view.getHeight());
        view.getOverlay().add(drawable);
        view.addOnLayoutChangeListener(resize);
        return changed();
    }

    private String label() {
        if (text != null) return text;
        if (number < 0) return "";
        return !exact && number > 99 ? "99+" : String.valueOf(number);
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            if (text == null && number == 0) return;
            String label = label();
            paint.setTextSize(textSize);
            float h = label.isEmpty() ? padding * 2 : paint.descent() - paint.ascent() + padding;
            float w = label.isEmpty() ? h : Math.max(h, paint.measureText(label) + padding * 2);
            float width = getBounds().width(), height = getBounds().height();
            int hg = gravity & Gravity.HORIZONTAL_GRAVITY_MASK, vg = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            float x = hg == Gravity.LEFT ? offsetX : hg == Gravity.CENTER_HORIZONTAL ? (width - w) / 2 : width - w - offsetX;
            float y = vg == Gravity.BOTTOM ? height - h - offsetY : vg == Gravity.CENTER_VERTICAL ? (height - h) / 2 : offsetY;
            RectF rect = new RectF(x, y, x + w, y + h);
            if (background != null) {
                background.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                background.draw(canvas);
            } else {
                paint.setColor(backgroundColor);
                if (shadow) paint.setShadowLayer(density * 2, 0, density, 0x33000000);
                canvas.drawRoundRect(rect, h / 2, h / 2, paint);
                paint.clearShadowLayer();
            }
            paint.setColor(textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
        }

        @Override public void setAlpha(int alpha) {}
        @Override public void setColorFilter(ColorFilter colorFilter) {}
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
