/*
 * Holds typed references to every view of the online_reg_details_layout resource, so callers reach
 * the web view, buttons, cards, scroll container and loader without searching by ID. A binding
 * comes either from inflate, which builds the view tree and passes it to bind, or from bind on an
 * existing tree. bind looks up all eighteen children in a fixed order and builds the binding only
 * when every one is found. Because of that, a constructed instance never holds a null field.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.InformationCardView;
import ru.zenvinex.core.android.views.LoaderView;
import ru.zenvinex.core.android.views.TagLabelView;
import ru.zenvinex.views.ColoredWebView;

public final class GalveRoDetailsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ColoredWebView webView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final InformationCardView infoCard;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TagLabelView tagLabel;

  @NonNull
  public final TextView subheading;

  @NonNull
  public final LoaderView loader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them as given.
   */
  private GalveRoDetailsLayoutBinding(@NonNull FrameLayout root,
      @NonNull ColoredWebView webView, @NonNull ImageView image, @NonNull View divider,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull Button tertiaryButton, @NonNull ToggleButton toggleButton,
      @NonNull Button actionButton, @NonNull CardView card, @NonNull ComposeView composeView,
      @NonNull LinearLayout container, @NonNull NestedScrollView scrollView,
      @NonNull View separator, @NonNull InformationCardView infoCard, @NonNull TextView heading,
      @NonNull TagLabelView tagLabel, @NonNull TextView subheading, @NonNull LoaderView loader) {
    this.root = root;
    this.webView = webView;
    this.image = image;
    this.divider = divider;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.toggleButton = toggleButton;
    this.actionButton = actionButton;
    this.card = card;
    this.composeView = composeView;
    this.container = container;
    this.scrollView = scrollView;
    this.separator = separator;
    this.infoCard = infoCard;
    this.heading = heading;
    this.tagLabel = tagLabel;
    this.subheading = subheading;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static GalveRoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalveRoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(AppLayouts.online_reg_details_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; the one-argument inflate passes
      // false, so that path never reaches this call.
      parent.addView(root);
    }
    // Binding runs after addView, so a missing child throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static GalveRoDetailsLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails the break leaves it holding the ID of the
    // missing view for the error message.
    int id;
    // The labelled block is a shared failure exit: any null lookup breaks out to the throw below,
    // and only a full pass reaches the return inside.
    missingId: {
      id = ViewIds.web_view;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup, so in that case web_view is the ID reported. A view with
      // the right ID but another type fails with ClassCastException instead.
      ColoredWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.tertiary_button;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = ViewIds.toggle_button;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.info_card;
      InformationCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = ViewIds.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = ViewIds.tag_label;
      TagLabelView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = ViewIds.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      id = ViewIds.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all lookups succeed, so a wrong root type shows up
      // as ClassCastException rather than as a missing-view error.
      return new GalveRoDetailsLayoutBinding((FrameLayout) rootView, webView, image, divider,
          primaryButton, secondaryButton, tertiaryButton, toggleButton, actionButton, card,
          composeView, container, scrollView, separator, infoCard, heading, tagLabel, subheading,
          loader);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so only the earliest missing view in the order above is
    // reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
