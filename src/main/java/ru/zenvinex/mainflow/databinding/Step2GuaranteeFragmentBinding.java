/*
 * Gives typed access to the views of the step-two guarantee layout, whose root is a FrameLayout.
 * Both inflate methods build the layout, add it to a parent only when asked, and pass the root to
 * bind. bind resolves fifteen IDs in a fixed order, wrapping three repeated guarantee-block
 * includes and one economy-block include in their own binding objects, then calls the private
 * constructor or throws a NullPointerException naming the first missing ID.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.databinding.CoreViewEconomyBlockBinding;
import ru.zenvinex.core.android.databinding.ItemGuaranteeBlockBinding;
import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.core.android.views.TagLabelView;

public final class Step2GuaranteeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * One of three ItemGuaranteeBlockBinding fields built from separate includes of the same block,
   * so matching child fields in each refer to different views.
   */
  @NonNull
  public final ItemGuaranteeBlockBinding firstGuaranteeBlock;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ToggleButton guaranteeToggle;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView guaranteeCard;

  @NonNull
  public final CoreViewEconomyBlockBinding economyBlock;

  /**
   * Bound from guarantee_icon_image, not icon_image; titleText and priceText likewise use
   * guarantee_title_text and guarantee_price_text, so search by the ID rather than the field name.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LoaderView loaderView;

  @NonNull
  public final ItemGuaranteeBlockBinding secondGuaranteeBlock;

  @NonNull
  public final ItemGuaranteeBlockBinding thirdGuaranteeBlock;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TagLabelView tagLabel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView footnoteText;

  /**
   * Parameter order must match the call at the end of bind; descriptionText, priceText and
   * footnoteText are consecutive TextViews that a reordering would swap without any error.
   */
  private Step2GuaranteeFragmentBinding(@NonNull FrameLayout rootLayout,
      @NonNull ItemGuaranteeBlockBinding firstGuaranteeBlock, @NonNull View dividerView,
      @NonNull ToggleButton guaranteeToggle, @NonNull Button actionButton,
      @NonNull CardView guaranteeCard, @NonNull CoreViewEconomyBlockBinding economyBlock,
      @NonNull ImageView iconImage, @NonNull LoaderView loaderView,
      @NonNull ItemGuaranteeBlockBinding secondGuaranteeBlock,
      @NonNull ItemGuaranteeBlockBinding thirdGuaranteeBlock, @NonNull TextView titleText,
      @NonNull TagLabelView tagLabel, @NonNull TextView descriptionText,
      @NonNull TextView priceText, @NonNull TextView footnoteText) {
    this.rootLayout = rootLayout;
    this.firstGuaranteeBlock = firstGuaranteeBlock;
    this.dividerView = dividerView;
    this.guaranteeToggle = guaranteeToggle;
    this.actionButton = actionButton;
    this.guaranteeCard = guaranteeCard;
    this.economyBlock = economyBlock;
    this.iconImage = iconImage;
    this.loaderView = loaderView;
    this.secondGuaranteeBlock = secondGuaranteeBlock;
    this.thirdGuaranteeBlock = thirdGuaranteeBlock;
    this.titleText = titleText;
    this.tagLabel = tagLabel;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.footnoteText = footnoteText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static Step2GuaranteeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2GuaranteeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the attach decision below stays with attachToParent;
    // passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(AppLayouts.step2_guarantee_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it, and the view is
    // added before bind checks anything.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2GuaranteeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup so the failing one survives the break; e.g. if
    // divider_view is found but guarantee_toggle is not, the message names guarantee_toggle.
    missingId: {
      id = ViewIds.first_guarantee_block;
      View firstGuaranteeBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstGuaranteeBlock == null) {
        break missingId;
      }
      // The include's own view is null-checked first, then its binding's bind resolves the
      // children inside that block.
      ItemGuaranteeBlockBinding binding_firstGuaranteeBlock = ItemGuaranteeBlockBinding.bind(firstGuaranteeBlock);

      id = ViewIds.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.guarantee_toggle;
      ToggleButton guaranteeToggle = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (guaranteeToggle == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.guarantee_card;
      CardView guaranteeCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (guaranteeCard == null) {
        break missingId;
      }

      id = ViewIds.economy_block;
      View economyBlock = ViewBindings.findChildViewById(rootView, id);
      if (economyBlock == null) {
        break missingId;
      }
      CoreViewEconomyBlockBinding binding_economyBlock = CoreViewEconomyBlockBinding.bind(economyBlock);

      id = ViewIds.guarantee_icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.loader_view;
      LoaderView loaderView = (LoaderView) ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = ViewIds.second_guarantee_block;
      View secondGuaranteeBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondGuaranteeBlock == null) {
        break missingId;
      }
      ItemGuaranteeBlockBinding binding_secondGuaranteeBlock = ItemGuaranteeBlockBinding.bind(secondGuaranteeBlock);

      id = ViewIds.third_guarantee_block;
      View thirdGuaranteeBlock = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuaranteeBlock == null) {
        break missingId;
      }
      ItemGuaranteeBlockBinding binding_thirdGuaranteeBlock = ItemGuaranteeBlockBinding.bind(thirdGuaranteeBlock);

      id = ViewIds.guarantee_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tag_label;
      TagLabelView tagLabel = (TagLabelView) ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = ViewIds.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.guarantee_price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.footnote_text;
      TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      return new Step2GuaranteeFragmentBinding((FrameLayout) rootView, binding_firstGuaranteeBlock,
          dividerView, guaranteeToggle, actionButton, guaranteeCard, binding_economyBlock, iconImage,
          loaderView, binding_secondGuaranteeBlock, binding_thirdGuaranteeBlock, titleText, tagLabel,
          descriptionText, priceText, footnoteText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
