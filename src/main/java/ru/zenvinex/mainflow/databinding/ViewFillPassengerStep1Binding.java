/*
 * Builds the passenger-entry card layout and gives callers typed fields for its child views, so no
 * further lookups are needed. inflate creates the view tree from the layout resource, adds it to a
 * parent if asked, and passes the layout's own root to bind. bind finds each required child by id
 * and hands the nested gender section to ViewPassengerGenderBinding.bind. It then builds the
 * holder, so a binding exists only with every field filled. The first missing id aborts with a
 * NullPointerException naming that resource, and a root that is not a MaterialCardView fails the
 * cast.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.card.MaterialCardView;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.bottomsheetpopup.dateBottomSheet.DateInputView;
import ru.zenvinex.core.android.views.ContactPassengerStep1View;
import ru.zenvinex.core.android.views.CountrySelectionView;
import ru.zenvinex.core.android.views.InformationCardView;
import ru.zenvinex.core.android.views.TextInputView;
import ru.zenvinex.mainflow.step1.passengers.ui.view.DocumentTypeSelectionView;
import ru.zenvinex.mainflow.step1.passengers.ui.view.TelmeRoSelectionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFillPassengerStep1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind stores the same object here and in
   * cardView, so both fields always refer to one view.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final DateInputView dateInput;

  @NonNull
  public final View overlay;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CountrySelectionView countrySelection;

  @NonNull
  public final DocumentTypeSelectionView documentTypeSelection;

  @NonNull
  public final Button secondaryButton;

  /**
   * Holds a nested binding rather than a view, so the gender section's children are reached
   * through it, for example passengerGender.genderControl.
   */
  @NonNull
  public final ViewPassengerGenderBinding passengerGender;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final TelmeRoSelectionView telmeRoSelection;

  @NonNull
  public final ContactPassengerStep1View contactPassenger;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputView textInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final DateInputView secondDateInput;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final InformationCardView informationCard;

  private ViewFillPassengerStep1Binding(@NonNull MaterialCardView rootCard,
      @NonNull DateInputView dateInput, @NonNull View overlay, @NonNull Button submitButton,
      @NonNull CountrySelectionView countrySelection,
      @NonNull DocumentTypeSelectionView documentTypeSelection, @NonNull Button secondaryButton,
      @NonNull ViewPassengerGenderBinding passengerGender, @NonNull SwitchCompat switchToggle,
      @NonNull TelmeRoSelectionView telmeRoSelection,
      @NonNull ContactPassengerStep1View contactPassenger, @NonNull LinearLayout container,
      @NonNull TextInputView textInput, @NonNull TextView labelText, @NonNull TextView hintText,
      @NonNull DateInputView secondDateInput, @NonNull MaterialCardView cardView,
      @NonNull InformationCardView informationCard) {
    this.rootCard = rootCard;
    this.dateInput = dateInput;
    this.overlay = overlay;
    this.submitButton = submitButton;
    this.countrySelection = countrySelection;
    this.documentTypeSelection = documentTypeSelection;
    this.secondaryButton = secondaryButton;
    this.passengerGender = passengerGender;
    this.switchToggle = switchToggle;
    this.telmeRoSelection = telmeRoSelection;
    this.contactPassenger = contactPassenger;
    this.container = container;
    this.textInput = textInput;
    this.labelText = labelText;
    this.hintText = hintText;
    this.secondDateInput = secondDateInput;
    this.cardView = cardView;
    this.informationCard = informationCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card typed as MaterialCardView rather than View, so callers can use card methods
    // on the root without a cast.
    return rootCard;
  }

  /**
   * Builds a detached tree with no parent. The root's layout parameters therefore come from no
   * container, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewFillPassengerStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFillPassengerStep1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters and the
    // call returns the layout's own root. With attaching on, the call would return parent instead,
    // which is why attaching is done separately.
    View root = inflater.inflate(AppLayouts.viewFillPassengerStep1, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is already inside parent when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFillPassengerStep1Binding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is left early it holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below, and reaching the return
    // inside it is the only way to get a binding. Lookups run in field order. If both dateInput
    // and overlay are missing, the message names dateInput, because it is checked first.
    missingId: {
      id = ViewIds.dateInput;
      DateInputView dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = ViewIds.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.countrySelection;
      CountrySelectionView countrySelection = ViewBindings.findChildViewById(rootView, id);
      if (countrySelection == null) {
        break missingId;
      }

      id = ViewIds.documentTypeSelection;
      DocumentTypeSelectionView documentTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeSelection == null) {
        break missingId;
      }

      id = ViewIds.passengerSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Only the included section's root is looked up here. ViewPassengerGenderBinding.bind then
      // resolves the inner views and throws its own missing-id exception if one is absent.
      id = ViewIds.passengerGender;
      View passengerGenderView = ViewBindings.findChildViewById(rootView, id);
      if (passengerGenderView == null) {
        break missingId;
      }
      ViewPassengerGenderBinding passengerGender = ViewPassengerGenderBinding.bind(passengerGenderView);

      id = ViewIds.switchToggle;
      SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = ViewIds.telmeRoSelection;
      TelmeRoSelectionView telmeRoSelection = ViewBindings.findChildViewById(rootView, id);
      if (telmeRoSelection == null) {
        break missingId;
      }

      id = ViewIds.contactPassenger;
      ContactPassengerStep1View contactPassenger = ViewBindings.findChildViewById(rootView, id);
      if (contactPassenger == null) {
        break missingId;
      }

      id = ViewIds.passengerContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.passengerTextInput;
      TextInputView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = ViewIds.passengerLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.secondDateInput;
      DateInputView secondDateInput = ViewBindings.findChildViewById(rootView, id);
      if (secondDateInput == null) {
        break missingId;
      }

      // Not looked up by id: this is the root itself cast to MaterialCardView. A root of another
      // type throws ClassCastException here, before informationCard is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.informationCard;
      InformationCardView informationCard = ViewBindings.findChildViewById(rootView, id);
      if (informationCard == null) {
        break missingId;
      }

      return new ViewFillPassengerStep1Binding((MaterialCardView) rootView, dateInput, overlay,
          submitButton, countrySelection, documentTypeSelection, secondaryButton,
          passengerGender, switchToggle, telmeRoSelection, contactPassenger, container, textInput,
          labelText, hintText, secondDateInput, cardView, informationCard);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
