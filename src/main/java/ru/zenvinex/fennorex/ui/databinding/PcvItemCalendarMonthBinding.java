/*
 * Binds a LinearLayout root to a MonthView grid and a TextView title. Inflation routes through
 * bind, which finds the grid first and the title second. It throws a NullPointerException naming
 * the first id that is not found.
 */
package ru.zenvinex.fennorex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.zenvinex.fennorex.ui.view.MonthView;

import app.nortanix.FennoRexIds;
import app.nortanix.FennoRexLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PcvItemCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthView monthGrid;

  @NonNull
  public final TextView monthTitle;

  private PcvItemCalendarMonthBinding(@NonNull LinearLayout rootView,
      @NonNull MonthView monthGrid, @NonNull TextView monthTitle) {
    this.rootView = rootView;
    this.monthGrid = monthGrid;
    this.monthTitle = monthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcvItemCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcvItemCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root itself, which bind then casts.
    View root = inflater.inflate(FennoRexLayouts.pcv_item_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcvItemCalendarMonthBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The result type is inferred from the assignment, so a view with this id that is not a
      // MonthView fails here with ClassCastException rather than returning null.
      id = FennoRexIds.month_grid;
      MonthView monthGrid = ViewBindings.findChildViewById(rootView, id);
      if (monthGrid == null) {
        break missingId;
      }

      id = FennoRexIds.month_title;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      // Both children are non-null at this point; only the root cast can still fail.
      return new PcvItemCalendarMonthBinding((LinearLayout) rootView, monthGrid, monthTitle);
    }
    // id still holds month_grid or month_title, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
