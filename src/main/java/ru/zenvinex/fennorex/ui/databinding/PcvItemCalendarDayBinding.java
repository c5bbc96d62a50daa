/*
 * Binds a FrameLayout root to three required children: a LinearLayout container and two TextViews.
 * The inflate overloads inflate the layout and pass the root to bind. bind resolves the children
 * by id in the order container, number, price, and throws naming the first one that is absent.
 */
package ru.zenvinex.fennorex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.nortanix.FennoRexIds;
import app.nortanix.FennoRexLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PcvItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dayContainer;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final TextView dayPrice;

  private PcvItemCalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dayContainer, @NonNull TextView dayNumber, @NonNull TextView dayPrice) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.dayNumber = dayNumber;
    this.dayPrice = dayPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcvItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcvItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the inflated root as the return value.
    // Attaching, if asked for, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(FennoRexLayouts.pcv_item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcvItemCalendarDayBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing child. For example, if
    // day_container exists but day_number does not, the message names day_number and day_price is
    // never searched.
    missingId: {
      id = FennoRexIds.day_container;
      LinearLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = FennoRexIds.day_number;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = FennoRexIds.day_price;
      TextView dayPrice = ViewBindings.findChildViewById(rootView, id);
      if (dayPrice == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if the layout root has another
      // type.
      return new PcvItemCalendarDayBinding((FrameLayout) rootView, dayContainer, dayNumber,
          dayPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
