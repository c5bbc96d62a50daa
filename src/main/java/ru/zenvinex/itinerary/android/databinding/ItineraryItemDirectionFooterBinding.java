/*
 * Wraps a footer layout whose root is a single TextView, so the root is the only view this binding
 * gives access to. bind rejects null and casts the view to TextView, throwing ClassCastException
 * if the layout's root is of another type. Both inflate overloads inflate detached and bind the
 * result, adding it to the parent first when asked.
 */
package ru.zenvinex.itinerary.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import itinerary.ItineraryResourceLayouts;

/**
 * View binding для подвала рейсов в списке итинерари
 */
public final class ItineraryItemDirectionFooterBinding implements ViewBinding {
    @NonNull
    private final android.widget.TextView rootView;

    private ItineraryItemDirectionFooterBinding(
            @NonNull TextView rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItineraryItemDirectionFooterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only type check; no child lookups are made.
        return new ItineraryItemDirectionFooterBinding((TextView) rootView
        );
    }

    @NonNull
    public static ItineraryItemDirectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItineraryItemDirectionFooterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View rootView = inflater.inflate(ItineraryResourceLayouts.itemDirectionFooter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public android.widget.TextView getRoot() {
        return rootView;
    }
}
