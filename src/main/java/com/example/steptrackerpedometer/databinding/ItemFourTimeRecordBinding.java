/*
 * Binds a record item whose LinearLayout root contains a card, a type icon and four text views for
 * the time range, category, total count and total time. inflate builds the layout and passes its
 * root to bind. bind finds the six children one by one in declaration order and returns a binding
 * only when all six exist. Otherwise it throws a NullPointerException naming the first child that
 * was not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ItemFourTimeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTreadsTimes;

  @NonNull
  public final AppCompatImageView imgRecordType;

  @NonNull
  public final AppCompatTextView txtRecordBetweenTime;

  @NonNull
  public final AppCompatTextView txtRecordCategory;

  @NonNull
  public final AppCompatTextView txtRecordTotalCount;

  @NonNull
  public final AppCompatTextView txtRecordTotalTime;

  private ItemFourTimeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardTreadsTimes, @NonNull AppCompatImageView imgRecordType,
      @NonNull AppCompatTextView txtRecordBetweenTime,
      @NonNull AppCompatTextView txtRecordCategory,
      @NonNull AppCompatTextView txtRecordTotalCount,
      @NonNull AppCompatTextView txtRecordTotalTime) {
    this.rootView = rootView;
    this.cardTreadsTimes = cardTreadsTimes;
    this.imgRecordType = imgRecordType;
    this.txtRecordBetweenTime = txtRecordBetweenTime;
    this.txtRecordCategory = txtRecordCategory;
    this.txtRecordTotalCount = txtRecordTotalCount;
    this.txtRecordTotalTime = txtRecordTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourTimeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFourTimeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the item's root rather than the parent, so bind
    // searches the item tree; parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.item_four_time_record, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourTimeRecordBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported. For example, if only
    // txtRecordCategory is absent, the first three lookups succeed, the break leaves id at
    // R.id.txtRecordCategory, and the message names that view.
    missingId: {
      id = R.id.cardTreadsTimes;
      CardView cardTreadsTimes = rootView.findViewById(id);
      if (cardTreadsTimes == null) {
        break missingId;
      }

      id = R.id.imgRecordType;
      AppCompatImageView imgRecordType = rootView.findViewById(id);
      if (imgRecordType == null) {
        break missingId;
      }

      id = R.id.txtRecordBetweenTime;
      AppCompatTextView txtRecordBetweenTime = rootView.findViewById(id);
      if (txtRecordBetweenTime == null) {
        break missingId;
      }

      id = R.id.txtRecordCategory;
      AppCompatTextView txtRecordCategory = rootView.findViewById(id);
      if (txtRecordCategory == null) {
        break missingId;
      }

      id = R.id.txtRecordTotalCount;
      AppCompatTextView txtRecordTotalCount = rootView.findViewById(id);
      if (txtRecordTotalCount == null) {
        break missingId;
      }

      id = R.id.txtRecordTotalTime;
      AppCompatTextView txtRecordTotalTime = rootView.findViewById(id);
      if (txtRecordTotalTime == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new ItemFourTimeRecordBinding((LinearLayout) rootView, cardTreadsTimes, imgRecordType,
          txtRecordBetweenTime, txtRecordCategory, txtRecordTotalCount, txtRecordTotalTime);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
