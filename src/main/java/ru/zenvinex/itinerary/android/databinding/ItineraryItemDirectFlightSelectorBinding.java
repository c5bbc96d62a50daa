/*
 * Wraps a layout whose root is itself a ComposeView and exposes that view twice, as composeView
 * and through getRoot(). bind does no child lookups: it rejects a null view and casts the view it
 * is given. Its only failures are a NullPointerException for null and a ClassCastException for a
 * root of another type. The inflate overloads inflate the layout detached and optionally add it to
 * the parent before binding.
 */
package ru.zenvinex.itinerary.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

import itinerary.ItineraryResourceLayouts;

/**
 * View binding для выбора рейсов
 */
public final class ItineraryItemDirectFlightSelectorBinding implements ViewBinding {
    @NonNull
    private final androidx.compose.ui.platform.ComposeView rootView;

    /**
     * Same object as rootView; bind passes the one cast view for both.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;

    private ItineraryItemDirectFlightSelectorBinding(
            @NonNull ComposeView rootView,
            @NonNull ComposeView composeView
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    public static ItineraryItemDirectFlightSelectorBinding bind(@NonNull View rootView) {
        // Annotations are not enforced at run time, so a null view is rejected here by parameter
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItineraryItemDirectFlightSelectorBinding((androidx.compose.ui.platform.ComposeView) rootView, (androidx.compose.ui.platform.ComposeView) rootView
        );
    }

    @NonNull
    public static ItineraryItemDirectFlightSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItineraryItemDirectFlightSelectorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View rootView = inflater.inflate(ItineraryResourceLayouts.itemDirectFlightSelector, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public androidx.compose.ui.platform.ComposeView getRoot() {
        return rootView;
    }
}
