/*
 * Binds the delay_coverage_bs_layout tree, rooted at a FrameLayout, into fields for its buttons,
 * texts, loader, tag label and two nested coverage blocks. bind looks up eleven ids in a fixed
 * order. For each coverage block it finds the included view and passes it to
 * CoverageBlockBinding.bind, so each block gets its own typed fields. A missing view at either
 * level ends in a NullPointerException naming its id.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.core.android.views.TagLabelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ValneRelBsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * A nested binding, not a view; its getRoot is the block's CardView, and its fields are that
   * block's own children.
   */
  @NonNull
  public final CoverageBlockBinding firstCoverageBlock;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LoaderView delayLoaderView;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TagLabelView tagLabelView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final CoverageBlockBinding secondCoverageBlock;

  /**
   * Private; bind is the only caller, and it passes the nested bindings, not the raw block views.
   */
  private ValneRelBsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionButton, @NonNull CoverageBlockBinding firstCoverageBlock,
      @NonNull TextView footerView, @NonNull TextView headerView, @NonNull View dividerView,
      @NonNull LoaderView delayLoaderView, @NonNull ToggleButton toggleButton,
      @NonNull TextView detailView, @NonNull TagLabelView tagLabelView, @NonNull TextView priceView,
      @NonNull CoverageBlockBinding secondCoverageBlock) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstCoverageBlock = firstCoverageBlock;
    this.footerView = footerView;
    this.headerView = headerView;
    this.dividerView = dividerView;
    this.delayLoaderView = delayLoaderView;
    this.toggleButton = toggleButton;
    this.detailView = detailView;
    this.tagLabelView = tagLabelView;
    this.priceView = priceView;
    this.secondCoverageBlock = secondCoverageBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValneRelBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValneRelBsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(AppLayouts.delay_coverage_bs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValneRelBsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first id that was not found.
    int id;
    // Lookups stop at the first absent id. If dividerView and priceView are both missing, the
    // message names dividerView.
    missingId: {
      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.firstCoverageBlock;
      // Found as a plain View, since only its presence is checked here; the nested bind below
      // casts it to CardView and checks its three children.
      View firstCoverageBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstCoverageBlock == null) {
        break missingId;
      }
      // If the block lacks a child, this nested bind throws its own NullPointerException naming
      // that child, before secondCoverageBlock is looked up. The id set above is not used on that
      // path.
      CoverageBlockBinding binding_firstCoverageBlock = CoverageBlockBinding.bind(firstCoverageBlock);

      id = ViewIds.secondCoverageBlock;
      View secondCoverageBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondCoverageBlock == null) {
        break missingId;
      }
      // The second block is bound separately from the first, so each CoverageBlockBinding searches
      // only inside its own block.
      CoverageBlockBinding binding_secondCoverageBlock = CoverageBlockBinding.bind(secondCoverageBlock);

      id = ViewIds.delayLoaderView;
      LoaderView delayLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (delayLoaderView == null) {
        break missingId;
      }

      id = ViewIds.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.tagLabelView;
      TagLabelView tagLabelView = ViewBindings.findChildViewById(rootView, id);
      if (tagLabelView == null) {
        break missingId;
      }

      id = ViewIds.coverageTitleView;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups and both nested binds succeed; a
      // root of another type throws ClassCastException here.
      return new ValneRelBsLayoutBinding((FrameLayout) rootView, actionButton,
          binding_firstCoverageBlock, footerView, headerView, dividerView, delayLoaderView,
          toggleButton, detailView, tagLabelView, priceView, binding_secondCoverageBlock);
    }
    // Covers only ids checked directly in this method; failures inside a coverage block come from
    // CoverageBlockBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
