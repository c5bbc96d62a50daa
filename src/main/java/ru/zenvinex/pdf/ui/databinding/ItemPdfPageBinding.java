/*
 * Binds a MaterialCardView root to its single ImageView child found by id. inflate routes through
 * bind, which throws a NullPointerException naming that id when the child is absent.
 */
package ru.zenvinex.pdf.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import hl0.PdfIds;
import hl0.PdfLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPdfPageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView pageImage;

  private ItemPdfPageBinding(@NonNull MaterialCardView rootView, @NonNull ImageView pageImage) {
    this.rootView = rootView;
    this.pageImage = pageImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself, which bind casts. Attaching to a
    // parent happens only on request and needs a non-null parent.
    View root = inflater.inflate(PdfLayouts.item_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = PdfIds.page_image;
      ImageView pageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
        break missingId;
      }

      // Reached only when the image was found. The cast throws ClassCastException if the root is
      // not a MaterialCardView.
      return new ItemPdfPageBinding((MaterialCardView) rootView, pageImage);
    }
    // With a single lookup, id can only be page_image here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
