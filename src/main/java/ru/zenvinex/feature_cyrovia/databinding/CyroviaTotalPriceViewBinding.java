/*
 * Wraps an inflated total-price layout whose root is a ConstraintLayout and holds typed references
 * to its text views and divider. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by resource id in a fixed order and builds the binding
 * only if all of them are found. Otherwise it throws a NullPointerException naming the first id
 * not found. The references are final, so one binding describes one inflated view tree for its
 * whole life.
 */
package ru.zenvinex.feature_cyrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrovia.CyroviaResourceIds;
import cyrovia.CyroviaResourceLayouts;

/**
 * View binding для дополнительных услуг
 */
public final class CyroviaTotalPriceViewBinding implements ViewBinding {
    /**
     * Same object as container: bind casts the root view for both, so getRoot() and container
     * return the one view.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final TextView totalPrice;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView currencyText;

    @NonNull
    public final TextView labelText;

    /**
     * The root view itself, not a child: bind casts rootView instead of looking it up by id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView hintText;

    /**
     * Parameters follow the lookup order, not the field order; divider comes fifth, after
     * labelText, and callers passing arguments by position must follow this list.
     */
    private CyroviaTotalPriceViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView totalPrice,
            @NonNull TextView currencyText,
            @NonNull TextView labelText,
            @NonNull View divider,
            @NonNull ConstraintLayout container,
            @NonNull TextView amountText,
            @NonNull TextView hintText
    ) {
        this.rootLayout = rootLayout;
        this.totalPrice = totalPrice;
        this.currencyText = currencyText;
        this.labelText = labelText;
        this.divider = divider;
        this.container = container;
        this.amountText = amountText;
        this.hintText = hintText;
    }

    @NonNull
    public static CyroviaTotalPriceViewBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup tried, so after a break it names exactly the view that
        // was not found.
        int id;
        // A missing child view leaves the block and fails with its resource name.
        missingId:
        {
            id = CyroviaResourceIds.totalPrice;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            id = CyroviaResourceIds.currencyText;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = CyroviaResourceIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = CyroviaResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Cast, not looked up. If the root is not a ConstraintLayout this throws
            // ClassCastException before the remaining lookups, and that error replaces the
            // missing-view message.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = CyroviaResourceIds.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = CyroviaResourceIds.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }


            return new CyroviaTotalPriceViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, totalPrice,
                    currencyText, labelText, divider, container, amountText, hintText
            );
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it runs only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CyroviaTotalPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CyroviaTotalPriceViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attachToRoot false. The parent only supplies layout params, and the
        // attach is done by hand below, so bind receives the layout's root rather than the parent.
        View rootView = inflater.inflate(CyroviaResourceLayouts.totalPriceView, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }


    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }
}
