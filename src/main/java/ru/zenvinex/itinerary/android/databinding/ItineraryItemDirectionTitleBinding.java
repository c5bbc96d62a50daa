/*
 * Holds references to the route text, date text and arrow icon of a direction title row with a
 * LinearLayout root. The inflate overloads inflate the row detached, optionally attach it to a
 * parent, and pass its root to bind. bind resolves the three children by id in order and builds
 * the binding only if all of them exist. Otherwise it throws a NullPointerException with the name
 * of the first id not found.
 */
package ru.zenvinex.itinerary.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itinerary.ItineraryResourceIds;
import itinerary.ItineraryResourceLayouts;

/**
 * View binding для заголовка рейсов в списке итинерари
 */
public final class ItineraryItemDirectionTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final android.widget.ImageView arrowIcon;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView routeText;

    /**
     * Parameters are route, date, arrow, the lookup order, while the fields are declared arrow,
     * date, route.
     */
    private ItineraryItemDirectionTitleBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView routeText,
            @NonNull TextView dateText,
            @NonNull ImageView arrowIcon
    ) {
        this.rootLayout = rootLayout;
        this.routeText = routeText;
        this.dateText = dateText;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    public static ItineraryItemDirectionTitleBinding bind(@NonNull View rootView) {
        // Always holds the id of the latest lookup, which is the one reported after a break.
        int id;
        // A missing child view leaves the block and fails with its resource name.
        missingId:
        {
            id = ItineraryResourceIds.routeText;
            TextView routeText = ViewBindings.findChildViewById(rootView, id);
            if (routeText == null) {
                break missingId;
            }

            id = ItineraryResourceIds.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ItineraryResourceIds.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root type throws ClassCastException after
            // all three lookups pass.
            return new ItineraryItemDirectionTitleBinding((LinearLayout) rootView, routeText, dateText, arrowIcon
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItineraryItemDirectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItineraryItemDirectionTitleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Detached inflate so that bind gets the row's own root; the parent only supplies layout
        // params.
        View rootView = inflater.inflate(ItineraryResourceLayouts.itemDirectionTitle, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
