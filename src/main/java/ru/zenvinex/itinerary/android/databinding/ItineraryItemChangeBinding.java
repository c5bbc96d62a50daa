/*
 * Gives typed access to the eight children of an itinerary change row: five image views and three
 * text views under a LinearLayout root. Both inflate overloads inflate the row detached and pass
 * its root to bind. bind resolves the icons first and then the texts, each by its own id. It
 * returns a binding only when all eight are present; otherwise it throws a NullPointerException
 * naming the first id in that order that was not found, so a row with several missing views
 * reports just one.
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
 * View binding для элемента изменений итинерари
 */
public final class ItineraryItemChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Parameters follow the lookup order in bind: root, the five icons from first to fifth, then
     * the three texts.
     */
    private ItineraryItemChangeBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull ImageView fourthIcon,
            @NonNull ImageView fifthIcon,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ItineraryItemChangeBinding bind(@NonNull View rootView) {
        // Set before each lookup and never reset, so after a break it still holds the failing id.
        int id;
        // A missing child view leaves the block and fails with its resource name.
        missingId:
        {
            // Example: if fourthIcon and secondText are both missing, the checks for firstIcon to
            // thirdIcon pass and the fourthIcon check breaks out. The message names fourthIcon,
            // and secondText is never looked up.
            id = ItineraryResourceIds.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ItineraryResourceIds.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ItineraryResourceIds.thirdIcon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = ItineraryResourceIds.fourthIcon;
            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = ItineraryResourceIds.fifthIcon;
            ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            id = ItineraryResourceIds.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ItineraryResourceIds.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ItineraryResourceIds.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight lookups succeed; a different
            // root type throws ClassCastException here.
            return new ItineraryItemChangeBinding((LinearLayout) rootView, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon,
                    firstText, secondText, thirdText
            );
        }
        // Turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItineraryItemChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the row gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItineraryItemChangeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that bind receives the row's own root. The optional attach
        // below adds it to the parent afterwards and needs a non-null parent when attachToParent
        // is true.
        View rootView = inflater.inflate(ItineraryResourceLayouts.itemChange, parent, false);
        if (attachToParent) {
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
