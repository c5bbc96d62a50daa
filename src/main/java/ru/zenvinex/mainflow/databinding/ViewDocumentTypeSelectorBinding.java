/*
 * Binds a layout that is inflated straight into a given parent, so the parent becomes the
 * binding's root and the single SelectorView is found beneath it.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.SelectorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDocumentTypeSelectorBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view was handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectorView selectorView;

  private ViewDocumentTypeSelectorBinding(@NonNull View rootView,
      @NonNull SelectorView selectorView) {
    this.rootView = rootView;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // There is no detached form: this layout needs a container to inflate into, so a null parent
      // is rejected at once.
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppLayouts.view_document_type_selector, parent);
    // Binds the parent, not the inflate result, because inflating with a parent attaches the views
    // and returns that parent.
    return bind(parent);
  }

  @NonNull
  public static ViewDocumentTypeSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.selectorView;
      SelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      return new ViewDocumentTypeSelectorBinding(rootView, selectorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
