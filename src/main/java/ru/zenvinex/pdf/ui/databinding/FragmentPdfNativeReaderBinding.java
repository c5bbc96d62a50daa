/*
 * Binds a LinearLayout root to four required children: a ZoomRecyclerView, a MaterialToolbar, a
 * LoaderView and a FrameLayout. Both inflate overloads end in bind, which looks each child up by
 * id in that order. It builds the binding only when all four are found, and otherwise reports the
 * first missing one by resource name in a NullPointerException.
 */
package ru.zenvinex.pdf.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import hl0.PdfIds;
import hl0.PdfLayouts;

import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.pdf.ui.tools.ZoomRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPdfNativeReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomRecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LoaderView loaderView;

  @NonNull
  public final FrameLayout container;

  private FragmentPdfNativeReaderBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomRecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
      @NonNull LoaderView loaderView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.loaderView = loaderView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfNativeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfNativeReaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(PdfLayouts.fragment_pdf_native_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfNativeReaderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Each lookup records its id first, so a break reports exactly the child that failed. For
    // example, if recycler_view and toolbar are found but loader_view is not, the message names
    // loader_view and container is never searched.
    missingId: {
      id = PdfIds.recycler_view;
      ZoomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = PdfIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = PdfIds.loader_view;
      LoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = PdfIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is of
      // another type.
      return new FragmentPdfNativeReaderBinding((LinearLayout) rootView, recyclerView, toolbar,
          loaderView, container);
    }
    // getResourceName turns the recorded id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
