/*
 * Binds an item_monthly_report card, whose root is a CardView holding a date text and a
 * total-steps text. The inflate overloads create the tree and pass it to bind. bind looks up the
 * two children in order and returns the instance once both are found, or throws naming the first
 * id it cannot find.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ItemMonthlyReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtTotalSteps;

  private ItemMonthlyReportBinding(@NonNull CardView rootView, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtTotalSteps) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtTotalSteps = txtTotalSteps;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Root is a CardView here, not a LinearLayout like the other item bindings.
    return rootView;
  }

  @NonNull
  public static ItemMonthlyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the card's layout_ attributes unused, including any margins set on the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, when given, only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_monthly_report, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txtDate;
      AppCompatTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // Resolved through a fully qualified R class rather than the imported one; the layout must
      // carry this exact value.
      id = com.zdwx.pedometer.counter.R.id.txtTotalSteps;
      AppCompatTextView txtTotalSteps = rootView.findViewById(id);
      if (txtTotalSteps == null) {
        break missingId;
      }

      // The cast requires item_monthly_report's root element to be a CardView.
      return new ItemMonthlyReportBinding((CardView) rootView, txtDate, txtTotalSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If txtDate is missing, that id is reported even if txtTotalSteps is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
