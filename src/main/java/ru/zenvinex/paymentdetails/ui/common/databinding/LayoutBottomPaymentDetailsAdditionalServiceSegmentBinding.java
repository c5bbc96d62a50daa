/*
 * Binds a layout whose top element is itself a RecyclerView: inflate builds
 * layout_bottom_payment_details_additional_service_segment and bind wraps the root without any
 * child lookups.
 */
package ru.zenvinex.paymentdetails.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.layouts.LayoutIds;

public final class LayoutBottomPaymentDetailsAdditionalServiceSegmentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Holds the same object as rootView; bind passes the one cast view for both, so recyclerView
     * and getRoot() are interchangeable.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private LayoutBottomPaymentDetailsAdditionalServiceSegmentBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomPaymentDetailsAdditionalServiceSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomPaymentDetailsAdditionalServiceSegmentBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.layout_bottom_payment_details_additional_service_segment, parent, false);
        // Inflation is detached, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomPaymentDetailsAdditionalServiceSegmentBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard; a null root fails here with message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top element is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new LayoutBottomPaymentDetailsAdditionalServiceSegmentBinding(recyclerView, recyclerView);
    }
}
