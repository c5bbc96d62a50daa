/*
 * Binds a LinearLayout root that holds seven TextView labels found by id. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the labels in a fixed order, stops
 * at the first one missing and throws an exception naming it. Otherwise it builds the binding with
 * every field set, storing the root twice, as rootView and as labelsRow.
 */
package ru.zenvinex.fennorex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.nortanix.FennoRexIds;
import app.nortanix.FennoRexLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PcvDaysOfWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction, because bind returns only once all seven lookups succeed.
   */
  @NonNull
  public final TextView dayLabel1;

  @NonNull
  public final TextView dayLabel2;

  @NonNull
  public final TextView dayLabel3;

  @NonNull
  public final TextView dayLabel4;

  @NonNull
  public final TextView dayLabel5;

  @NonNull
  public final TextView dayLabel6;

  @NonNull
  public final TextView dayLabel7;

  /**
   * Same object as rootView, since bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final LinearLayout labelsRow;

  private PcvDaysOfWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView dayLabel1,
      @NonNull TextView dayLabel2, @NonNull TextView dayLabel3, @NonNull TextView dayLabel4,
      @NonNull TextView dayLabel5, @NonNull TextView dayLabel6, @NonNull TextView dayLabel7,
      @NonNull LinearLayout labelsRow) {
    this.rootView = rootView;
    this.dayLabel1 = dayLabel1;
    this.dayLabel2 = dayLabel2;
    this.dayLabel3 = dayLabel3;
    this.dayLabel4 = dayLabel4;
    this.dayLabel5 = dayLabel5;
    this.dayLabel6 = dayLabel6;
    this.dayLabel7 = dayLabel7;
    this.labelsRow = labelsRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcvDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcvDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root itself is what reaches bind. When attachToParent
    // is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(FennoRexLayouts.pcv_days_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcvDaysOfWeekBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // For example, if labels 1 to 3 are found and label 4 is missing, the block exits with id
    // equal to day_label_4, and labels 5 to 7 are never looked up.
    missingId: {
      id = FennoRexIds.day_label_1;
      TextView dayLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel1 == null) {
        break missingId;
      }

      id = FennoRexIds.day_label_2;
      TextView dayLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel2 == null) {
        break missingId;
      }

      id = FennoRexIds.day_label_3;
      TextView dayLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel3 == null) {
        break missingId;
      }

      id = FennoRexIds.day_label_4;
      TextView dayLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel4 == null) {
        break missingId;
      }

      id = FennoRexIds.day_label_5;
      TextView dayLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel5 == null) {
        break missingId;
      }

      id = FennoRexIds.day_label_6;
      TextView dayLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel6 == null) {
        break missingId;
      }

      id = FennoRexIds.day_label_7;
      TextView dayLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, before any binding
      // exists.
      LinearLayout labelsRow = (LinearLayout) rootView;

      return new PcvDaysOfWeekBinding((LinearLayout) rootView, dayLabel1, dayLabel2, dayLabel3,
          dayLabel4, dayLabel5, dayLabel6, dayLabel7, labelsRow);
    }
    // Reached only through a break. The resource name of the failing id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
