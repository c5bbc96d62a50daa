/*
 * Maps a coverage block view tree to a binding with its card, icon, title and description. The
 * card root is taken by cast, and the three children are found by id in a fixed order. The first
 * absent child ends the bind with a NullPointerException that names its id. It can bind a freshly
 * inflated layout or an existing block view handed over by another binding.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.design.components.IconViewWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the coverage_block layout. It is also used to bind each coverage block
 * included in ValneRelBsLayoutBinding.
 */
public final class CoverageBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final TextView coverageDescriptionView;

  @NonNull
  public final IconViewWidget coverageIconView;

  @NonNull
  public final TextView coverageTitleView;

  /**
   * Private; bind builds every instance, so rootView and contentCard are always the same CardView.
   */
  private CoverageBlockBinding(@NonNull CardView rootView, @NonNull CardView contentCard,
      @NonNull TextView coverageDescriptionView, @NonNull IconViewWidget coverageIconView,
      @NonNull TextView coverageTitleView) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.coverageDescriptionView = coverageDescriptionView;
    this.coverageIconView = coverageIconView;
    this.coverageTitleView = coverageTitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverageBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(AppLayouts.coverage_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverageBlockBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first id that was not found.
    int id;
    missingId: {
      // The root is cast, not searched for, because child lookups skip the root. A view passed in
      // from an including layout must itself be a CardView, or this throws ClassCastException
      // before any child is checked.
      CardView contentCard = (CardView) rootView;

      // Lookups search below the given root only, so titles or icons with the same ids elsewhere
      // in a larger tree are not picked up unless they sit inside this block.
      id = ViewIds.coverageDescriptionView;
      TextView coverageDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (coverageDescriptionView == null) {
        break missingId;
      }

      id = ViewIds.coverageIconView;
      IconViewWidget coverageIconView = ViewBindings.findChildViewById(rootView, id);
      if (coverageIconView == null) {
        break missingId;
      }

      id = ViewIds.coverageTitleView;
      TextView coverageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (coverageTitleView == null) {
        break missingId;
      }

      return new CoverageBlockBinding((CardView) rootView, contentCard, coverageDescriptionView,
          coverageIconView, coverageTitleView);
    }
    // The id is resolved through the block's own resources, so the message names the child id that
    // is missing, for example coverageTitleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
