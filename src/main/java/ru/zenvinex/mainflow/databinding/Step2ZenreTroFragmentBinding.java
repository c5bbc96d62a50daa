/*
 * Binds a screen built from the step2_priority_support_fragment layout. Its FrameLayout root holds
 * a ColoredWebView, a content container, a divider, a toggle button and a plain button, a title, a
 * LoaderView, two RecyclerViews and three text views for description, price and footer. inflate
 * creates the tree, bind resolves the twelve children in a fixed order, and the private
 * constructor only stores them. A binding therefore exists only when every one of those views was
 * found; otherwise bind throws a NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.views.ColoredWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Step2ZenreTroFragmentBinding
    implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ColoredWebView webView;

  /**
   * Resolved from the contentContainer ID.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View dividerView;

  /**
   * Resolved from the primaryButton ID, so that view must be a ToggleButton in this layout. The
   * plain button field comes from secondaryButton.
   */
  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LoaderView loaderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView footerView;

  private Step2ZenreTroFragmentBinding(@NonNull FrameLayout rootLayout,
      @NonNull ColoredWebView webView, @NonNull FrameLayout containerLayout,
      @NonNull View dividerView, @NonNull ToggleButton toggleButton, @NonNull Button button,
      @NonNull TextView titleView, @NonNull LoaderView loaderView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull TextView descriptionView, @NonNull TextView priceView,
      @NonNull TextView footerView) {
    this.rootLayout = rootLayout;
    this.webView = webView;
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.toggleButton = toggleButton;
    this.button = button;
    this.titleView = titleView;
    this.loaderView = loaderView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.descriptionView = descriptionView;
    this.priceView = priceView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static Step2ZenreTroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step2ZenreTroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is step2_priority_support_fragment, and every view bound below must
    // be present in it.
    View root = inflater.inflate(AppLayouts.step2_priority_support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step2ZenreTroFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so a break always carries the ID that was not
      // found.
      id = ViewIds.webView;
      ColoredWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      // findChildViewById is generic, so the declared ToggleButton type is an implicit cast. A
      // view of another class under this ID throws ClassCastException instead of the missing-view
      // error.
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.loaderView;
      LoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The two RecyclerViews differ only by ID, recyclerView and then secondRecyclerView, so
      // swapping the IDs would swap which list each field refers to.
      id = ViewIds.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ViewIds.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The root is cast to FrameLayout only now, after
      // all twelve lookups pass.
      return new Step2ZenreTroFragmentBinding((FrameLayout) rootView, webView, containerLayout, dividerView, toggleButton, button, titleView, loaderView, recyclerView, secondRecyclerView, descriptionView, priceView, footerView);
    }
    // For a layout lacking only footerView, all eleven earlier lookups succeed and the message
    // names the footerView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
