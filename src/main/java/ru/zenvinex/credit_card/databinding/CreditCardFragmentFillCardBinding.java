/*
 * Binds the fill-card fragment layout, rooted in a CoordinatorLayout, to typed fields for an app
 * bar, a card view, a button, a checkbox, an information-secure view and a toolbar. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves each child by resource id
 * in a fixed order and throws on the first one missing, so every constructed binding holds all six
 * views.
 */
package ru.zenvinex.credit_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.ids.ResourceIds;
import app.ui.layouts.LayoutIds;

import ru.zenvinex.core.android.views.InformationSecureView;
import ru.zenvinex.credit_card.view.CreditCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditCardFragmentFillCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CreditCardView creditCardView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final InformationSecureView informationSecureView;

  @NonNull
  public final MaterialToolbar toolbar;

  private CreditCardFragmentFillCardBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBar, @NonNull CreditCardView creditCardView,
      @NonNull Button button, @NonNull CheckBox checkBox,
      @NonNull InformationSecureView informationSecureView, @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.creditCardView = creditCardView;
    this.button = button;
    this.checkBox = checkBox;
    this.informationSecureView = informationSecureView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreditCardFragmentFillCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The root gets no layout params from a parent until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardFragmentFillCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root and never the
    // parent. parent, when given, only supplies layout params. Attachment happens by addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(LayoutIds.creditCardFragmentFillCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardFragmentFillCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // The labeled block turns every failed lookup into a break to the error path below, with id
    // holding the missing view's id.
    missingId: {
      id = ResourceIds.appBar;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a view
      // nested deeper, such as one inside the app bar, is still found.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.fillCardView;
      CreditCardView creditCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardView == null) {
        break missingId;
      }

      id = ResourceIds.fillCardButton;
      // Lookups run in this order: if both the button and the checkbox are missing, only the
      // button's id is reported.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.informationSecureView;
      InformationSecureView informationSecureView = ViewBindings.findChildViewById(rootView, id);
      if (informationSecureView == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; binding another view type
      // throws ClassCastException.
      return new CreditCardFragmentFillCardBinding((CoordinatorLayout) rootView, appBar,
          creditCardView, button, checkBox, informationSecureView, toolbar);
    }
    // getResourceName yields the full resource name, so the exception message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
