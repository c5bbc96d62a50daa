/*
 * Binds the itinerary screen: a LinearLayout root with a tag label, content area, action button,
 * header text and list, plus two included layouts that get their own bindings. bind looks each
 * child up by id in order. For the two includes it first finds the include's root view and then
 * passes it to that layout's own bind, so the nested binding fields are ready as soon as this
 * binding exists. A missing id here, or inside the baggage include, ends with a
 * NullPointerException that names it.
 */
package ru.zenvinex.itinerary.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.zenvinex.core.android.databinding.BottomSheetHandleViewBinding;
import ru.zenvinex.core.android.views.TagLabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import itinerary.ItineraryResourceIds;
import itinerary.ItineraryResourceLayouts;

/**
 * View binding для экрана итинерари
 */
public final class ItineraryFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Nested binding built from the included baggage view; its title, description and switch are
     * reached through it, not through fields here.
     */
    @NonNull
    public final ItineraryBaggageChoosingViewBinding baggageChoosing;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TagLabelView tagLabel;

    @NonNull
    public final LinearLayout content;

    /**
     * Nested binding built by BottomSheetHandleViewBinding.bind from the view found under the
     * handle id.
     */
    @NonNull
    public final BottomSheetHandleViewBinding handle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView headerText;

    /**
     * Argument order follows the lookup order in bind, which differs from the field order;
     * actionButton is fifth and handle sixth.
     */
    private ItineraryFragmentBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ItineraryBaggageChoosingViewBinding baggageChoosing,
            @NonNull TagLabelView tagLabel,
            @NonNull LinearLayout content,
            @NonNull Button actionButton,
            @NonNull BottomSheetHandleViewBinding handle,
            @NonNull TextView headerText,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.baggageChoosing = baggageChoosing;
        this.tagLabel = tagLabel;
        this.content = content;
        this.actionButton = actionButton;
        this.handle = handle;
        this.headerText = headerText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItineraryFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A missing child view leaves the block and fails with its resource name.
        missingId:
        {
            id = ItineraryResourceIds.baggageChoosing;
            View baggageChoosingView = ViewBindings.findChildViewById(rootView, id);
            if (baggageChoosingView == null) {
                break missingId;
            }
            // Runs the nested bind before any other lookup here. If the included layout lacks one
            // of its own children, that NullPointerException propagates out and names the inner
            // id, and the later ids here are never checked.
            ItineraryBaggageChoosingViewBinding baggageChoosing = ItineraryBaggageChoosingViewBinding.bind(baggageChoosingView);

            id = ItineraryResourceIds.tagLabel;
            TagLabelView tagLabel = ViewBindings.findChildViewById(rootView, id);
            if (tagLabel == null) {
                break missingId;
            }

            id = ItineraryResourceIds.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ItineraryResourceIds.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ItineraryResourceIds.handle;
            View handleView = ViewBindings.findChildViewById(rootView, id);
            if (handleView == null) {
                break missingId;
            }
            // Only the presence of the handle view is checked here; whatever the nested bind
            // requires of that view is decided by that class.
            BottomSheetHandleViewBinding handle = BottomSheetHandleViewBinding.bind(handleView);

            id = ItineraryResourceIds.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = ItineraryResourceIds.recyclerView;
            // Looked up last, so when several views are missing this one is reported only if all
            // the others were found.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);

            if (recyclerView == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, matching getRoot(); another root type throws
            // ClassCastException.
            return new ItineraryFragmentBinding((LinearLayout) rootView, baggageChoosing, tagLabel, content, actionButton, handle, headerText,
                    recyclerView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItineraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItineraryFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached so that bind receives the layout's root and not the parent; the parent
        // only supplies layout params.
        View rootView = inflater.inflate(ItineraryResourceLayouts.fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException.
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
