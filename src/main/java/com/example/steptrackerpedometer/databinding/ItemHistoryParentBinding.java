/*
 * Binds a history group item: a LinearLayout root holding a checkbox, a header LinearLayout, a
 * nested RecyclerView and two text views for the date and total steps. inflate creates the layout
 * and forwards its root to bind. bind looks up the five children in order. It returns a binding
 * when all are present and otherwise throws a NullPointerException naming the first missing id.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ItemHistoryParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox historyCheckBox;

  @NonNull
  public final LinearLayout llHeaderView;

  @NonNull
  public final RecyclerView rvHistoryChild;

  @NonNull
  public final AppCompatTextView txtTodayDate;

  @NonNull
  public final AppCompatTextView txtTotalSteps;

  private ItemHistoryParentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox historyCheckBox, @NonNull LinearLayout llHeaderView,
      @NonNull RecyclerView rvHistoryChild, @NonNull AppCompatTextView txtTodayDate,
      @NonNull AppCompatTextView txtTotalSteps) {
    this.rootView = rootView;
    this.historyCheckBox = historyCheckBox;
    this.llHeaderView = llHeaderView;
    this.rvHistoryChild = rvHistoryChild;
    this.txtTodayDate = txtTodayDate;
    this.txtTotalSteps = txtTotalSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root instead of parent, so bind
    // searches the new tree.
    View root = inflater.inflate(R.layout.item_history_parent, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryParentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block keeps id at the lookup that returned null, so the code below can
    // report it.
    missingId: {
      id = R.id.historyCheckBox;
      AppCompatCheckBox historyCheckBox = rootView.findViewById(id);
      if (historyCheckBox == null) {
        break missingId;
      }

      id = R.id.llHeaderView;
      // Unlike the root-backed fields of other items, llHeaderView is a separate child found by
      // id, so the layout must contain it.
      LinearLayout llHeaderView = rootView.findViewById(id);
      if (llHeaderView == null) {
        break missingId;
      }

      id = R.id.rvHistoryChild;
      RecyclerView rvHistoryChild = rootView.findViewById(id);
      if (rvHistoryChild == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayDate;
      AppCompatTextView txtTodayDate = rootView.findViewById(id);
      if (txtTodayDate == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalSteps;
      AppCompatTextView txtTotalSteps = rootView.findViewById(id);
      if (txtTotalSteps == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; other view types throw
      // ClassCastException.
      return new ItemHistoryParentBinding((LinearLayout) rootView, historyCheckBox, llHeaderView,
          rvHistoryChild, txtTodayDate, txtTotalSteps);
    }
    // The failed id is turned into its full package:type/entry name and appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
