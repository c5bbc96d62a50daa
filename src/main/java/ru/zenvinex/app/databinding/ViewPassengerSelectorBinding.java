/*
 * Binds the two image buttons and three texts of a passenger selector layout (decrement,
 * increment, subtitle, title and value) into final fields. bind looks each up under the given root
 * in that order and throws naming the first missing id. inflate attaches the layout to a parent
 * and binds the parent. No listener or text is set here; all behavior belongs to callers of the
 * fields.
 */
package ru.zenvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ids.LayoutRes;
import app.ids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPassengerSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton decrementButton;

  @NonNull
  public final ImageButton incrementButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ViewPassengerSelectorBinding(@NonNull View rootView,
      @NonNull ImageButton decrementButton, @NonNull ImageButton incrementButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.decrementButton;
      // Found first, so a layout lacking both buttons reports decrementButton. The absence of
      // incrementButton shows only once decrementButton exists.
      ImageButton decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = ViewIds.incrementButton;
      ImageButton incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      // The subtitle is looked up before the title, the same order in which the constructor takes
      // them.
      id = ViewIds.selectorSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.selectorTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.selectorValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Arguments are matched by position. subtitleText, titleText and valueText are all TextView,
      // so swapping two would still compile and put the wrong views in those fields.
      return new ViewPassengerSelectorBinding(rootView, decrementButton, incrementButton,
          subtitleText, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPassengerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutRes.viewPassengerSelector, parent);
    return bind(parent);
  }
}
