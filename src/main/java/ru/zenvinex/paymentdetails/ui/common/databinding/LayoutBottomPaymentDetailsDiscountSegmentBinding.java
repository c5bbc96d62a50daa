/*
 * Gives typed access to the views of the discount bottom sheet: nine texts, three constraint
 * groups, a divider and a nested handle binding. inflate builds
 * layout_bottom_payment_details_discount_segment and passes the root to bind. bind checks every
 * required child in a fixed order and throws with the resource name of the first one missing. The
 * handle is the one child resolved in two steps: the view is found by bottomSheetHandle and then
 * wrapped by BottomSheetHandleViewBinding.bind. After construction all fields are non-null and
 * never reassigned.
 */
package ru.zenvinex.paymentdetails.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.layouts.LayoutIds;
import cl0.ViewIds;

import ru.zenvinex.core.android.databinding.BottomSheetHandleViewBinding;

/** Модальное окно для вывода информации об описании скидки на заказ. */
public final class LayoutBottomPaymentDetailsDiscountSegmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a view but a binding over the handle view, so the handle's inner views are reached
     * through this field.
     */
    @NonNull
    public final BottomSheetHandleViewBinding handleBinding;
    /**
     * A ConstraintLayout Group shows or hides together all the views it references; which views
     * those are is set in the layout, not in this class.
     */
    @NonNull
    public final Group groupFirst;
    @NonNull
    public final Group groupSecond;
    @NonNull
    public final Group groupThird;
    /**
     * Plain View, so any class for the discountDivider element passes the lookup.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView textEighth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textNinth;
    @NonNull
    public final TextView textSecond;
    /**
     * Looked up by ViewIds.titleText rather than a discountText id; the two other bottom-sheet
     * bindings use the same id for their titleText field.
     */
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textThird;

    /**
     * Arguments are passed in lookup order, not field order; with nine TextView parameters, a
     * swapped pair still compiles and binds views to the wrong fields.
     */
    private LayoutBottomPaymentDetailsDiscountSegmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull Group groupFirst,
            @NonNull Group groupSecond,
            @NonNull Group groupThird,
            @NonNull BottomSheetHandleViewBinding handleBinding,
            @NonNull TextView textThird,
            @NonNull TextView textFourth,
            @NonNull TextView textFifth,
            @NonNull TextView textSixth,
            @NonNull TextView textSeventh,
            @NonNull TextView textEighth,
            @NonNull View dividerView,
            @NonNull TextView textNinth
    ) {
        this.rootView = rootView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.groupFirst = groupFirst;
        this.groupSecond = groupSecond;
        this.groupThird = groupThird;
        this.handleBinding = handleBinding;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.dividerView = dividerView;
        this.textNinth = textNinth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomPaymentDetailsDiscountSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomPaymentDetailsDiscountSegmentBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached so that the root comes back even when a parent is given; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.layout_bottom_payment_details_discount_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomPaymentDetailsDiscountSegmentBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failure path below can still read the last id
        // tried.
        int id;
        missingId:
        {
            // Text, group and handle lookups are interleaved; this order, not the field order,
            // decides which id is reported when several are missing.
            id = ViewIds.discountTextFirst;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = ViewIds.discountTextSecond;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = ViewIds.discountGroupFirst;
            Group groupFirst = ViewBindings.findChildViewById(rootView, id);
            if (groupFirst == null) {
                break missingId;
            }

            id = ViewIds.discountGroupSecond;
            Group groupSecond = ViewBindings.findChildViewById(rootView, id);
            if (groupSecond == null) {
                break missingId;
            }

            id = ViewIds.discountGroupThird;
            Group groupThird = ViewBindings.findChildViewById(rootView, id);
            if (groupThird == null) {
                break missingId;
            }

            // Only the handle view's presence is checked here; the views inside it are resolved by
            // BottomSheetHandleViewBinding.bind in the next step.
            id = ViewIds.bottomSheetHandle;
            View handleView = ViewBindings.findChildViewById(rootView, id);
            if (handleView == null) {
                break missingId;
            }
            BottomSheetHandleViewBinding handleBinding = BottomSheetHandleViewBinding.bind(handleView);

            id = ViewIds.discountTextThird;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = ViewIds.discountTextFourth;
            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = ViewIds.discountTextFifth;
            TextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            id = ViewIds.discountTextSixth;
            TextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) {
                break missingId;
            }

            id = ViewIds.discountTextEighth;
            TextView textEighth = ViewBindings.findChildViewById(rootView, id);
            if (textEighth == null) {
                break missingId;
            }

            id = ViewIds.discountDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.discountTextNinth;
            TextView textNinth = ViewBindings.findChildViewById(rootView, id);
            if (textNinth == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view; the root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new LayoutBottomPaymentDetailsDiscountSegmentBinding((ConstraintLayout) rootView,
                    textFirst, textSecond, groupFirst, groupSecond, groupThird, handleBinding, textThird,
                    textFourth, textFifth, textSixth, textSeventh, textEighth, dividerView, textNinth);
        }
        // For example, if discountGroupSecond is absent, id holds ViewIds.discountGroupSecond and
        // the message names that resource instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
