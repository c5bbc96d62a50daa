/*
 * Binds the processing status layout: an OrderFlightInfo summary, an information card, a loader
 * and a message text. inflate needs a non-null parent, adds the layout's views to it and passes
 * the parent to bind as the root. bind resolves the four children in order and throws a
 * NullPointerException naming the first one missing.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.CompatTextView;
import ru.zenvinex.core.android.views.InformationCardView;
import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.mainflow.step_payment.status.view.OrderFlightInfo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderStatusProcessingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderFlightInfo orderInfo;

  @NonNull
  public final InformationCardView infoCard;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CompatTextView messageText;

  private ViewOrderStatusProcessingBinding(@NonNull View rootView,
      @NonNull OrderFlightInfo orderInfo, @NonNull InformationCardView infoCard,
      @NonNull LoaderView loader, @NonNull CompatTextView messageText) {
    this.rootView = rootView;
    this.orderInfo = orderInfo;
    this.infoCard = infoCard;
    this.loader = loader;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so null is rejected explicitly before the inflater
    // is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppLayouts.viewOrderStatusProcessing, parent);
    // Binding parent makes the caller's container the root, so getRoot does not return a new view.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderStatusProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search lets the error path name exactly the lookup that returned
      // null.
      id = ViewIds.orderInfo;
      OrderFlightInfo orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = ViewIds.infoCard;
      InformationCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = ViewIds.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The found view is assigned to CompatTextView, so the layout must declare that type under
      // this id. Another type throws ClassCastException here rather than the missing-view
      // exception.
      id = ViewIds.messageText;
      CompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewOrderStatusProcessingBinding(rootView, orderInfo, infoCard, loader,
          messageText);
    }
    // Reached only after a break; getResourceName gives the readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
