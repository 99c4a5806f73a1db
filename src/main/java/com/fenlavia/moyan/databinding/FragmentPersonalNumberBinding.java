/*
 * Binds the fragment_personal_number layout to typed fields. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up eight required child views by id
 * in a fixed order, then hands them, with the root cast to NestedScrollView, to the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. The fields
 * are final and set once, so an instance keeps pointing at the same views for its whole life, and
 * getRoot returns the view the lookups started from.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPersonalNumberBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its type comes from the cast in bind, so a layout
     * whose top element is not a NestedScrollView fails there with ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatButton actionRenewMallNumber;

    @NonNull
    public final ShapeableImageView civMallUserAvatar;

    @NonNull
    public final ImageView ivMallUserNumber;

    @NonNull
    public final MagicIndicator magicIndicatorNumber;

    @NonNull
    public final TextView tvMallCarPeriodTime;

    @NonNull
    public final TextView tvMallUserName;

    @NonNull
    public final TextView tvMallUserNumber;

    @NonNull
    public final ViewPager viewPagerNumber;

    private FragmentPersonalNumberBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatButton actionRenewMallNumber,
            @NonNull ShapeableImageView civMallUserAvatar, @NonNull ImageView ivMallUserNumber,
            @NonNull MagicIndicator magicIndicatorNumber, @NonNull TextView tvMallCarPeriodTime,
            @NonNull TextView tvMallUserName, @NonNull TextView tvMallUserNumber,
            @NonNull ViewPager viewPagerNumber) {
        this.rootView = rootView;
        this.actionRenewMallNumber = actionRenewMallNumber;
        this.civMallUserAvatar = civMallUserAvatar;
        this.ivMallUserNumber = ivMallUserNumber;
        this.magicIndicatorNumber = magicIndicatorNumber;
        this.tvMallCarPeriodTime = tvMallCarPeriodTime;
        this.tvMallUserName = tvMallUserName;
        this.tvMallUserNumber = tvMallUserNumber;
        this.viewPagerNumber = viewPagerNumber;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root, which
        // bind needs, rather than the parent. The parent is still passed so that layout params can
        // be built for the root.
        View root = inflater.inflate(R.layout.fragment_personal_number, parent, false);
        // A true flag needs a non-null parent; otherwise addView is invoked on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalNumberBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, break out with its id.
        int id;
        missingId: {
            id = R.id.action_renew_mall_number;
            AppCompatButton actionRenewMallNumber = rootView.findViewById(id);
            if (actionRenewMallNumber == null) {
                break missingId;
            }

            id = R.id.civ_mall_user_avatar;
            ShapeableImageView civMallUserAvatar = rootView.findViewById(id);
            if (civMallUserAvatar == null) {
                break missingId;
            }

            id = R.id.iv_mall_user_number;
            ImageView ivMallUserNumber = rootView.findViewById(id);
            if (ivMallUserNumber == null) {
                break missingId;
            }

            id = R.id.magic_indicator_number;
            MagicIndicator magicIndicatorNumber = rootView.findViewById(id);
            if (magicIndicatorNumber == null) {
                break missingId;
            }

            id = R.id.tv_mall_car_period_time;
            TextView tvMallCarPeriodTime = rootView.findViewById(id);
            if (tvMallCarPeriodTime == null) {
                break missingId;
            }

            id = R.id.tv_mall_user_name;
            TextView tvMallUserName = rootView.findViewById(id);
            if (tvMallUserName == null) {
                break missingId;
            }

            id = R.id.tv_mall_user_number;
            TextView tvMallUserNumber = rootView.findViewById(id);
            if (tvMallUserNumber == null) {
                break missingId;
            }

            id = R.id.view_pager_number;
            ViewPager viewPagerNumber = rootView.findViewById(id);
            if (viewPagerNumber == null) {
                break missingId;
            }

            return new FragmentPersonalNumberBinding((NestedScrollView) rootView,
                    actionRenewMallNumber, civMallUserAvatar, ivMallUserNumber,
                    magicIndicatorNumber, tvMallCarPeriodTime, tvMallUserName, tvMallUserNumber,
                    viewPagerNumber);
        }
        // Reached only by a break, with id holding the id whose lookup failed. Because the checks
        // run in declaration order, if tv_mall_user_name and view_pager_number are both absent,
        // only tv_mall_user_name is named. getResourceName gives the id in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
