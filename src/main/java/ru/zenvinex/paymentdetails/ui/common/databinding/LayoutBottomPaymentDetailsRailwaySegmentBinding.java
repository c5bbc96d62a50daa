/*
 * Gives typed access to the railway bottom sheet inflated from
 * layout_bottom_payment_details_railway_segment: a handle, a title, a list and a total-price block
 * under a LinearLayout root. bind resolves bottomSheetHandle, recyclerView, titleText and
 * totalPrice in that order and stops at the first one that is absent. Two of these become nested
 * bindings, so part of the checking for the price block happens inside
 * ItemTotalPaymentDetailsInfoPriceBinding.bind.
 */
package ru.zenvinex.paymentdetails.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.layouts.LayoutIds;
import cl0.ViewIds;

import ru.zenvinex.core.android.databinding.BottomSheetHandleViewBinding;

/** Модальное окно для выведения информации об описании ж/д поездки. */
public final class LayoutBottomPaymentDetailsRailwaySegmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wraps the view found by bottomSheetHandle; the handle's own views are reached through it.
     */
    @NonNull
    public final BottomSheetHandleViewBinding handleBinding;
    /**
     * The list found below the root by ViewIds.recyclerView, unlike the additional-service layout,
     * where the RecyclerView is the root itself.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ItemTotalPaymentDetailsInfoPriceBinding priceBinding;

    @NonNull
    public final TextView titleText;

    private LayoutBottomPaymentDetailsRailwaySegmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull BottomSheetHandleViewBinding handleBinding,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText,
            @NonNull ItemTotalPaymentDetailsInfoPriceBinding priceBinding
    ) {
        this.rootView = rootView;
        this.handleBinding = handleBinding;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.priceBinding = priceBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomPaymentDetailsRailwaySegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomPaymentDetailsRailwaySegmentBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflated detached and then attached by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.layout_bottom_payment_details_railway_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomPaymentDetailsRailwaySegmentBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break the message below names the missing view; e.g.
        // an absent titleText is reported even if totalPrice is missing too.
        int id;
        missingId:
        {
            id = ViewIds.bottomSheetHandle;
            View handleView = ViewBindings.findChildViewById(rootView, id);
            if (handleView == null) {
                break missingId;
            }
            BottomSheetHandleViewBinding handleBinding = BottomSheetHandleViewBinding.bind(handleView);

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.totalPrice;
            View priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }
            // Delegates to the price block's bind, which reports a missing inner view by its own
            // id and requires the totalPrice view to be a ConstraintLayout.
            ItemTotalPaymentDetailsInfoPriceBinding priceBinding =
                    ItemTotalPaymentDetailsInfoPriceBinding.bind(priceView);

            return new LayoutBottomPaymentDetailsRailwaySegmentBinding((LinearLayout) rootView,
                    handleBinding, recyclerView, titleText, priceBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
