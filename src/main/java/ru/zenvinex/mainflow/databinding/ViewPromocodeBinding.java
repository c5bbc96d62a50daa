/*
 * Binds the promo-code panel: apply, cancel and secondary buttons, a code input, error, title and
 * footer texts, a card, an icon and a container. Its views are inflated into a non-null parent
 * supplied by the caller, which then serves as the root. bind resolves all ten children by id in
 * field order. The first one absent aborts with a NullPointerException naming its resource.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.TextInputView;
import ru.zenvinex.core.android.views.loading_button.SecondaryLoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPromocodeBinding implements ViewBinding {
  /**
   * When created through inflate, this is the caller's parent container, so getRoot returns a view
   * the caller already holds.
   */
  @NonNull
  private final View rootView;

  /**
   * applyButton and secondaryButton share the SecondaryLoadingButton type but come from different
   * ids, so each lookup fills only its own field.
   */
  @NonNull
  public final SecondaryLoadingButton applyButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final SecondaryLoadingButton secondaryButton;

  @NonNull
  public final TextInputView codeInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView footerText;

  private ViewPromocodeBinding(@NonNull View rootView,
      @NonNull SecondaryLoadingButton applyButton, @NonNull MaterialButton cancelButton,
      @NonNull SecondaryLoadingButton secondaryButton, @NonNull TextInputView codeInput,
      @NonNull TextView errorText, @NonNull MaterialCardView cardView, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull LinearLayout container, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.secondaryButton = secondaryButton;
    this.codeInput = codeInput;
    this.errorText = errorText;
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.container = container;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime; this explicit check stops a null parent before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the layout's views to parent
    // directly, so no attach flag is needed.
    inflater.inflate(AppLayouts.viewPromocode, parent);
    // parent, now holding the inflated views, is passed to bind and becomes the root.
    return bind(parent);
  }

  @NonNull
  public static ViewPromocodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, then breaks on null. The error path therefore names the first missing
    // view. For example, it names applyButton when applyButton and cancelButton are both absent.
    missingId: {
      id = ViewIds.applyButton;
      SecondaryLoadingButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.promocodeSecondaryButton;
      SecondaryLoadingButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.codeInput;
      TextInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = ViewIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Unlike a root card, this card is a child found by id, so it is checked for presence like
      // any other view.
      id = ViewIds.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.promocodeTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.promocodeContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.promocodeFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Built only after every lookup returned non-null, so all eleven constructor arguments are
      // filled.
      return new ViewPromocodeBinding(rootView, applyButton, cancelButton, secondaryButton,
          codeInput, errorText, cardView, iconView, titleText, container, footerText);
    }
    // getResourceName maps the int id to its package:type/entry name so the message shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
