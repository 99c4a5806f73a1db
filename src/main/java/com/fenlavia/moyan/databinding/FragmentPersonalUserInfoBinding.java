/*
 * Binds the fragment_personal_user_info layout, whose root must be a RelativeLayout, to twenty-two
 * typed view fields. inflate builds the tree and passes its root to bind. bind checks each
 * required id in turn and stops at the first absent view; only when all are present does it create
 * the binding through the private constructor. The fields mix plain Android widgets,
 * ConstraintLayout containers, a RecyclerView and an SVGAImageView from the svgaplayer library,
 * and each must match its declared class in the layout. getRoot returns the RelativeLayout the
 * lookups started from.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

/**
 * Holds references only and copies nothing out of the views, so text or visibility changes made
 * through a field show directly in the inflated tree.
 */
public final class FragmentPersonalUserInfoBinding implements ViewBinding {
    /**
     * Private root exposed through getRoot. The cast in bind fixes it to RelativeLayout, so a
     * layout with another top element fails with ClassCastException before the constructor runs.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView civUserAvatar;

    @NonNull
    public final ConstraintLayout clUserSvgContainer;

    @NonNull
    public final ImageView ivAnchorIcon;

    @NonNull
    public final ImageView ivCharmIcon;

    @NonNull
    public final ImageView ivNameCertification;

    @NonNull
    public final ImageView ivRealCertification;

    @NonNull
    public final ImageView ivRichIcon;

    @NonNull
    public final ImageView ivVipIcon;

    /**
     * Declared as ConstraintLayout. findViewById's result is cast to the local's type, so if this
     * id belongs to a view of another class, bind throws ClassCastException rather than the
     * missing-view NullPointerException.
     */
    @NonNull
    public final ConstraintLayout llLiveLevel;

    @NonNull
    public final ConstraintLayout llUserPermissionContainer;

    /**
     * bind only finds this RecyclerView and sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvUserPermission;

    /**
     * Typed as SVGAImageView, so the layout element must be that class or a subclass for the
     * lookup's cast to succeed.
     */
    @NonNull
    public final SVGAImageView svgUserAvatar;

    @NonNull
    public final TextView tvAnchorLevel;

    @NonNull
    public final TextView tvAnchorTitle;

    @NonNull
    public final TextView tvCharmLevel;

    @NonNull
    public final TextView tvCharmTitle;

    @NonNull
    public final TextView tvPermissionTitle;

    @NonNull
    public final TextView tvRichLevel;

    @NonNull
    public final TextView tvRichTitle;

    @NonNull
    public final TextView tvUserAge;

    @NonNull
    public final TextView tvUserInfo;

    @NonNull
    public final TextView tvUserName;

    private FragmentPersonalUserInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView civUserAvatar,
            @NonNull ConstraintLayout clUserSvgContainer, @NonNull ImageView ivAnchorIcon,
            @NonNull ImageView ivCharmIcon, @NonNull ImageView ivNameCertification,
            @NonNull ImageView ivRealCertification, @NonNull ImageView ivRichIcon,
            @NonNull ImageView ivVipIcon, @NonNull ConstraintLayout llLiveLevel,
            @NonNull ConstraintLayout llUserPermissionContainer,
            @NonNull RecyclerView rvUserPermission, @NonNull SVGAImageView svgUserAvatar,
            @NonNull TextView tvAnchorLevel, @NonNull TextView tvAnchorTitle,
            @NonNull TextView tvCharmLevel, @NonNull TextView tvCharmTitle,
            @NonNull TextView tvPermissionTitle, @NonNull TextView tvRichLevel,
            @NonNull TextView tvRichTitle, @NonNull TextView tvUserAge,
            @NonNull TextView tvUserInfo, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.civUserAvatar = civUserAvatar;
        this.clUserSvgContainer = clUserSvgContainer;
        this.ivAnchorIcon = ivAnchorIcon;
        this.ivCharmIcon = ivCharmIcon;
        this.ivNameCertification = ivNameCertification;
        this.ivRealCertification = ivRealCertification;
        this.ivRichIcon = ivRichIcon;
        this.ivVipIcon = ivVipIcon;
        this.llLiveLevel = llLiveLevel;
        this.llUserPermissionContainer = llUserPermissionContainer;
        this.rvUserPermission = rvUserPermission;
        this.svgUserAvatar = svgUserAvatar;
        this.tvAnchorLevel = tvAnchorLevel;
        this.tvAnchorTitle = tvAnchorTitle;
        this.tvCharmLevel = tvCharmLevel;
        this.tvCharmTitle = tvCharmTitle;
        this.tvPermissionTitle = tvPermissionTitle;
        this.tvRichLevel = tvRichLevel;
        this.tvRichTitle = tvRichTitle;
        this.tvUserAge = tvUserAge;
        this.tvUserInfo = tvUserInfo;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, since inflate would otherwise return the
        // parent and bind would search from the wrong view. The parent is passed only so that
        // layout params can be created for the root.
        View root = inflater.inflate(R.layout.fragment_personal_user_info, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalUserInfoBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first missing one, break out with its id.
        int id;
        // The labeled block gives one exit path for every failed lookup: a break skips the return
        // and lands on the throw below. The label and the later local missingId share a name
        // without conflict because labels and variables live in separate namespaces.
        missingId: {
            // Lookups run in field-name order, and each findViewById searches the tree under
            // rootView. The reported id is therefore the first absent one in this sequence, not
            // necessarily the first in the layout file.
            id = R.id.civ_user_avatar;
            ShapeableImageView civUserAvatar = rootView.findViewById(id);
            if (civUserAvatar == null) {
                break missingId;
            }

            id = R.id.cl_user_svg_container;
            ConstraintLayout clUserSvgContainer = rootView.findViewById(id);
            if (clUserSvgContainer == null) {
                break missingId;
            }

            id = R.id.iv_anchor_icon;
            ImageView ivAnchorIcon = rootView.findViewById(id);
            if (ivAnchorIcon == null) {
                break missingId;
            }

            id = R.id.iv_charm_icon;
            ImageView ivCharmIcon = rootView.findViewById(id);
            if (ivCharmIcon == null) {
                break missingId;
            }

            id = R.id.iv_name_certification;
            ImageView ivNameCertification = rootView.findViewById(id);
            if (ivNameCertification == null) {
                break missingId;
            }

            id = R.id.iv_real_certification;
            ImageView ivRealCertification = rootView.findViewById(id);
            if (ivRealCertification == null) {
                break missingId;
            }

            id = R.id.iv_rich_icon;
            ImageView ivRichIcon = rootView.findViewById(id);
            if (ivRichIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip_icon;
            ImageView ivVipIcon = rootView.findViewById(id);
            if (ivVipIcon == null) {
                break missingId;
            }

            id = R.id.ll_live_level;
            ConstraintLayout llLiveLevel = rootView.findViewById(id);
            if (llLiveLevel == null) {
                break missingId;
            }

            id = R.id.ll_user_permission_container;
            ConstraintLayout llUserPermissionContainer = rootView.findViewById(id);
            if (llUserPermissionContainer == null) {
                break missingId;
            }

            id = R.id.rv_user_permission;
            RecyclerView rvUserPermission = rootView.findViewById(id);
            if (rvUserPermission == null) {
                break missingId;
            }

            id = R.id.svg_user_avatar;
            SVGAImageView svgUserAvatar = rootView.findViewById(id);
            if (svgUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_anchor_level;
            TextView tvAnchorLevel = rootView.findViewById(id);
            if (tvAnchorLevel == null) {
                break missingId;
            }

            id = R.id.tv_anchor_title;
            TextView tvAnchorTitle = rootView.findViewById(id);
            if (tvAnchorTitle == null) {
                break missingId;
            }

            id = R.id.tv_charm_level;
            TextView tvCharmLevel = rootView.findViewById(id);
            if (tvCharmLevel == null) {
                break missingId;
            }

            id = R.id.tv_charm_title;
            TextView tvCharmTitle = rootView.findViewById(id);
            if (tvCharmTitle == null) {
                break missingId;
            }

            id = R.id.tv_permission_title;
            TextView tvPermissionTitle = rootView.findViewById(id);
            if (tvPermissionTitle == null) {
                break missingId;
            }

            id = R.id.tv_rich_level;
            TextView tvRichLevel = rootView.findViewById(id);
            if (tvRichLevel == null) {
                break missingId;
            }

            id = R.id.tv_rich_title;
            TextView tvRichTitle = rootView.findViewById(id);
            if (tvRichTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_age;
            TextView tvUserAge = rootView.findViewById(id);
            if (tvUserAge == null) {
                break missingId;
            }

            id = R.id.tv_user_info;
            TextView tvUserInfo = rootView.findViewById(id);
            if (tvUserInfo == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all twenty-two views were found. The cast to RelativeLayout is the
            // last check and can still throw ClassCastException.
            return new FragmentPersonalUserInfoBinding((RelativeLayout) rootView, civUserAvatar,
                    clUserSvgContainer, ivAnchorIcon, ivCharmIcon, ivNameCertification,
                    ivRealCertification, ivRichIcon, ivVipIcon, llLiveLevel,
                    llUserPermissionContainer, rvUserPermission, svgUserAvatar, tvAnchorLevel,
                    tvAnchorTitle, tvCharmLevel, tvCharmTitle, tvPermissionTitle, tvRichLevel,
                    tvRichTitle, tvUserAge, tvUserInfo, tvUserName);
        }
        // id still holds the failed lookup's id, and getResourceName returns it as
        // package:type/entry. Example: with tv_rich_level and tv_user_age both missing, the chain
        // breaks at tv_rich_level, so the message names only that id; the second absence surfaces
        // only after the first is fixed.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null so no caller ever holds a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
