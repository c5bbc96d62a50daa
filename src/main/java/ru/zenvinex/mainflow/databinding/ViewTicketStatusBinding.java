/*
 * Binds a ticket status layout by looking up a card, three text views and an icon under one root
 * view and keeping them as fields. bind looks up each child by ID in a fixed order and stops at
 * the first one that is missing, naming it in the exception. inflate first adds the layout's views
 * into the given parent and then binds against that parent, so the parent becomes the root.
 * getRoot hands back whichever view was bound.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTicketStatusBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    private final View rootView;

    private ViewTicketStatusBinding(
            @NonNull View rootView,
            @NonNull CardView cardView,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView detailsText,
            @NonNull ImageView statusIcon
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailsText = detailsText;
        this.statusIcon = statusIcon;
    }

    @NonNull
    public static ViewTicketStatusBinding bind(@NonNull View rootView) {
        // Declared outside the block so it still holds the last ID tried when a lookup fails; the
        // exception message then names that view.
        int id;
        // Any missing child view leaves the block with the id of the view that was not found
        missingId: {
            id = ViewIds.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = ViewIds.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = ViewIds.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            id = ViewIds.detailsText;
            TextView detailsText = ViewBindings.findChildViewById(rootView, id);
            if (detailsText == null) {
                break missingId;
            }
            id = ViewIds.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            // Reached only when all five lookups found a view, so every field is non-null.
            return new ViewTicketStatusBinding(rootView, cardView, primaryText, secondaryText, detailsText, statusIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewTicketStatusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked explicitly because the parent is both the inflation target and the root passed
        // to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to it, which
        // is why bind can then find the children under the parent itself.
        inflater.inflate(AppLayouts.view_ticket_status, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        // After inflate this is the parent passed in, not the layout's own top view.
        return rootView;
    }
}
