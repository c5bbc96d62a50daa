/*
 * Binds the single switch of an order notification layout. bind looks it up by id under the given
 * root and throws naming the id if it is absent. inflate attaches the layout to a parent and binds
 * that parent as the root.
 */
package ru.zenvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import app.ids.LayoutRes;
import app.ids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  private ViewOrderNotificationBinding(@NonNull View rootView,
      @NonNull SwitchCompat notificationSwitch) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderNotificationBinding bind(@NonNull View rootView) {
    int id = ViewIds.notificationSwitch;
    SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
    // A null here means no view under rootView carries this id. The exception message holds the
    // id's resource name, not its number.
    if (notificationSwitch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewOrderNotificationBinding(rootView, notificationSwitch);
  }

  @NonNull
  public static ViewOrderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent reaches this check and fails with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutRes.viewOrderNotification, parent);
    return bind(parent);
  }
}
