/*
 * Wraps a divider layout that has no child views to bind and keeps only its root as a plain View.
 * bind neither casts nor looks anything up; it only rejects null, so any view passes. The inflate
 * overloads inflate the divider detached, optionally add it to the given parent, and hand the root
 * to bind.
 */
package ru.zenvinex.itinerary.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import itinerary.ItineraryResourceLayouts;

/**
 * View binding для разделителей рейсов в списке итинерари
 */
public final class ItineraryItemDirectionDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItineraryItemDirectionDividerBinding(
            @NonNull View rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItineraryItemDirectionDividerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItineraryItemDirectionDividerBinding(rootView
        );
    }

    @NonNull
    public static ItineraryItemDirectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItineraryItemDirectionDividerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that bind receives the divider itself and not the parent.
        View rootView = inflater.inflate(ItineraryResourceLayouts.itemDirectionDivider, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
