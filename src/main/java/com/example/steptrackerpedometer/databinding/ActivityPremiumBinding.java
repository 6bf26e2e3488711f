/*
 * Gives typed, non-null references to nine views of the activity_premium layout, plus its
 * LinearLayout root. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each view by id and runs the private constructor only when every lookup succeeds, so a binding
 * object never holds a partial set of views. Callers that already have an inflated tree can skip
 * inflate and call bind directly.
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

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * The root of the tree that was passed to bind, exposed only through getRoot from the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout ll12Month;

  @NonNull
  public final LinearLayout ll3Month;

  @NonNull
  public final LinearLayout ll6Month;

  @NonNull
  public final LinearLayout llPremium;

  @NonNull
  public final AppCompatTextView txt12MonthPrice;

  @NonNull
  public final AppCompatTextView txt3MonthPrice;

  @NonNull
  public final AppCompatTextView txt6MonthPrice;

  @NonNull
  public final AppCompatTextView txtContinueBtn;

  private ActivityPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout ll12Month,
      @NonNull LinearLayout ll3Month, @NonNull LinearLayout ll6Month,
      @NonNull LinearLayout llPremium, @NonNull AppCompatTextView txt12MonthPrice,
      @NonNull AppCompatTextView txt3MonthPrice, @NonNull AppCompatTextView txt6MonthPrice,
      @NonNull AppCompatTextView txtContinueBtn) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ll12Month = ll12Month;
    this.ll3Month = ll3Month;
    this.ll6Month = ll6Month;
    this.llPremium = llPremium;
    this.txt12MonthPrice = txt12MonthPrice;
    this.txt3MonthPrice = txt3MonthPrice;
    this.txt6MonthPrice = txt6MonthPrice;
    this.txtContinueBtn = txtContinueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_* attributes on the root element of the XML have no container to
    // resolve against and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the value
    // returned is the inflated root and not the parent; parent only supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // that was not found. The checks run in this fixed order and stop at the first failure.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgClose;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.ll12Month;
      LinearLayout ll12Month = rootView.findViewById(id);
      if (ll12Month == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.ll3Month;
      LinearLayout ll3Month = rootView.findViewById(id);
      if (ll3Month == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.ll6Month;
      LinearLayout ll6Month = rootView.findViewById(id);
      if (ll6Month == null) {
        break missingId;
      }

      id = R.id.llPremium;
      LinearLayout llPremium = rootView.findViewById(id);
      if (llPremium == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txt12MonthPrice;
      AppCompatTextView txt12MonthPrice = rootView.findViewById(id);
      if (txt12MonthPrice == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txt3MonthPrice;
      AppCompatTextView txt3MonthPrice = rootView.findViewById(id);
      if (txt3MonthPrice == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txt6MonthPrice;
      AppCompatTextView txt6MonthPrice = rootView.findViewById(id);
      if (txt6MonthPrice == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtContinueBtn;
      AppCompatTextView txtContinueBtn = rootView.findViewById(id);
      if (txtContinueBtn == null) {
        break missingId;
      }

      // Reached only if all nine views were found. The cast requires the root of the tree to be a
      // LinearLayout.
      return new ActivityPremiumBinding((LinearLayout) rootView, imgClose, ll12Month, ll3Month,
          ll6Month, llPremium, txt12MonthPrice, txt3MonthPrice, txt6MonthPrice, txtContinueBtn);
    }
    // Turns the failing numeric id into its resource name in package:type/entry form for the
    // message; for example, a layout without txtContinueBtn passes eight checks and reports that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
