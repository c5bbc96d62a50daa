/*
 * Binds a single-input layout inflated into a caller's non-null container, which becomes the root.
 * bind finds the one TextInputView by id or throws a NullPointerException naming it.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.TextInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTelmeRoSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputView textInput;

  private ViewTelmeRoSelectorBinding(@NonNull View rootView, @NonNull TextInputView textInput) {
    this.rootView = rootView;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTelmeRoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the annotation alone does not prevent a null parent at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppLayouts.viewTelmeRoSelector, parent);
    // bind receives the parent, so getRoot returns the caller's container rather than a new view.
    return bind(parent);
  }

  @NonNull
  public static ViewTelmeRoSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure always reports this id.
      id = ViewIds.telmeRoInput;
      TextInputView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new ViewTelmeRoSelectorBinding(rootView, textInput);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
