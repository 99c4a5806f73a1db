/*
 * Binds the fragment_search_filter layout, rooted at a NestedScrollView, to fourteen typed view
 * fields. Both inflate overloads create the tree from that layout and pass its root to bind. bind
 * looks up each id in a fixed order and stops at the first one absent; otherwise it builds the
 * binding through the private constructor. The action-prefixed fields are a mix of RelativeLayout
 * and TextView, and the tv-prefixed fields are all TextView. Each lookup casts to its declared
 * class, so the layout must use matching elements.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

/**
 * Stores only view references and sets no listeners or text on any of them.
 */
public final class FragmentSearchFilterBinding implements ViewBinding {
    /**
     * Exposed through getRoot. The cast in bind ties it to NestedScrollView, so a different top
     * element fails with ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A RelativeLayout, unlike the TextView action fields such as actionFilterCertify. Changing
     * either kind in the layout requires changing the declared type here and in bind, or the
     * lookup's cast fails.
     */
    @NonNull
    public final RelativeLayout actionFilterAge;

    @NonNull
    public final TextView actionFilterCertify;

    @NonNull
    public final TextView actionFilterCohabitation;

    @NonNull
    public final TextView actionFilterConfirm;

    @NonNull
    public final RelativeLayout actionFilterGender;

    @NonNull
    public final RelativeLayout actionFilterIncome;

    @NonNull
    public final RelativeLayout actionFilterLocality;

    @NonNull
    public final RelativeLayout actionFilterMarriage;

    @NonNull
    public final TextView actionFilterReset;

    @NonNull
    public final TextView tvFilterAge;

    @NonNull
    public final TextView tvFilterGender;

    @NonNull
    public final TextView tvFilterIncome;

    @NonNull
    public final TextView tvFilterLocality;

    @NonNull
    public final TextView tvFilterMarriage;

    private FragmentSearchFilterBinding(@NonNull NestedScrollView rootView,
            @NonNull RelativeLayout actionFilterAge, @NonNull TextView actionFilterCertify,
            @NonNull TextView actionFilterCohabitation, @NonNull TextView actionFilterConfirm,
            @NonNull RelativeLayout actionFilterGender, @NonNull RelativeLayout actionFilterIncome,
            @NonNull RelativeLayout actionFilterLocality,
            @NonNull RelativeLayout actionFilterMarriage, @NonNull TextView actionFilterReset,
            @NonNull TextView tvFilterAge, @NonNull TextView tvFilterGender,
            @NonNull TextView tvFilterIncome, @NonNull TextView tvFilterLocality,
            @NonNull TextView tvFilterMarriage) {
        this.rootView = rootView;
        this.actionFilterAge = actionFilterAge;
        this.actionFilterCertify = actionFilterCertify;
        this.actionFilterCohabitation = actionFilterCohabitation;
        this.actionFilterConfirm = actionFilterConfirm;
        this.actionFilterGender = actionFilterGender;
        this.actionFilterIncome = actionFilterIncome;
        this.actionFilterLocality = actionFilterLocality;
        this.actionFilterMarriage = actionFilterMarriage;
        this.actionFilterReset = actionFilterReset;
        this.tvFilterAge = tvFilterAge;
        this.tvFilterGender = tvFilterGender;
        this.tvFilterIncome = tvFilterIncome;
        this.tvFilterLocality = tvFilterLocality;
        this.tvFilterMarriage = tvFilterMarriage;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind must search
        // from, not the parent. Passing the parent still lets the inflater create layout params
        // for that root.
        View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
        // Requires a non-null parent when true; otherwise addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, break out with its id.
        int id;
        missingId: {
            // Checks start with the action_ ids and end with the tv_filter ids, and the first
            // absent id in this sequence is the one reported. For example, if action_filter_reset
            // and tv_filter_age are both missing, only action_filter_reset appears in the
            // exception.
            id = R.id.action_filter_age;
            RelativeLayout actionFilterAge = rootView.findViewById(id);
            if (actionFilterAge == null) {
                break missingId;
            }

            id = R.id.action_filter_certify;
            TextView actionFilterCertify = rootView.findViewById(id);
            if (actionFilterCertify == null) {
                break missingId;
            }

            id = R.id.action_filter_cohabitation;
            TextView actionFilterCohabitation = rootView.findViewById(id);
            if (actionFilterCohabitation == null) {
                break missingId;
            }

            id = R.id.action_filter_confirm;
            TextView actionFilterConfirm = rootView.findViewById(id);
            if (actionFilterConfirm == null) {
                break missingId;
            }

            id = R.id.action_filter_gender;
            RelativeLayout actionFilterGender = rootView.findViewById(id);
            if (actionFilterGender == null) {
                break missingId;
            }

            id = R.id.action_filter_income;
            RelativeLayout actionFilterIncome = rootView.findViewById(id);
            if (actionFilterIncome == null) {
                break missingId;
            }

            id = R.id.action_filter_locality;
            RelativeLayout actionFilterLocality = rootView.findViewById(id);
            if (actionFilterLocality == null) {
                break missingId;
            }

            id = R.id.action_filter_marriage;
            RelativeLayout actionFilterMarriage = rootView.findViewById(id);
            if (actionFilterMarriage == null) {
                break missingId;
            }

            id = R.id.action_filter_reset;
            TextView actionFilterReset = rootView.findViewById(id);
            if (actionFilterReset == null) {
                break missingId;
            }

            id = R.id.tv_filter_age;
            TextView tvFilterAge = rootView.findViewById(id);
            if (tvFilterAge == null) {
                break missingId;
            }

            id = R.id.tv_filter_gender;
            TextView tvFilterGender = rootView.findViewById(id);
            if (tvFilterGender == null) {
                break missingId;
            }

            id = R.id.tv_filter_income;
            TextView tvFilterIncome = rootView.findViewById(id);
            if (tvFilterIncome == null) {
                break missingId;
            }

            id = R.id.tv_filter_locality;
            TextView tvFilterLocality = rootView.findViewById(id);
            if (tvFilterLocality == null) {
                break missingId;
            }

            id = R.id.tv_filter_marriage;
            TextView tvFilterMarriage = rootView.findViewById(id);
            if (tvFilterMarriage == null) {
                break missingId;
            }

            // Only reached when every lookup found its view; the final cast of rootView is the
            // last thing that can fail.
            return new FragmentSearchFilterBinding((NestedScrollView) rootView, actionFilterAge,
                    actionFilterCertify, actionFilterCohabitation, actionFilterConfirm,
                    actionFilterGender, actionFilterIncome, actionFilterLocality,
                    actionFilterMarriage, actionFilterReset, tvFilterAge, tvFilterGender,
                    tvFilterIncome, tvFilterLocality, tvFilterMarriage);
        }
        // Reached only through a break. id holds the failed id, and getResourceName renders it as
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps any caller from holding a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
