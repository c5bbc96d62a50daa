/*
 * Binds three text views of a passenger layout that is inflated straight into a parent the caller
 * supplies. Unlike the other bindings, inflate attaches the layout's children to that parent and
 * then binds the parent itself, so the binding's root is the parent view and not a view from the
 * layout. bind checks the three ids in order and throws a NullPointerException naming the first
 * one not found.
 */
package ru.zenvinex.feature_cyrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrovia.CyroviaResourceIds;
import cyrovia.CyroviaResourceLayouts;

/**
 * View binding для данных пассажира
 */
public final class CyroviaViewPassengerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView priceText;

    private CyroviaViewPassengerBinding(
            @NonNull View rootView,
            @NonNull TextView nameText,
            @NonNull TextView detailText,
            @NonNull TextView priceText
    ) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.detailText = detailText;
        this.priceText = priceText;
    }

    @NonNull
    public static CyroviaViewPassengerBinding bind(@NonNull View rootView) {
        int id;
        // A missing child view leaves the block and fails with its resource name.
        missingId:
        {
            id = CyroviaResourceIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = CyroviaResourceIds.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = CyroviaResourceIds.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }


            return new CyroviaViewPassengerBinding(rootView, nameText, detailText, priceText
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CyroviaViewPassengerBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // Annotations are not enforced at run time, so a null parent is rejected here by name
        // before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null parent attaches the inflated content to that parent
        // and returns the parent.
        inflater.inflate(CyroviaResourceLayouts.viewPassenger, parent);
        // Binds the parent, so the lookups search all of its children, including any it held
        // before this inflation.
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
