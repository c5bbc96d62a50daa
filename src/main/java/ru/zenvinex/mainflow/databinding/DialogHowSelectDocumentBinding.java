/*
 * Binds the dialog_how_select_document layout, a ConstraintLayout holding eleven step text views,
 * one per numbered step. inflate builds the tree and calls bind. bind looks up all eleven ids and
 * throws a NullPointerException naming the first one that is absent. The steps are declared,
 * passed and looked up as step10, step11, then step1 to step9, not in numeric order.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHowSelectDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields start with step10Text and step11Text because the names are ordered as text, where
   * "step10" sorts before "step2". The constructor and bind use the same order.
   */
  @NonNull
  public final TextView step10Text;

  @NonNull
  public final TextView step11Text;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final TextView step4Text;

  @NonNull
  public final TextView step5Text;

  @NonNull
  public final TextView step6Text;

  @NonNull
  public final TextView step7Text;

  @NonNull
  public final TextView step8Text;

  @NonNull
  public final TextView step9Text;

  /**
   * Private, and every parameter is a TextView, so a swapped argument still compiles. bind passes
   * them in the same order as the parameter list, which the assignments below map back by name.
   */
  private DialogHowSelectDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView step10Text, @NonNull TextView step11Text, @NonNull TextView step1Text,
      @NonNull TextView step2Text, @NonNull TextView step3Text, @NonNull TextView step4Text,
      @NonNull TextView step5Text, @NonNull TextView step6Text, @NonNull TextView step7Text,
      @NonNull TextView step8Text, @NonNull TextView step9Text) {
    this.rootView = rootView;
    this.step10Text = step10Text;
    this.step11Text = step11Text;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.step4Text = step4Text;
    this.step5Text = step5Text;
    this.step6Text = step6Text;
    this.step7Text = step7Text;
    this.step8Text = step8Text;
    this.step9Text = step9Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowSelectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowSelectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the inflater; it must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(AppLayouts.dialog_how_select_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowSelectDocumentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first id that was not found.
    int id;
    // id is set before each search, so after a break it names the failing view. Example: if
    // step1Text and step10Text are both missing, the loop never reaches step1Text, and the message
    // names step10Text.
    missingId: {
      id = ViewIds.step10Text;
      TextView step10Text = ViewBindings.findChildViewById(rootView, id);
      if (step10Text == null) {
        break missingId;
      }

      id = ViewIds.step11Text;
      TextView step11Text = ViewBindings.findChildViewById(rootView, id);
      if (step11Text == null) {
        break missingId;
      }

      // step1Text is checked only after step10Text and step11Text have been found.
      id = ViewIds.step1Text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = ViewIds.step2Text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = ViewIds.step3Text;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = ViewIds.step4Text;
      TextView step4Text = ViewBindings.findChildViewById(rootView, id);
      if (step4Text == null) {
        break missingId;
      }

      id = ViewIds.step5Text;
      TextView step5Text = ViewBindings.findChildViewById(rootView, id);
      if (step5Text == null) {
        break missingId;
      }

      id = ViewIds.step6Text;
      TextView step6Text = ViewBindings.findChildViewById(rootView, id);
      if (step6Text == null) {
        break missingId;
      }

      id = ViewIds.step7Text;
      TextView step7Text = ViewBindings.findChildViewById(rootView, id);
      if (step7Text == null) {
        break missingId;
      }

      id = ViewIds.step8Text;
      TextView step8Text = ViewBindings.findChildViewById(rootView, id);
      if (step8Text == null) {
        break missingId;
      }

      id = ViewIds.step9Text;
      TextView step9Text = ViewBindings.findChildViewById(rootView, id);
      if (step9Text == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all eleven views are found; a root of another
      // type throws ClassCastException here.
      return new DialogHowSelectDocumentBinding((ConstraintLayout) rootView, step10Text, step11Text,
          step1Text, step2Text, step3Text, step4Text, step5Text, step6Text, step7Text, step8Text,
          step9Text);
    }
    // The id comes from the last assignment before the break, so the message names exactly one
    // step view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
