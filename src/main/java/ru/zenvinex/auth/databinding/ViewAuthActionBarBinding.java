/*
 * Binds the three views of the auth action bar layout, which inflate places directly into a given
 * parent rather than under a root of its own. Because of that, inflate binds the parent itself,
 * and rootView is that parent container rather than a view created from the layout. bind then
 * finds logoImage, titleText and subtitleText by id and throws a NullPointerException naming the
 * first one that is absent.
 */
package ru.zenvinex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class ViewAuthActionBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ViewAuthActionBarBinding(@NonNull View rootView, @NonNull ImageView logoImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added straight into it and the bind
    // below runs on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to the parent.
    inflater.inflate(R.layout.view_auth_action_bar, parent);
    // Binding the parent works because the inflated views are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewAuthActionBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ViewAuthActionBarBinding(rootView, logoImage, titleText, subtitleText);
    }
    // Reached only by a break, so id holds the first failed lookup, for example subtitleText when
    // logoImage and titleText were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
