/*
 * Binds the bank-card fragment layout, whose root is a LinearLayout, to typed fields for a card
 * view, two buttons, a loader and a toolbar. Both inflate overloads inflate the layout and pass
 * its root to bind, or a caller can pass an already inflated root to bind directly. bind resolves
 * each child by resource id in a fixed order and throws on the first one absent, so every
 * constructed binding holds all five views.
 */
package ru.zenvinex.credit_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.ids.ResourceIds;
import app.ui.layouts.LayoutIds;

import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.credit_card.view.CreditCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditCardFragmentBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CreditCardView creditCardView;

  @NonNull
  public final Button saveCardButton;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final Button deleteCardButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private CreditCardFragmentBankCardBinding(@NonNull LinearLayout root,
      @NonNull CreditCardView creditCardView, @NonNull Button primaryButton,
      @NonNull LoaderView loaderView, @NonNull Button secondaryButton,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.creditCardView = creditCardView;
    // saveCardButton receives the view found under primaryButton, and deleteCardButton the one
    // found under secondaryButton.
    this.saveCardButton = primaryButton;
    this.progress = loaderView;
    this.deleteCardButton = secondaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreditCardFragmentBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so they are only set
    // once the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardFragmentBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the call returns the
    // inflated root rather than parent. Attaching is done by addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.creditCardFragmentBankCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardFragmentBankCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path, with id still
    // naming the missing view; success returns from inside the block.
    missingId: {
      id = ResourceIds.bankCardView;
      CreditCardView creditCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardView == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.loaderView;
      LoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = ResourceIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding any other view type
      // throws ClassCastException.
      return new CreditCardFragmentBankCardBinding((LinearLayout) rootView, creditCardView,
          primaryButton, loaderView, secondaryButton, toolbar);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name for
    // the message, and itself throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
