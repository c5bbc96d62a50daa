/*
 * Binds the fragment_payment layout, a CoordinatorLayout root holding an app bar with toolbar, a
 * card entry view, a save-card checkbox, a pay button, a secure-information view and a content
 * container. inflate builds the tree and calls bind. bind finds the seven children by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The same
 * order is used for the constructor parameters.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.zenvinex.core.android.views.InformationSecureView;
import ru.zenvinex.credit_card.view.CreditCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout; getRoot returns it with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button payButton;

  @NonNull
  public final CheckBox saveCardCheckBox;

  @NonNull
  public final CreditCardView creditCardView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final InformationSecureView secureInfoView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters follow bind's lookup order, not the field declaration order below. The assignments
   * map them by name, so reordering the fields does not affect the call in bind.
   */
  private FragmentPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CreditCardView creditCardView,
      @NonNull Button payButton, @NonNull FrameLayout contentContainer,
      @NonNull CheckBox saveCardCheckBox, @NonNull InformationSecureView secureInfoView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.payButton = payButton;
    this.saveCardCheckBox = saveCardCheckBox;
    this.creditCardView = creditCardView;
    this.contentContainer = contentContainer;
    this.secureInfoView = secureInfoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(AppLayouts.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first id that was not found.
    int id;
    // appBarLayout is checked first and toolbar last, so if both are missing the message names
    // appBarLayout.
    missingId: {
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.creditCardView;
      CreditCardView creditCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardView == null) {
        break missingId;
      }

      id = ViewIds.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.saveCardCheckBox;
      CheckBox saveCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCardCheckBox == null) {
        break missingId;
      }

      id = ViewIds.secureInfoView;
      InformationSecureView secureInfoView = ViewBindings.findChildViewById(rootView, id);
      if (secureInfoView == null) {
        break missingId;
      }

      // The toolbar is found by searching the whole tree below the root, including inside
      // appBarLayout, not only among the root's direct children.
      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes after all seven lookups; a root of another type throws
      // ClassCastException, not the missing-view error.
      return new FragmentPaymentBinding((CoordinatorLayout) rootView, appBarLayout, creditCardView,
          payButton, contentContainer, saveCardCheckBox, secureInfoView, toolbar);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
