/*
 * Binds the passenger_full_name_merge layout, whose views are merged straight into a
 * caller-supplied parent instead of having a root of their own. inflate adds the layout's children
 * to that parent and then binds the parent itself, so getRoot returns the parent. bind requires
 * the first name, last name and patronymic inputs, a hint TextView and a SwitchCompat, looked up
 * in that order.
 */
package ru.zenvinex.mainflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.mainflow.AppLayouts;
import app.mainflow.ViewIds;

import ru.zenvinex.core.android.views.TextInputView;

public final class PassengerFullNameMergeBinding implements ViewBinding {
  /**
   * Typed only as View because, with a merged layout, the root is whatever container the views
   * were added to.
   */
  @NonNull
  private final View root;

  @NonNull
  public final TextInputView firstNameInput;

  @NonNull
  public final TextInputView lastNameInput;

  @NonNull
  public final TextInputView patronymicInput;

  @NonNull
  public final TextView hint;

  @NonNull
  public final SwitchCompat toggle;

  private PassengerFullNameMergeBinding(@NonNull View root, @NonNull TextInputView firstNameInput,
      @NonNull TextInputView lastNameInput, @NonNull TextInputView patronymicInput,
      @NonNull TextView hint, @NonNull SwitchCompat toggle) {
    this.root = root;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.patronymicInput = patronymicInput;
    this.hint = hint;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * There is no parent-less overload, because the merged views need a container to land in.
   */
  @NonNull
  public static PassengerFullNameMergeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly since NonNull is not enforced at run time; failing here names parent
    // instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout requires; the layout's
    // views become children of parent.
    inflater.inflate(AppLayouts.passenger_full_name_merge, parent);
    // Binds parent, not the inflate result, so the lookups search the newly added children. If
    // parent already held views with the same IDs, the first match among its children is used.
    return bind(parent);
  }

  @NonNull
  public static PassengerFullNameMergeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.first_name_input;
      TextInputView firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = ViewIds.last_name_input;
      TextInputView lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = ViewIds.patronymic_input;
      TextInputView patronymicInput = ViewBindings.findChildViewById(rootView, id);
      if (patronymicInput == null) {
        break missingId;
      }

      id = ViewIds.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = ViewIds.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // No cast here: rootView is stored as given, whatever its type.
      return new PassengerFullNameMergeBinding(rootView, firstNameInput, lastNameInput,
          patronymicInput, hint, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
