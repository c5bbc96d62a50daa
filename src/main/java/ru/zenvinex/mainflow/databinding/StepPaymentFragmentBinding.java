/*
 * Binds the payment step screen, whose CoordinatorLayout root holds an app bar layout, a toolbar,
 * a nested scroll view, top and bottom containers, and several app views. These are a payment type
 * chooser, an order payment details view, an information card, a push notifications view and a
 * text view. inflate builds the tree and passes it to bind, which resolves ten children by ID and
 * also stores the root itself a second time as coordinatorLayout. Any missing child makes bind
 * throw a NullPointerException naming that ID, so a returned binding has every field set.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.InformationCardView;
import ru.zenvinex.mainflow.step_payment.notifications.view.PushNotificationsView;
import ru.zenvinex.mainflow.step_payment.payment_selection.view.ChoosePaymentTypeView;
import ru.zenvinex.paymentdetails.order.ui.view.IssuingOrderPaymentDetailsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StepPaymentFragmentBinding
    implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChoosePaymentTypeView paymentTypeView;

  /**
   * Not a separate child. bind assigns the root view itself here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final IssuingOrderPaymentDetailsView paymentDetailsView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final InformationCardView informationCardView;

  @NonNull
  public final PushNotificationsView pushNotificationsView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialToolbar toolbar;

  private StepPaymentFragmentBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ChoosePaymentTypeView paymentTypeView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull IssuingOrderPaymentDetailsView paymentDetailsView,
      @NonNull FrameLayout topContainer, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout bottomContainer, @NonNull InformationCardView informationCardView,
      @NonNull PushNotificationsView pushNotificationsView, @NonNull TextView textView,
      @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.paymentTypeView = paymentTypeView;
    this.coordinatorLayout = coordinatorLayout;
    this.paymentDetailsView = paymentDetailsView;
    this.topContainer = topContainer;
    this.scrollView = scrollView;
    this.bottomContainer = bottomContainer;
    this.informationCardView = informationCardView;
    this.pushNotificationsView = pushNotificationsView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StepPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates step_payment_fragment against parent for layout params only. Attaching is a
    // separate addView, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(AppLayouts.step_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepPaymentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups start with appBarLayout, so if both the app bar and paymentTypeView are absent,
      // only the app bar ID is reported.
      id = ViewIds.paymentTypeView;
      ChoosePaymentTypeView paymentTypeView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeView == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a CoordinatorLayout therefore
      // throws ClassCastException before paymentDetailsView and later IDs are checked, whereas the
      // other bindings cast only at the end.
      CoordinatorLayout absPaymentFragment = (CoordinatorLayout) rootView;

      id = ViewIds.paymentDetailsView;
      IssuingOrderPaymentDetailsView paymentDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsView == null) {
        break missingId;
      }

      id = ViewIds.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.informationCardView;
      // Custom view types are enforced by the implicit cast of the generic result, so a view of
      // another class under this ID fails with ClassCastException.
      InformationCardView informationCardView = ViewBindings.findChildViewById(rootView, id);
      if (informationCardView == null) {
        break missingId;
      }

      id = ViewIds.pushNotificationsView;
      PushNotificationsView pushNotificationsView = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsView == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootLayout and as the absPaymentFragment alias that fills
      // coordinatorLayout.
      return new StepPaymentFragmentBinding((CoordinatorLayout) rootView, appBarLayout, paymentTypeView, absPaymentFragment, paymentDetailsView, topContainer, scrollView, bottomContainer, informationCardView, pushNotificationsView, textView, toolbar);
    }
    // id holds whichever lookup failed. For example, a layout without a toolbar passes nine
    // lookups and the message names the toolbar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
