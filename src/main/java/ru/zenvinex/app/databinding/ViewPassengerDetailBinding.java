/*
 * Binds the 24 child views of a passenger detail layout into final fields: a header title and
 * subtitle, seven rows each made of a value text, a divider and a label text, and a footer text.
 * bind finds them under the given root in that order, row by row as value, divider, label, and
 * throws naming the first id it cannot find. inflate attaches the layout to a parent and binds
 * that parent as the root. Callers reach each row only through its numbered fields; no array or
 * list groups them.
 */
package ru.zenvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ids.LayoutRes;
import app.ids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPassengerDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView firstValue;

  /**
   * Dividers are typed as plain View, so any view class under these ids passes the lookup. Only
   * the TextView fields can fail with ClassCastException when a view of another type carries their
   * id.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthValue;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthValue;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhValue;

  @NonNull
  public final View seventhDivider;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView footerText;

  /**
   * Parameter order matches both field order and bind's lookup order, with each row's value,
   * divider and label adjacent. With 25 positional arguments of mostly the same type, a swap still
   * compiles. A new row therefore needs the same order in the fields, this list, bind's lookups
   * and bind's constructor call.
   */
  private ViewPassengerDetailBinding(@NonNull View rootView, @NonNull TextView headerTitle,
      @NonNull TextView headerSubtitle, @NonNull TextView firstValue,
      @NonNull View firstDivider, @NonNull TextView firstLabel, @NonNull TextView secondValue,
      @NonNull View secondDivider, @NonNull TextView secondLabel, @NonNull TextView thirdValue,
      @NonNull View thirdDivider, @NonNull TextView thirdLabel, @NonNull TextView fourthValue,
      @NonNull View fourthDivider, @NonNull TextView fourthLabel, @NonNull TextView fifthValue,
      @NonNull View fifthDivider, @NonNull TextView fifthLabel, @NonNull TextView sixthValue,
      @NonNull View sixthDivider, @NonNull TextView sixthLabel, @NonNull TextView seventhValue,
      @NonNull View seventhDivider, @NonNull TextView seventhLabel,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.firstValue = firstValue;
    this.firstDivider = firstDivider;
    this.firstLabel = firstLabel;
    this.secondValue = secondValue;
    this.secondDivider = secondDivider;
    this.secondLabel = secondLabel;
    this.thirdValue = thirdValue;
    this.thirdDivider = thirdDivider;
    this.thirdLabel = thirdLabel;
    this.fourthValue = fourthValue;
    this.fourthDivider = fourthDivider;
    this.fourthLabel = fourthLabel;
    this.fifthValue = fifthValue;
    this.fifthDivider = fifthDivider;
    this.fifthLabel = fifthLabel;
    this.sixthValue = sixthValue;
    this.sixthDivider = sixthDivider;
    this.sixthLabel = sixthLabel;
    this.seventhValue = seventhValue;
    this.seventhDivider = seventhDivider;
    this.seventhLabel = seventhLabel;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerDetailBinding bind(@NonNull View rootView) {
    // With 24 lookups, id is reassigned 24 times. On leaving the block it still names the view
    // that was null, because every break comes right after the assignment and lookup for that id.
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = ViewIds.passengerHeaderTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ViewIds.passengerHeaderSubtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      // Rows are checked value first, then divider, then label. Example: if the first row's
      // divider and the third row's value are both missing, bind stops at passengerFirstDivider.
      // The later gap is reported only after that divider is restored.
      id = ViewIds.passengerFirstValue;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      // Found as a plain View, so this lookup fails only when no view under rootView carries the
      // id.
      id = ViewIds.passengerFirstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ViewIds.passengerFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.passengerSecondValue;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = ViewIds.passengerSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ViewIds.passengerSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.passengerThirdValue;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = ViewIds.passengerThirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = ViewIds.passengerThirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The fourth to seventh rows repeat the same three-step pattern with their own ids. A row
      // whose divider is absent from the layout fails bind at the divider lookup, even when both
      // of its texts exist.
      id = ViewIds.passengerFourthValue;
      TextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = ViewIds.passengerFourthDivider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = ViewIds.passengerFourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ViewIds.passengerFifthValue;
      TextView fifthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      id = ViewIds.passengerFifthDivider;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = ViewIds.passengerFifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = ViewIds.passengerSixthValue;
      TextView sixthValue = ViewBindings.findChildViewById(rootView, id);
      if (sixthValue == null) {
        break missingId;
      }

      id = ViewIds.passengerSixthDivider;
      View sixthDivider = ViewBindings.findChildViewById(rootView, id);
      if (sixthDivider == null) {
        break missingId;
      }

      id = ViewIds.passengerSixthLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = ViewIds.passengerSeventhValue;
      TextView seventhValue = ViewBindings.findChildViewById(rootView, id);
      if (seventhValue == null) {
        break missingId;
      }

      id = ViewIds.passengerSeventhDivider;
      View seventhDivider = ViewBindings.findChildViewById(rootView, id);
      if (seventhDivider == null) {
        break missingId;
      }

      id = ViewIds.passengerSeventhLabel;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      // The footer is looked up last, so it is reported missing only when all 23 views before it
      // were found.
      id = ViewIds.passengerFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views, which is what lets every field
      // carry @NonNull.
      return new ViewPassengerDetailBinding(rootView, headerTitle, headerSubtitle, firstValue,
          firstDivider, firstLabel, secondValue, secondDivider, secondLabel, thirdValue,
          thirdDivider, thirdLabel, fourthValue, fourthDivider, fourthLabel, fifthValue,
          fifthDivider, fifthLabel, sixthValue, sixthDivider, sixthLabel, seventhValue,
          seventhDivider, seventhLabel, footerText
      );
    }
    // getResourceName gives the id's full resource name for the message. An id not known to the
    // root's resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent reaches this check and throws with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, and bind then searches parent. The binding's root, and
    // what getRoot returns, is therefore parent itself, not a view created by this inflation.
    inflater.inflate(LayoutRes.viewPassengerDetail, parent);
    return bind(parent);
  }
}
