/*
 * Binds a layout whose root is a LinearLayout and exposes one NumberPicker child as a final field.
 * Both inflate overloads build the tree and pass its root to bind, which finds the picker by ID or
 * throws a NullPointerException naming the missing resource.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class FragmentProfileLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerLanguages;

  private FragmentProfileLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerLanguages) {
    this.rootView = rootView;
    this.pickerLanguages = pickerLanguages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_language, parent, false);
    // Requires a non-null parent when attachToParent is true; the inflater was told not to attach,
    // so the view is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.pickerLanguages;
      NumberPicker pickerLanguages = rootView.findViewById(id);
      if (pickerLanguages == null) {
        break missingId;
      }

      return new FragmentProfileLanguageBinding((LinearLayout) rootView, pickerLanguages);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
