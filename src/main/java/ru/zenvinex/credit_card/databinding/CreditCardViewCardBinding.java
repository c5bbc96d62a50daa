/*
 * Binds the card-entry layout to typed fields for a divider, a title, four text inputs, two
 * guidelines and a card icon. This layout is inflated straight into an existing parent. The parent
 * itself becomes the root: inflate adds the layout's children to parent and then binds parent, so
 * getRoot returns the view that was passed in. bind checks the nine children by resource id in a
 * fixed order and throws on the first one absent.
 */
package ru.zenvinex.credit_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import app.res.ids.ResourceIds;
import app.ui.layouts.LayoutIds;

import ru.zenvinex.core.android.views.TextInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditCardViewCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputView editCardNumber;

  @NonNull
  public final TextInputView holderNameInput;

  @NonNull
  public final TextInputView expiryInput;

  @NonNull
  public final TextInputView editCardCvv;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView cardIcon;

  private CreditCardViewCardBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView title, @NonNull TextInputView cardNumberInput,
      @NonNull TextInputView holderNameInput, @NonNull TextInputView expiryInput,
      @NonNull TextInputView cvvInput, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView cardIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
    // editCardNumber receives the view found under cardNumberInput, and editCardCvv the one found
    // under cvvInput.
    this.editCardNumber = cardNumberInput;
    this.holderNameInput = holderNameInput;
    this.expiryInput = expiryInput;
    this.editCardCvv = cvvInput;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.cardIcon = cardIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a caller from passing null, so this check makes a null parent
    // fail at once with the name parent rather than later in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, not the new view.
    // That is why its result is dropped and parent is bound next.
    inflater.inflate(LayoutIds.creditCardViewCard, parent);
    // Lookups then search everything under parent, including any children it held before this
    // inflate.
    return bind(parent);
  }

  @NonNull
  public static CreditCardViewCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the missing view, which
    // the code after the block reports.
    missingId: {
      id = ResourceIds.divider;
      // Order matters for the error: with both divider and title missing, only divider is named.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.cardNumberInput;
      TextInputView cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = ResourceIds.holderNameInput;
      TextInputView holderNameInput = ViewBindings.findChildViewById(rootView, id);
      if (holderNameInput == null) {
        break missingId;
      }

      id = ResourceIds.expiryInput;
      TextInputView expiryInput = ViewBindings.findChildViewById(rootView, id);
      if (expiryInput == null) {
        break missingId;
      }

      id = ResourceIds.cvvInput;
      TextInputView cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = ResourceIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.cardIcon;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view type can serve as root as long as all nine
      // children are found below it.
      return new CreditCardViewCardBinding(rootView, divider, title, cardNumberInput,
          holderNameInput, expiryInput, cvvInput, startGuideline, endGuideline, cardIcon);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
