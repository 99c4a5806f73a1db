// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): the chat title bar, built in code; the left icon (its word 返回 over it) closes the activity.
package com.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final ImageView leftIcon, rightIcon;
    private final TextView leftTitle, middleTitle, intimacyTitle, rightTitle;
    private final LinearLayout centerContainer;

    public TitleBarLayout(Context context) {
        super(context);
        int pad = dp(context, 12);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(context, 48));
        setPadding(pad, 0, pad, 0);
        FrameLayout back = new FrameLayout(context);
        back.addView(leftIcon = new ImageView(context), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView word = new TextView(context);
        word.setText("返回");
        word.setTextColor(0xFFFFFFFF);
        word.setTextSize(12);
        word.setGravity(Gravity.CENTER);
        back.addView(word, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(back);
        addView(leftTitle = new TextView(context));
        centerContainer = new LinearLayout(context);
        centerContainer.setOrientation(VERTICAL);
        centerContainer.setGravity(Gravity.CENTER);
        centerContainer.addView(middleTitle = new TextView(context));
        centerContainer.addView(intimacyTitle = new TextView(context));
        intimacyTitle.setVisibility(GONE);
        addView(centerContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightTitle = new TextView(context));
        addView(rightIcon = new ImageView(context));
        leftIcon.setOnClickListener(v -> { if (getContext() instanceof Activity) ((Activity) getContext()).finish(); });
    }

    static int dp(Context context, int dp) { return (int) (dp * context.getResources().getDisplayMetrics().density); }

    /**
     * This stub's POSITION has only LEFT and MIDDLE, so a title can go only to the left or middle
     * text; TUIKit's enum also has RIGHT, which sets the right text.
     */
    @Override
    public void setTitle(String title, POSITION position) { (position == POSITION.LEFT ? leftTitle : middleTitle).setText(title); }

    public void setLeftIcon(int resId) { leftIcon.setImageResource(resId); }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
        rightTitle.setOnClickListener(listener);
    }

    public TextView getLeftTitle() { return leftTitle; }
    public TextView getMiddleTitle() { return middleTitle; }
    public TextView getIntimacyTitle() { return intimacyTitle; }
    public TextView getRightTitle() { return rightTitle; }
    public ImageView getRightIcon() { return rightIcon; }
    public LinearLayout getCenterContainer() { return centerContainer; }
}
