/*
 * Holds the views of the activity_sleep_share layout as final fields: the root LinearLayout and
 * six children (one image view, one LinearLayout and four text views). The two inflate methods
 * hand the resulting root to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind checks the six ids in field order beneath the root and returns a new instance
 * only if every view is there; otherwise it throws with the first missing id's resource name.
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

public final class ActivitySleepShareBinding implements ViewBinding {
  /**
   * The view bind was given; getRoot returns it, while the public fields only reach its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgShareSleep;

  @NonNull
  public final LinearLayout relativeShareSleep;

  @NonNull
  public final AppCompatTextView txtShareDateSleep;

  @NonNull
  public final AppCompatTextView txtShareTotalMl;

  @NonNull
  public final AppCompatTextView txtStartEndTime;

  @NonNull
  public final AppCompatTextView txtTotalSleepTime;

  /**
   * Private constructor; bind is the only caller and has already ensured each view is non-null.
   */
  private ActivitySleepShareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgShareSleep, @NonNull LinearLayout relativeShareSleep,
      @NonNull AppCompatTextView txtShareDateSleep, @NonNull AppCompatTextView txtShareTotalMl,
      @NonNull AppCompatTextView txtStartEndTime, @NonNull AppCompatTextView txtTotalSleepTime) {
    this.rootView = rootView;
    this.imgShareSleep = imgShareSleep;
    this.relativeShareSleep = relativeShareSleep;
    this.txtShareDateSleep = txtShareDateSleep;
    this.txtShareTotalMl = txtShareTotalMl;
    this.txtStartEndTime = txtStartEndTime;
    this.txtTotalSleepTime = txtTotalSleepTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so this call returns its root, not the parent, for
    // bind. The parent only lends layout parameters, and attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_sleep_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with imgShareSleep present and relativeShareSleep absent, id already holds the
    // relativeShareSleep id when the break happens, and the four text views are not searched.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgShareSleep;
      AppCompatImageView imgShareSleep = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgShareSleep);
      if (imgShareSleep == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.relativeShareSleep;
      LinearLayout relativeShareSleep = rootView.findViewById(com.zdwx.pedometer.counter.R.id.relativeShareSleep);
      if (relativeShareSleep == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtShareDateSleep;
      AppCompatTextView txtShareDateSleep = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtShareDateSleep);
      if (txtShareDateSleep == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtShareTotalMl;
      AppCompatTextView txtShareTotalMl = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtShareTotalMl);
      if (txtShareTotalMl == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtStartEndTime;
      AppCompatTextView txtStartEndTime = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtStartEndTime);
      if (txtStartEndTime == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalSleepTime;
      AppCompatTextView txtTotalSleepTime = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtTotalSleepTime);
      if (txtTotalSleepTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all the lookups but fails this cast with
      // ClassCastException.
      return new ActivitySleepShareBinding((LinearLayout) rootView, imgShareSleep,
          relativeShareSleep, txtShareDateSleep, txtShareTotalMl, txtStartEndTime,
          txtTotalSleepTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
