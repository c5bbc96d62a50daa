/*
 * Gives typed access to the bottom sheet built from layout_bottom_payment_details_air_segment: a
 * handle, a title, a RecyclerView and a total-price block. bind finds the four children under a
 * LinearLayout root and wraps two of them in nested bindings: the handle with
 * BottomSheetHandleViewBinding.bind and the price block with
 * ItemTotalPaymentDetailsInfoPriceBinding.bind. It uses the same ids and steps as the railway
 * bottom-sheet binding; only the inflated layout differs.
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

/** Модальное окно для выведения информации об описании авиаперелета. */
public final class LayoutBottomPaymentDetailsPelmeTixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomSheetHandleViewBinding handleBinding;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A full binding of the price block, so its shimmer, texts and divider are reached through
     * this field rather than by id.
     */
    @NonNull
    public final ItemTotalPaymentDetailsInfoPriceBinding priceBinding;

    @NonNull
    public final TextView titleText;

    private LayoutBottomPaymentDetailsPelmeTixBinding(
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
    public static LayoutBottomPaymentDetailsPelmeTixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomPaymentDetailsPelmeTixBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // This class inflates the air segment layout; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(LayoutIds.layout_bottom_payment_details_air_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomPaymentDetailsPelmeTixBinding bind(@NonNull View rootView) {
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

            // Only the price view's presence is checked here; its own four children are checked by
            // the nested bind below.
            id = ViewIds.totalPrice;
            View priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }
            // If a child of the price block is missing, this nested call throws its own exception
            // naming that child's id, e.g. totalDivider rather than totalPrice; it also throws
            // ClassCastException if the totalPrice view is not a ConstraintLayout.
            ItemTotalPaymentDetailsInfoPriceBinding priceBinding =
                    ItemTotalPaymentDetailsInfoPriceBinding.bind(priceView);

            // The root must be a LinearLayout here, unlike the ConstraintLayout roots of the item
            // bindings.
            return new LayoutBottomPaymentDetailsPelmeTixBinding((LinearLayout) rootView,
                    handleBinding, recyclerView, titleText, priceBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
