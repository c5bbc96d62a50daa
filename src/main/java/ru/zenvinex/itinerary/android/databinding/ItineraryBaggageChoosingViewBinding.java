/*
 * Holds typed references to the title, description and switch of a baggage-choosing layout whose
 * root is a ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind.
 * bind finds the three children by id in order and builds the binding, or throws a
 * NullPointerException naming the first id not found. ItineraryFragmentBinding also calls bind
 * directly on an included copy of this layout, so the same checks run for the itinerary screen.
 */
package ru.zenvinex.itinerary.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itinerary.ItineraryResourceIds;
import itinerary.ItineraryResourceLayouts;

/**
 * View binding для выбора багажа
 */
public final class ItineraryBaggageChoosingViewBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SwitchCompat toggle;

    /**
     * Arguments run title, description, toggle, which is the lookup order rather than the field
     * order.
     */
    private ItineraryBaggageChoosingViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText,
            @NonNull SwitchCompat toggle
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.toggle = toggle;
    }

    @NonNull
    public static ItineraryBaggageChoosingViewBinding bind(@NonNull View rootView) {
        // Keeps the id of the last lookup attempted; after a break it is the missing view's id.
        int id;
        // A missing child view leaves the block and fails with its resource name.
        missingId:
        {
            id = ItineraryResourceIds.baggageTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ItineraryResourceIds.baggageDescriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ItineraryResourceIds.baggageToggle;
            // The found view is assigned as SwitchCompat, so a view of another type under this id
            // throws ClassCastException here instead of the missing-view error.
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout with a different root type throws
            // ClassCastException after all three children were found.
            return new ItineraryBaggageChoosingViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText,
                    descriptionText, toggle
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItineraryBaggageChoosingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItineraryBaggageChoosingViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false: the parent only provides layout params, and the attach happens
        // below so that bind gets the inflated root.
        View rootView = inflater.inflate(ItineraryResourceLayouts.baggageChoosing, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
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
