/*
 * Holds the views of a medal grid cell: a LinearLayout root containing an image, a CardView and a
 * LinearLayout overlay. inflate creates the layout and calls bind. bind looks up the three
 * children in order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ItemGridMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgAchievementSub;

  @NonNull
  public final CardView medalCard;

  @NonNull
  public final LinearLayout relativeTransparent;

  private ItemGridMedalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgAchievementSub, @NonNull CardView medalCard,
      @NonNull LinearLayout relativeTransparent) {
    this.rootView = rootView;
    this.imgAchievementSub = imgAchievementSub;
    this.medalCard = medalCard;
    this.relativeTransparent = relativeTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, so bind searches the cell
    // itself and not its parent.
    View root = inflater.inflate(R.layout.item_grid_medal, parent, false);
    // Callers must pass a non-null parent when attachToParent is true, because addView is called
    // on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridMedalBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still holding its value, which the code after the block
    // reports.
    missingId: {
      id = R.id.imgAchievementSub;
      AppCompatImageView imgAchievementSub = rootView.findViewById(id);
      if (imgAchievementSub == null) {
        break missingId;
      }

      id = R.id.medalCard;
      CardView medalCard = rootView.findViewById(id);
      if (medalCard == null) {
        break missingId;
      }

      id = R.id.relativeTransparent;
      LinearLayout relativeTransparent = rootView.findViewById(id);
      if (relativeTransparent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemGridMedalBinding((LinearLayout) rootView, imgAchievementSub, medalCard,
          relativeTransparent);
    }
    // If, say, medalCard is missing, id still equals R.id.medalCard here, so that is the name that
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
