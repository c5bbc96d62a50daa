/*
 * Collects the views of the referral code bottom sheet layout, which has a ConstraintLayout root,
 * into one object with typed, non-null fields. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds six required children by id and throws a NullPointerException
 * naming the first one it cannot find. Callers reach the root through getRoot and the children
 * through the public fields.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.TextInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivateFriendReferalCodeBottomsheetLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns it, so callers get the narrower
   * type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView activateFriendSubtitleView;

  @NonNull
  public final TextView activateFriendTitleView;

  @NonNull
  public final TextInputView referralCodeInput;

  /**
   * Private, so bind is the only way to build an instance, and every field is set from a view that
   * bind has already checked for null.
   */
  private ActivateFriendReferalCodeBottomsheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activateButton, @NonNull LinearLayout codeContainer,
      @NonNull View dividerView, @NonNull TextView activateFriendSubtitleView,
      @NonNull TextView activateFriendTitleView, @NonNull TextInputView referralCodeInput) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.codeContainer = codeContainer;
    this.dividerView = dividerView;
    this.activateFriendSubtitleView = activateFriendSubtitleView;
    this.activateFriendTitleView = activateFriendTitleView;
    this.referralCodeInput = referralCodeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateFriendReferalCodeBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateFriendReferalCodeBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here.
    // Attachment happens below through addView, so when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(AppLayouts.activate_friend_referal_code_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateFriendReferalCodeBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed.
    // Because the lookups run in this order, if dividerView and activateButton are both absent,
    // the message names dividerView.
    missingId: {
      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.codeContainer;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = ViewIds.activateFriendSubtitleView;
      TextView activateFriendSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (activateFriendSubtitleView == null) {
        break missingId;
      }

      id = ViewIds.activateFriendTitleView;
      TextView activateFriendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (activateFriendTitleView == null) {
        break missingId;
      }

      id = ViewIds.referralCodeInput;
      TextInputView referralCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeInput == null) {
        break missingId;
      }

      id = ViewIds.activateButton;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new ActivateFriendReferalCodeBottomsheetLayoutBinding((ConstraintLayout) rootView,
          activateButton, codeContainer, dividerView, activateFriendSubtitleView,
          activateFriendTitleView, referralCodeInput);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/dividerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
