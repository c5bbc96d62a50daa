/*
 * Binds the push-notification settings layout, two ToggleListElement rows, inflated into a
 * caller's non-null container that then acts as the root. bind looks up both rows and throws a
 * NullPointerException naming the first id not found.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.ToggleListElement;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPushNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ToggleListElement firstToggle;

  @NonNull
  public final ToggleListElement secondToggle;

  private ViewPushNotificationBinding(@NonNull View rootView,
      @NonNull ToggleListElement firstToggle, @NonNull ToggleListElement secondToggle) {
    this.rootView = rootView;
    this.firstToggle = firstToggle;
    this.secondToggle = secondToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because @NonNull does not reject null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppLayouts.viewPushNotification, parent);
    // The parent holding the inflated rows becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static ViewPushNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // firstToggle is looked up first, so if both rows are absent the message names it.
      id = ViewIds.firstToggle;
      ToggleListElement firstToggle = ViewBindings.findChildViewById(rootView, id);
      if (firstToggle == null) {
        break missingId;
      }

      id = ViewIds.secondToggle;
      ToggleListElement secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      return new ViewPushNotificationBinding(rootView, firstToggle, secondToggle);
    }
    // Converts the missing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
