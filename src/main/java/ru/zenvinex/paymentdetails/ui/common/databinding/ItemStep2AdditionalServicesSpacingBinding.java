/*
 * Wraps a layout that consists of a single Space; inflate builds
 * item_step2_additional_services_spacing and passes the root to bind, which needs no child
 * lookups.
 */
package ru.zenvinex.paymentdetails.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.layouts.LayoutIds;

/**
 * Has no public view fields; getRoot is the only handle on the Space.
 */
public final class ItemStep2AdditionalServicesSpacingBinding implements ViewBinding {
    @NonNull
    private final Space rootView;

    private ItemStep2AdditionalServicesSpacingBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStep2AdditionalServicesSpacingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStep2AdditionalServicesSpacingBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.item_step2_additional_services_spacing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStep2AdditionalServicesSpacingBinding bind(@NonNull View rootView) {
        // Explicit check because there is no child lookup that would fail first; a null root gives
        // a NullPointerException with message rootView rather than a missing-id message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's top element is not a Space.
        return new ItemStep2AdditionalServicesSpacingBinding((Space) rootView);
    }
}
