/*
 * Binds the achievement item layout, whose LinearLayout root holds a card, two images, a nested
 * RecyclerView and a plan-name text view. inflate builds the layout and calls bind. bind finds
 * each required child by id in order, stops at the first absent one and throws a
 * NullPointerException carrying its resource name. The root view itself fills llItemAchievement,
 * so that field and getRoot refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAchievement;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPlan;

  @NonNull
  public final LinearLayout llItemAchievement;

  @NonNull
  public final RecyclerView rvAchievementUnder;

  @NonNull
  public final AppCompatTextView txtPlanName;

  private ItemAchievementBinding(@NonNull LinearLayout rootView, @NonNull CardView cardAchievement,
      @NonNull AppCompatImageView imgNext, @NonNull AppCompatImageView imgPlan,
      @NonNull LinearLayout llItemAchievement, @NonNull RecyclerView rvAchievementUnder,
      @NonNull AppCompatTextView txtPlanName) {
    this.rootView = rootView;
    this.cardAchievement = cardAchievement;
    this.imgNext = imgNext;
    this.imgPlan = imgPlan;
    this.llItemAchievement = llItemAchievement;
    this.rvAchievementUnder = rvAchievementUnder;
    this.txtPlanName = txtPlanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root for bind to search, not
    // the parent; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the lookup that failed, which the lines after the
    // block turn into the error message.
    missingId: {
      id = R.id.cardAchievement;
      CardView cardAchievement = rootView.findViewById(id);
      if (cardAchievement == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgNext;
      AppCompatImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPlan;
      AppCompatImageView imgPlan = rootView.findViewById(id);
      if (imgPlan == null) {
        break missingId;
      }

      // The root layout itself is the llItemAchievement view
      LinearLayout llItemAchievement = (LinearLayout) rootView;

      // llItemAchievement comes straight from the root with no lookup, so it can never trigger the
      // missing-view exception; the checks resume here with the recycler view.
      id = R.id.rvAchievementUnder;
      RecyclerView rvAchievementUnder = rootView.findViewById(id);
      if (rvAchievementUnder == null) {
        break missingId;
      }

      id = R.id.txtPlanName;
      AppCompatTextView txtPlanName = rootView.findViewById(id);
      if (txtPlanName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; it is passed twice, once as the
      // root and once as llItemAchievement.
      return new ItemAchievementBinding((LinearLayout) rootView, cardAchievement, imgNext, imgPlan,
          llItemAchievement, rvAchievementUnder, txtPlanName);
    }
    // For example, if R.id.imgPlan is not found, id still equals that value here, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
