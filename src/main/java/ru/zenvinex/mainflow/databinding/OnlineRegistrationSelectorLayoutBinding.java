/*
 * Binds the online_selvevia_selector_layout, a ConstraintLayout holding a RecyclerView list and a
 * message TextView. Callers get the binding from inflate or bind. bind finds both children in
 * order and throws a NullPointerException naming the first one absent, so a returned binding
 * always has both.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

public final class OnlineRegistrationSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView message;

  private OnlineRegistrationSelectorLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull TextView message) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineRegistrationSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineRegistrationSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, when present, sets layout params only. The view is added to it
    // afterwards only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppLayouts.online_selvevia_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineRegistrationSelectorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view is checked first, so if both children are missing the error names it and not
      // message.
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups pass; another root type
      // throws ClassCastException.
      return new OnlineRegistrationSelectorLayoutBinding((ConstraintLayout) rootView, recyclerView,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
