package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

/**
 * A view binding for the layout {@code R.layout.layout_dark_empty}, used to bind to views in the
 * corresponding layout XML file.
 */
public final class LayoutDarkEmptyBinding implements ViewBinding {
    /**
     * The root layout view for the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A reference to the image view for the empty state.
     */
    @NonNull
    public final ImageView imgEmpty;

    /**
     * A reference to the text view for the empty state message.
     */
    @NonNull
    public final TextView tvEmpty;

    /**
     * Private constructor to initialize the binding object.
     *
     * @param rootView The root view that represents the layout.
     * @param imgEmpty The ImageView for the empty state.
     * @param tvEmpty  The TextView for the empty state message.
     */
    private LayoutDarkEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
                                   @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.imgEmpty = imgEmpty;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Returns the root view for this layout binding.
     *
     * @return The root view (LinearLayout) of this binding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout associated with this binding and returns a new {@code LayoutDarkEmptyBinding} instance.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of {@code LayoutDarkEmptyBinding}.
     */
    @NonNull
    public static LayoutDarkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are dropped, since no parent
        // generates layout params for them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout associated with this binding and returns a new {@code LayoutDarkEmptyBinding} instance.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent   The parent view where the inflated layout will be attached.
     * @param attachToParent Whether to attach the inflated layout to the parent view.
     * @return A new instance of {@code LayoutDarkEmptyBinding}.
     */
    @NonNull
    public static LayoutDarkEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflation itself never attaches; parent only yields layout params. Attaching happens
        // through addView, which throws NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.layout_dark_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views from the layout to this binding instance.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@code LayoutDarkEmptyBinding} bound to the provided root view.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static LayoutDarkEmptyBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its ID for the error message.
        int id;
        // Lookups run in field order, so if both views are missing only img_empty is named.
        missingId: {
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth in the layout.
            id = R.id.img_empty; // Obtain the ID for the ImageView.
            ImageView imgEmpty = rootView.findViewById(id); // Find the ImageView.
            if (imgEmpty == null) {
                break missingId; // Break to missingId if the view is not found.
            }

            id = R.id.tv_empty; // Obtain the ID for the TextView.
            TextView tvEmpty = rootView.findViewById(id); // Find the TextView.
            if (tvEmpty == null) {
                break missingId; // Break to missingId if the view is not found.
            }

            // The root cast runs only after both children are found. A root that is not a
            // LinearLayout throws ClassCastException.
            return new LayoutDarkEmptyBinding((LinearLayout) rootView, imgEmpty,
                    tvEmpty); // Return a new binding instance.
        }
        // The name comes back in package:type/entry form, which identifies the layout ID more
        // readably than the raw integer.
        String missingId = rootView.getResources().getResourceName(id); // Retrieve the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId)); // Throw an exception if a required view is missing.
    }
}
