// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served on Maven Central: a picker shown as a dialog at the bottom of
// the screen, with a cancel/confirm bar over its wheels unless a custom layout is given.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final Context context;
    protected final Dialog dialog;
    protected final WheelView[] wheels = new WheelView[3];

    protected BasePickerView(Context context, int layoutRes, com.bigkoo.pickerview.listener.CustomListener customListener,
                             boolean outSideCancelable, float lineSpacing, int visibleCount, int dividerColor,
                             WheelView.DividerType dividerType, boolean alphaGradient) {
        this.context = context;
        // The picker is always a Dialog here, whereas the library by default attaches it to the
        // activity's decor view and uses a dialog only when asked.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        View content;
        if (layoutRes != 0) {
            content = View.inflate(context, layoutRes, null);
            for (int i = 0; i < 3; i++) {
                wheels[i] = content.findViewById(context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName()));
            }
            if (customListener != null) customListener.customLayout(content);
        } else {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            bar.addView(button("取消", v -> dismiss()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(button("确定", v -> { returnData(); dismiss(); }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(bar);
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 3; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(row);
            content = root;
        }
        for (WheelView w : wheels) {
            if (w == null) continue;
            w.setLineSpacingMultiplier(lineSpacing);
            w.setItemsVisibleCount(visibleCount);
            w.setDividerColor(dividerColor);
            w.setDividerType(dividerType);
            w.setAlphaGradient(alphaGradient);
        }
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 30, 0, 30);
        tv.setOnClickListener(listener);
        return tv;
    }

    public abstract void returnData();

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }

    public boolean isShowing() { return dialog.isShowing(); }
}
