/*
 * Binds the fragment_profile layout to a holder of nineteen child views: two images, nine
 * LinearLayout rows, three SwitchCompat toggles and five text views. Inflate produces an
 * unattached tree, attaches it only on request, and passes it to bind. Bind walks the IDs in a
 * fixed order and builds the holder only after all of them are found. A missing ID stops the walk
 * and throws NullPointerException with that ID's resource name. Nothing here sets listeners,
 * checked states or text; callers do that through the public fields.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root view handed to bind and exposed through getRoot; every child field is found by searching
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSyncData;

  @NonNull
  public final AppCompatImageView imgSyncMore;

  /**
   * The rows are typed LinearLayout; if the view under one of these IDs is another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llAchievement;

  @NonNull
  public final LinearLayout llBackupAndRestore;

  @NonNull
  public final LinearLayout llDeviceSetting;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llInstruction;

  @NonNull
  public final LinearLayout llPrivacyLink;

  @NonNull
  public final LinearLayout llProfileHistory;

  @NonNull
  public final LinearLayout llRemoveAd;

  @NonNull
  public final LinearLayout llSwitchMode;

  /**
   * The switch fields hold references only, so their checked state is whatever the inflated layout
   * gives them until a caller changes it.
   */
  @NonNull
  public final SwitchCompat switchDarkLightMode;

  @NonNull
  public final SwitchCompat switchGoogleFit;

  @NonNull
  public final SwitchCompat switchWaterDrink;

  @NonNull
  public final AppCompatTextView txtLastSync;

  @NonNull
  public final AppCompatTextView txtSyncEmail;

  @NonNull
  public final AppCompatTextView txtTotalDistance;

  @NonNull
  public final AppCompatTextView txtTotalKCAL;

  @NonNull
  public final AppCompatTextView txtTotalSteps;

  /**
   * Private, so instances come only from bind, which makes sure all nineteen arguments are
   * non-null before this runs.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSyncData, @NonNull AppCompatImageView imgSyncMore,
      @NonNull LinearLayout llAchievement, @NonNull LinearLayout llBackupAndRestore,
      @NonNull LinearLayout llDeviceSetting, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llInstruction, @NonNull LinearLayout llPrivacyLink,
      @NonNull LinearLayout llProfileHistory, @NonNull LinearLayout llRemoveAd,
      @NonNull LinearLayout llSwitchMode, @NonNull SwitchCompat switchDarkLightMode,
      @NonNull SwitchCompat switchGoogleFit, @NonNull SwitchCompat switchWaterDrink,
      @NonNull AppCompatTextView txtLastSync, @NonNull AppCompatTextView txtSyncEmail,
      @NonNull AppCompatTextView txtTotalDistance, @NonNull AppCompatTextView txtTotalKCAL,
      @NonNull AppCompatTextView txtTotalSteps) {
    this.rootView = rootView;
    this.imgSyncData = imgSyncData;
    this.imgSyncMore = imgSyncMore;
    this.llAchievement = llAchievement;
    this.llBackupAndRestore = llBackupAndRestore;
    this.llDeviceSetting = llDeviceSetting;
    this.llFeedback = llFeedback;
    this.llInstruction = llInstruction;
    this.llPrivacyLink = llPrivacyLink;
    this.llProfileHistory = llProfileHistory;
    this.llRemoveAd = llRemoveAd;
    this.llSwitchMode = llSwitchMode;
    this.switchDarkLightMode = switchDarkLightMode;
    this.switchGoogleFit = switchGoogleFit;
    this.switchWaterDrink = switchWaterDrink;
    this.txtLastSync = txtLastSync;
    this.txtSyncEmail = txtSyncEmail;
    this.txtTotalDistance = txtTotalDistance;
    this.txtTotalKCAL = txtTotalKCAL;
    this.txtTotalSteps = txtTotalSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, with no parent layout params; the caller attaches it if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. With true, inflate would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // The attach is done by hand after inflating; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the success path: each break exits straight to the lines after the block,
    // with id set to the lookup that failed.
    missingId: {
      // The order of lookups decides which ID is reported: the first missing one in this sequence
      // wins.
      id = com.zdwx.pedometer.counter.R.id.imgSyncData;
      AppCompatImageView imgSyncData = rootView.findViewById(id);
      if (imgSyncData == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgSyncMore;
      AppCompatImageView imgSyncMore = rootView.findViewById(id);
      if (imgSyncMore == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAchievement;
      LinearLayout llAchievement = rootView.findViewById(id);
      if (llAchievement == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llBackupAndRestore;
      LinearLayout llBackupAndRestore = rootView.findViewById(id);
      if (llBackupAndRestore == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llDeviceSetting;
      LinearLayout llDeviceSetting = rootView.findViewById(id);
      if (llDeviceSetting == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llFeedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llInstruction;
      LinearLayout llInstruction = rootView.findViewById(id);
      if (llInstruction == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llPrivacyLink;
      LinearLayout llPrivacyLink = rootView.findViewById(id);
      if (llPrivacyLink == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llProfileHistory;
      LinearLayout llProfileHistory = rootView.findViewById(id);
      if (llProfileHistory == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llRemoveAd;
      LinearLayout llRemoveAd = rootView.findViewById(id);
      if (llRemoveAd == null) {
        break missingId;
      }

      id = R.id.llSwitchMode;
      LinearLayout llSwitchMode = rootView.findViewById(id);
      if (llSwitchMode == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.switchDarkLightMode;
      SwitchCompat switchDarkLightMode = rootView.findViewById(id);
      if (switchDarkLightMode == null) {
        break missingId;
      }

      id = R.id.switchGoogleFit;
      // Worked case: if the first twelve lookups succeed and this one returns null, id holds the
      // switchGoogleFit ID. The six later lookups never run, and the exception names
      // switchGoogleFit.
      SwitchCompat switchGoogleFit = rootView.findViewById(id);
      if (switchGoogleFit == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.switchWaterDrink;
      SwitchCompat switchWaterDrink = rootView.findViewById(id);
      if (switchWaterDrink == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtLastSync;
      AppCompatTextView txtLastSync = rootView.findViewById(id);
      if (txtLastSync == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSyncEmail;
      AppCompatTextView txtSyncEmail = rootView.findViewById(id);
      if (txtSyncEmail == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalDistance;
      AppCompatTextView txtTotalDistance = rootView.findViewById(id);
      if (txtTotalDistance == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalKCAL;
      AppCompatTextView txtTotalKCAL = rootView.findViewById(id);
      if (txtTotalKCAL == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalSteps;
      // This is the last check; a null here still reports txtTotalSteps even though all eighteen
      // earlier views were found.
      AppCompatTextView txtTotalSteps = rootView.findViewById(id);
      if (txtTotalSteps == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's root element to be one; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentProfileBinding((LinearLayout) rootView, imgSyncData, imgSyncMore,
          llAchievement, llBackupAndRestore, llDeviceSetting, llFeedback, llInstruction,
          llPrivacyLink, llProfileHistory, llRemoveAd, llSwitchMode, switchDarkLightMode,
          switchGoogleFit, switchWaterDrink, txtLastSync, txtSyncEmail, txtTotalDistance, txtTotalKCAL,
          txtTotalSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so callers never get partial references; this unchecked
    // exception also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
