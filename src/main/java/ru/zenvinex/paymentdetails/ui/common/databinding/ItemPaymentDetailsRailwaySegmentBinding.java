/*
 * Gives typed access to the views of one railway segment item. Either inflate builds
 * item_payment_details_railway_segment and hands its root to bind, or a caller passes an already
 * inflated root to bind directly. bind looks up eighteen required children in a fixed order, stops
 * at the first one that is absent and throws with its resource name. Otherwise it passes all of
 * them to the private constructor, and every field stays final from then on.
 */
package ru.zenvinex.paymentdetails.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.layouts.LayoutIds;
import cl0.ViewIds;

import com.google.android.material.card.MaterialCardView;

import ru.zenvinex.core.android.views.TagLabelView;

/** Элемент отображения информации о сегменте для ЖД части. */
public final class ItemPaymentDetailsRailwaySegmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the very view passed to bind, cast to ConstraintLayout, so the
     * layout's top element must be of that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null once construction succeeds, because the constructor is
     * private and bind throws before reaching it if any lookup returns null.
     */
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * Each textN field is bound to the ViewIds.segmentText id with the same ordinal, for example
     * textNinth to segmentTextNinth; the code here does not tie these numbers to any position on
     * screen.
     */
    @NonNull
    public final TextView textEighth;
    @NonNull
    public final TextView textEleventh;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFourteenth;
    @NonNull
    public final TextView textNinth;
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textTenth;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textThirteenth;
    @NonNull
    public final TextView textTwelfth;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    /**
     * TagLabelView is a project view class; the generic lookup casts to it at the assignment in
     * bind, so an id that resolves to another view type fails there with ClassCastException rather
     * than with the missing-view message.
     */
    @NonNull
    public final TagLabelView tagLabelFirst;
    @NonNull
    public final TagLabelView tagLabelSecond;

    /**
     * Parameter order differs from field order and matches the order of lookups in bind; since
     * fourteen parameters share the type TextView, swapping two arguments still compiles and
     * silently binds views to the wrong fields.
     */
    private ItemPaymentDetailsRailwaySegmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextView textThird,
            @NonNull TextView textFourth,
            @NonNull TextView textFifth,
            @NonNull TextView textSixth,
            @NonNull TextView textSeventh,
            @NonNull TagLabelView tagLabelFirst,
            @NonNull ConstraintLayout containerLayout,
            @NonNull TextView textEighth,
            @NonNull MaterialCardView cardView,
            @NonNull TextView textNinth,
            @NonNull TextView textTenth,
            @NonNull TextView textEleventh,
            @NonNull TextView textTwelfth,
            @NonNull TextView textThirteenth,
            @NonNull TextView textFourteenth,
            @NonNull TagLabelView tagLabelSecond
    ) {
        this.rootView = rootView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.tagLabelFirst = tagLabelFirst;
        this.containerLayout = containerLayout;
        this.textEighth = textEighth;
        this.cardView = cardView;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
        this.textFourteenth = textFourteenth;
        this.tagLabelSecond = tagLabelSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentDetailsRailwaySegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentDetailsRailwaySegmentBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attach set to false, so inflate returns the new root rather than
        // parent, while parent still supplies layout params; attaching is then done by hand below.
        View root = inflater.inflate(LayoutIds.item_payment_details_railway_segment, parent, false);
        // With attachToParent true, parent must be non-null, otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentDetailsRailwaySegmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and assigned before each lookup, so after a break it
        // still holds the id that was not found.
        int id;
        missingId:
        {
            // Lookups run in the same order as the constructor's parameters; if several views are
            // missing only the first in this order is reported, e.g. with textSecond and cardView
            // both absent the error names segmentTextSecond.
            id = ViewIds.segmentTextFirst;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = ViewIds.segmentTextSecond;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = ViewIds.segmentTextThird;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = ViewIds.segmentTextFourth;
            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = ViewIds.segmentTextFifth;
            TextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            id = ViewIds.segmentTextSixth;
            TextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = ViewIds.segmentTextSeventh;
            TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) {
                break missingId;
            }

            id = ViewIds.segmentTagLabelFirst;
            TagLabelView tagLabelFirst = ViewBindings.findChildViewById(rootView, id);
            if (tagLabelFirst == null) {
                break missingId;
            }

            id = ViewIds.segmentContainer;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = ViewIds.segmentTextEighth;
            TextView textEighth = ViewBindings.findChildViewById(rootView, id);
            if (textEighth == null) {
                break missingId;
            }

            id = ViewIds.segmentCard;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.segmentTextNinth;
            TextView textNinth = ViewBindings.findChildViewById(rootView, id);
            if (textNinth == null) {
                break missingId;
            }

            id = ViewIds.segmentTextTenth;
            TextView textTenth = ViewBindings.findChildViewById(rootView, id);
            if (textTenth == null) {
                break missingId;
            }

            id = ViewIds.segmentTextEleventh;
            TextView textEleventh = ViewBindings.findChildViewById(rootView, id);
            if (textEleventh == null) {
                break missingId;
            }

            id = ViewIds.segmentTextTwelfth;
            TextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
            if (textTwelfth == null) {
                break missingId;
            }

            id = ViewIds.segmentTextThirteenth;
            TextView textThirteenth = ViewBindings.findChildViewById(rootView, id);
            if (textThirteenth == null) {
                break missingId;
            }

            id = ViewIds.segmentTextFourteenth;
            TextView textFourteenth = ViewBindings.findChildViewById(rootView, id);
            if (textFourteenth == null) {
                break missingId;
            }

            id = ViewIds.segmentTagLabelSecond;
            TagLabelView tagLabelSecond = ViewBindings.findChildViewById(rootView, id);
            if (tagLabelSecond == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException
            // if the passed root is not a ConstraintLayout, even though the children were already
            // found.
            return new ItemPaymentDetailsRailwaySegmentBinding((ConstraintLayout) rootView, textFirst,
                    textSecond, textThird, textFourth, textFifth, textSixth, textSeventh, tagLabelFirst,
                    containerLayout, textEighth, cardView, textNinth, textTenth, textEleventh, textTwelfth,
                    textThirteenth, textFourteenth, tagLabelSecond);
        }
        // Reached only by a break. getResourceName turns the numeric id into a package:type/entry
        // string, so a missing segmentTextThird yields a message that names that resource instead
        // of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
