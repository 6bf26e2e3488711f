/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes four AppCompatImageView
 * children and two LinearLayout children as final fields, so callers look each view up only once.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds the six views
 * by ID in a fixed order and calls the private constructor only when all six are present. The
 * first view not found stops the search and throws a NullPointerException that carries that ID's
 * resource name.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class FragmentProfileGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgDoneFemale;

  @NonNull
  public final AppCompatImageView imgDoneMale;

  @NonNull
  public final AppCompatImageView imgProfileFemale;

  @NonNull
  public final AppCompatImageView imgProfileMale;

  @NonNull
  public final LinearLayout llProfileFemale;

  @NonNull
  public final LinearLayout llProfileMale;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private FragmentProfileGenderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgDoneFemale, @NonNull AppCompatImageView imgDoneMale,
      @NonNull AppCompatImageView imgProfileFemale, @NonNull AppCompatImageView imgProfileMale,
      @NonNull LinearLayout llProfileFemale, @NonNull LinearLayout llProfileMale) {
    this.rootView = rootView;
    this.imgDoneFemale = imgDoneFemale;
    this.imgDoneMale = imgDoneMale;
    this.imgProfileFemale = imgProfileFemale;
    this.imgProfileMale = imgProfileMale;
    this.llProfileFemale = llProfileFemale;
    this.llProfileMale = llProfileMale;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still derive layout params
    // from it, while attachment happens once, below; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_profile_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileGenderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed;
    // if imgDoneFemale is found but imgDoneMale is not, id equals the imgDoneMale ID and the
    // message names it.
    int id;
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgDoneFemale;
      AppCompatImageView imgDoneFemale = rootView.findViewById(id);
      if (imgDoneFemale == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgDoneMale;
      AppCompatImageView imgDoneMale = rootView.findViewById(id);
      if (imgDoneMale == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgProfileFemale;
      AppCompatImageView imgProfileFemale = rootView.findViewById(id);
      if (imgProfileFemale == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgProfileMale;
      AppCompatImageView imgProfileMale = rootView.findViewById(id);
      if (imgProfileMale == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llProfileFemale;
      LinearLayout llProfileFemale = rootView.findViewById(id);
      if (llProfileFemale == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llProfileMale;
      LinearLayout llProfileMale = rootView.findViewById(id);
      if (llProfileMale == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentProfileGenderBinding((LinearLayout) rootView, imgDoneFemale, imgDoneMale,
          imgProfileFemale, imgProfileMale, llProfileFemale, llProfileMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
