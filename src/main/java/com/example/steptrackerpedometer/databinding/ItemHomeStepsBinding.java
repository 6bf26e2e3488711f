/*
 * Wraps one inflated item_home_steps row, keeping its root LinearLayout and four child views as
 * typed fields so callers need no repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each child by id in a fixed order, then either returns the
 * instance or throws on the first id it cannot find.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

/**
 * Instances come only from bind, so every public field is set once and is non-null.
 */
public final class ItemHomeStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtMainTitle;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtValue;

  private ItemHomeStepsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView txtMainTitle, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtValue) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtMainTitle = txtMainTitle;
    this.txtSubTitle = txtSubTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind; placing it in a parent is left to the caller
    // unless the attaching inflate overload was used.
    return rootView;
  }

  @NonNull
  public static ItemHomeStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped; use the three-argument form for rows placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through here, so the returned view is the row root rather
    // than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_home_steps, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStepsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtMainTitle;
      AppCompatTextView txtMainTitle = rootView.findViewById(id);
      if (txtMainTitle == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      AppCompatTextView txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtValue;
      AppCompatTextView txtValue = rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root fails this cast even after all
      // four children were found.
      return new ItemHomeStepsBinding((LinearLayout) rootView, imgIcon, txtMainTitle, txtSubTitle,
          txtValue);
    }
    // id still holds the lookup that failed: if txtSubTitle is absent, id is R.id.txtSubTitle, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
