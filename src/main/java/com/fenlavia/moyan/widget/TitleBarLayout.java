package com.fenlavia.moyan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.databinding.LayoutGroupMemberBinding;
import com.fenlavia.moyan.databinding.ToolbarTitleBinding;
import com.fenlavia.moyan.utils.ImageLoaderUtil;

/**
 * Title bar: back arrow with its word 返回 (finishes the activity unless a caller sets its own listener), centered
 * title with an optional sub title, right text and right icon with its word, and a slot for the group rank avatar.
 */
public class TitleBarLayout extends FrameLayout {
    private final ToolbarTitleBinding binding;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ToolbarTitleBinding.inflate(LayoutInflater.from(context), this, true);
        ConstraintLayout root = binding.getRoot();
        root.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        root.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        ConstraintSet set = new ConstraintSet();
        set.clone(root);
        int parent = ConstraintSet.PARENT_ID;
        for (int id : new int[]{R.id.toolbar_left_back, R.id.toolbar_right_icon, R.id.toolbar_right_edit, R.id.fl_group_rank_container}) {
            set.clear(id);
            set.constrainWidth(id, ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(id, ConstraintSet.WRAP_CONTENT);
            set.centerVertically(id, parent);
        }
        set.connect(R.id.toolbar_left_back, ConstraintSet.START, parent, ConstraintSet.START);
        set.connect(R.id.toolbar_right_icon, ConstraintSet.END, parent, ConstraintSet.END);
        set.connect(R.id.toolbar_right_edit, ConstraintSet.END, R.id.toolbar_right_word, ConstraintSet.START);
        set.connect(R.id.fl_group_rank_container, ConstraintSet.END, R.id.toolbar_right_edit, ConstraintSet.START);
        set.clear(R.id.toolbar_center_title);
        set.clear(R.id.toolbar_sub_title);
        for (int id : new int[]{R.id.toolbar_center_title, R.id.toolbar_sub_title}) {
            set.constrainWidth(id, ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(id, ConstraintSet.WRAP_CONTENT);
            set.centerHorizontally(id, parent);
        }
        set.connect(R.id.toolbar_center_title, ConstraintSet.TOP, parent, ConstraintSet.TOP);
        set.connect(R.id.toolbar_center_title, ConstraintSet.BOTTOM, R.id.toolbar_sub_title, ConstraintSet.TOP);
        set.connect(R.id.toolbar_sub_title, ConstraintSet.TOP, R.id.toolbar_center_title, ConstraintSet.BOTTOM);
        set.connect(R.id.toolbar_sub_title, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM);
        set.applyTo(root);
        binding.toolbarCenterTitle.setTextSize(17);
        binding.toolbarSubTitle.setTextSize(12);
        binding.toolbarSubTitle.setVisibility(GONE);
        binding.toolbarLeftBack.setImageResource(R.mipmap.icon_black_back);
        // The layout gives the title as android:text, and the right icon's action as android:contentDescription:
        // the word on the icon; a bar whose layout names no right action has no right icon.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        setTitle(a.getText(0));
        a.recycle();
        CharSequence rightWord = getContentDescription();
        setContentDescription(null);
        binding.toolbarRightIcon.setContentDescription(rightWord);
        binding.toolbarRightIcon.setVisibility(rightWord == null ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.toolbar_right_word)).setText(rightWord);
        binding.toolbarLeftBack.setOnClickListener(v -> {
            Context c = getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (c instanceof Activity) ((Activity) c).finish();
        });
    }

    public CharSequence getTitle() {
        return binding.toolbarCenterTitle.getText();
    }

    public void setTitle(CharSequence title) {
        binding.toolbarCenterTitle.setText(title);
    }

    public void setTitleColor(int color) {
        binding.toolbarCenterTitle.setTextColor(color);
    }

    public void setSubTitle(CharSequence subTitle) {
        binding.toolbarSubTitle.setText(subTitle);
        binding.toolbarSubTitle.setVisibility(subTitle == null || subTitle.length() == 0 ? GONE : VISIBLE);
    }

    public void setSubTitleDrawable(int res) {
        binding.toolbarSubTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0);
    }

    public ImageView getLeftIcon() {
        return binding.toolbarLeftBack;
    }

    public void setBackRes(int res) {
        binding.toolbarLeftBack.setImageResource(res);
    }

    public TextView getRightView() {
        return binding.toolbarRightEdit;
    }

    public void setRightTitle(CharSequence title) {
        binding.toolbarRightEdit.setText(title);
    }

    public ImageView getRightIcon() {
        return binding.toolbarRightIcon;
    }

    public RelativeLayout getRankContainer() {
        return binding.flGroupRankContainer;
    }

    /** Shows the top ranked member's avatar (a placeholder when null) in the rank slot. */
    public void addGroupRankView(String avatar) {
        binding.flGroupRankContainer.removeAllViews();
        LayoutGroupMemberBinding rank = LayoutGroupMemberBinding.inflate(LayoutInflater.from(getContext()), binding.flGroupRankContainer, true);
        ImageLoaderUtil.INSTANCE.loadAvatar(rank.civRankUserAvatar, avatar);
    }
}
