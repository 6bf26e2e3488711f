/*
 * Binds an item_seel_all_data row, whose root LinearLayout holds a header LinearLayout and six
 * text views for titles, date, time and step counts. The inflate overloads create the tree and
 * pass it to bind. bind finds each child in a fixed order and returns the instance once all seven
 * are present. Otherwise it throws naming the first id it could not find.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ItemSeelAllDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only its presence is checked by bind; showing or hiding the header is up to the caller.
   */
  @NonNull
  public final LinearLayout llHeaderView;

  @NonNull
  public final AppCompatTextView txtHourlySteps;

  @NonNull
  public final AppCompatTextView txtMainTitle;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTodayDate;

  @NonNull
  public final AppCompatTextView txtTotalSteps;

  private ItemSeelAllDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeaderView, @NonNull AppCompatTextView txtHourlySteps,
      @NonNull AppCompatTextView txtMainTitle, @NonNull AppCompatTextView txtTime,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTodayDate,
      @NonNull AppCompatTextView txtTotalSteps) {
    this.rootView = rootView;
    this.llHeaderView = llHeaderView;
    this.txtHourlySteps = txtHourlySteps;
    this.txtMainTitle = txtMainTitle;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtTodayDate = txtTodayDate;
    this.txtTotalSteps = txtTotalSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to bind.
    return rootView;
  }

  @NonNull
  public static ItemSeelAllDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout_ attributes on the root are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeelAllDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the view returned is the row root; the
    // parent supplies only layout params.
    View root = inflater.inflate(R.layout.item_seel_all_data, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeelAllDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findViewById includes the root itself, so each of these ids may match the root or any
      // descendant.
      id = R.id.llHeaderView;
      LinearLayout llHeaderView = rootView.findViewById(id);
      if (llHeaderView == null) {
        break missingId;
      }

      id = R.id.txtHourlySteps;
      AppCompatTextView txtHourlySteps = rootView.findViewById(id);
      if (txtHourlySteps == null) {
        break missingId;
      }

      id = R.id.txtMainTitle;
      AppCompatTextView txtMainTitle = rootView.findViewById(id);
      if (txtMainTitle == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // This id and the next two are read through a fully qualified R class rather than the
      // imported one, so the layout must carry those exact values.
      id = com.zdwx.pedometer.counter.R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayDate;
      AppCompatTextView txtTodayDate = rootView.findViewById(id);
      if (txtTodayDate == null) {
        break missingId;
      }

      // The last check: reaching the constructor below means all seven lookups returned non-null.
      id = com.zdwx.pedometer.counter.R.id.txtTotalSteps;
      AppCompatTextView txtTotalSteps = rootView.findViewById(id);
      if (txtTotalSteps == null) {
        break missingId;
      }

      // Succeeds only when the root element is a LinearLayout; otherwise the cast throws.
      return new ItemSeelAllDataBinding((LinearLayout) rootView, llHeaderView, txtHourlySteps,
          txtMainTitle, txtTime, txtTitle, txtTodayDate, txtTotalSteps);
    }
    // id names the first failed lookup: if llHeaderView is absent, it is reported even when every
    // text view is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
