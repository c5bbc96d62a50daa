/*
 * Binds the total-price block: a shimmer layout, two texts and a divider under a ConstraintLayout
 * root. It is either inflated on its own from item_total_payment_details_info_price or bound from
 * an existing root. The two bottom-sheet bindings in this package call bind on their totalPrice
 * child and keep the result as priceBinding. bind resolves the four children in order and throws,
 * naming the first one that is absent.
 */
package ru.zenvinex.paymentdetails.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.layouts.LayoutIds;
import cl0.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Элемент для вывода итоговой суммы оплаты заказа. */
public final class ItemTotalPaymentDetailsInfoPriceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView textFirst;
    /**
     * Typed as plain View, so whatever class the totalDivider element has, its lookup cannot fail
     * on a cast.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView textSecond;

    private ItemTotalPaymentDetailsInfoPriceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull TextView textFirst,
            @NonNull View dividerView,
            @NonNull TextView textSecond
    ) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
        this.textFirst = textFirst;
        this.dividerView = dividerView;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTotalPaymentDetailsInfoPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTotalPaymentDetailsInfoPriceBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.item_total_payment_details_info_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTotalPaymentDetailsInfoPriceBinding bind(@NonNull View rootView) {
        // Set before each lookup and read only after a break, so it names the view that was not
        // found.
        int id;
        missingId:
        {
            // The order here decides which id is reported when several are missing: totalShimmer
            // is checked first, totalTextSecond last.
            id = ViewIds.totalShimmer;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = ViewIds.totalTextFirst;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = ViewIds.totalDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.totalTextSecond;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            // When called from a bottom-sheet binding, rootView is that sheet's totalPrice child,
            // so that child must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemTotalPaymentDetailsInfoPriceBinding((ConstraintLayout) rootView,
                    shimmerLayout, textFirst, dividerView, textSecond);
        }
        // If, say, totalDivider is absent, id still holds ViewIds.totalDivider here and the
        // exception message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
