/*
 * Binds the refund_pop_up_layout, a FrameLayout with title, amount and description texts, a web
 * view, a toggle, cards, a constraint barrier, four icons, three labels and a loader. inflate
 * creates the tree and hands it to bind, which checks all seventeen children in a fixed order. A
 * binding is built only when every child is found; otherwise a NullPointerException names the
 * first missing ID.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.InformationCardView;
import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.views.ColoredWebView;

public final class RefundPopUpLayoutBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; it is the same object that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ColoredWebView webView;

  @NonNull
  public final View divider;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final CardView card;

  /**
   * Barrier is a ConstraintLayout helper, yet bind still requires it like any other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final InformationCardView infoCard;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final LoaderView loader;

  /**
   * Private, so only bind calls it, and only after every argument has been found; no field is ever
   * null.
   */
  private RefundPopUpLayoutBinding(@NonNull FrameLayout root, @NonNull TextView titleText,
      @NonNull TextView amountText, @NonNull TextView descriptionText,
      @NonNull ColoredWebView webView, @NonNull View divider, @NonNull ToggleButton toggleButton,
      @NonNull CardView card, @NonNull Barrier barrier, @NonNull InformationCardView infoCard,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull LoaderView loader) {
    this.root = root;
    this.titleText = titleText;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.webView = webView;
    this.divider = divider;
    this.toggleButton = toggleButton;
    this.card = card;
    this.barrier = barrier;
    this.infoCard = infoCard;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefundPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. Attaching, when asked,
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(AppLayouts.refund_pop_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the popup already added to parent.
    return bind(root);
  }

  @NonNull
  public static RefundPopUpLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the failure path can report it.
    int id;
    // Labelled block: every null lookup breaks to the throw below, and only a complete pass
    // reaches the return.
    missingId: {
      id = ViewIds.title_text;
      // Searches the children of rootView, not rootView itself. If rootView is not a ViewGroup,
      // this first lookup already fails and title_text is reported.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.web_view;
      ColoredWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The toggle is found by the popup_toggle_button ID, so the layout must use that ID for it.
      id = ViewIds.popup_toggle_button;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.info_card;
      InformationCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = ViewIds.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ViewIds.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ViewIds.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ViewIds.icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = ViewIds.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // labelTwo is found by the subheading ID, unlike its neighbours label_one and label_three,
      // so the layout must give that view the ID subheading.
      id = ViewIds.subheading;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seventeen lookups; a different root type
      // raises ClassCastException instead of the missing-view message.
      return new RefundPopUpLayoutBinding((FrameLayout) rootView, titleText, amountText,
          descriptionText, webView, divider, toggleButton, card, barrier, infoCard, iconOne,
          iconTwo, iconThree, iconFour, labelOne, labelTwo, labelThree, loader);
    }
    // Example: if icon_three is absent, the checks through icon_two pass, the break leaves id at
    // ViewIds.icon_three, and its full resource name ends the message; later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
