/*
 * Binds eight child views of a receipts list layout into final fields: a tag label, an icon, a
 * title, a recycler view, a footer text, two ConstraintLayout groups and a barrier. bind resolves
 * them under the given root in a fixed order and throws naming the first missing id. inflate
 * attaches the layout to a parent and binds that parent as root. The recycler view is only exposed
 * here; no adapter or layout manager is set on it in this code.
 */
package ru.zenvinex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutRes;
import app.ids.ViewIds;
import ru.zenvinex.core.android.views.TagLabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewReceiptsListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Group and Barrier are ConstraintLayout helpers, yet they are looked up like views, and each
   * must exist for bind to succeed.
   */
  @NonNull
  public final Group footerGroup;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TagLabelView tagLabel;

  /**
   * Parameters follow bind's lookup order, which differs from field declaration order. The two
   * Group and two TextView parameters share types, so a positional swap would compile and mix them
   * up.
   */
  private ViewReceiptsListBinding(@NonNull View rootView, @NonNull TagLabelView tagLabel,
      @NonNull Group headerGroup, @NonNull RecyclerView recyclerView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull Barrier barrier, @NonNull TextView footerText,
      @NonNull Group footerGroup) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.footerGroup = footerGroup;
    this.footerText = footerText;
    this.headerGroup = headerGroup;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.tagLabel = tagLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiptsListBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // The tag label is checked first, so its absence hides any other missing id in this layout
      // until it is restored.
      id = ViewIds.receiptsTag;
      TagLabelView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = ViewIds.receiptsHeaderGroup;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = ViewIds.receiptsRecycler;
      // The result is cast to RecyclerView on assignment. A view of another class with this id
      // throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.receiptsIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.receiptsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.receiptsBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.receiptsFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.receiptsFooterGroup;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      return new ViewReceiptsListBinding(rootView, tagLabel, headerGroup, recyclerView, icon,
          titleText, barrier, footerText, footerGroup);
    }
    // Reached only through a break, with id still set to the receipts id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewReceiptsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutRes.viewReceiptsList, parent);
    return bind(parent);
  }
}
