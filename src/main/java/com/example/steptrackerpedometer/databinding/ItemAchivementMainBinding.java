/*
 * Wraps the main achievement item layout, a RelativeLayout root holding an image and a
 * LinearLayout overlay. inflate creates the layout and forwards its root to bind. bind requires
 * both children to be present: it returns a binding when they are found and otherwise throws with
 * the name of the missing one.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ItemAchivementMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgAchievementMain;

  @NonNull
  public final LinearLayout llTransparent;

  private ItemAchivementMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgAchievementMain, @NonNull LinearLayout llTransparent) {
    this.rootView = rootView;
    this.imgAchievementMain = imgAchievementMain;
    this.llTransparent = llTransparent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchivementMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchivementMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; when attachToParent
    // is true it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_achivement_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchivementMainBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the overlay, so if both are absent the error names
    // imgAchievementMain.
    missingId: {
      id = R.id.imgAchievementMain;
      AppCompatImageView imgAchievementMain = rootView.findViewById(id);
      if (imgAchievementMain == null) {
        break missingId;
      }

      id = R.id.llTransparent;
      LinearLayout llTransparent = rootView.findViewById(id);
      if (llTransparent == null) {
        break missingId;
      }

      // The cast succeeds only when bind receives a RelativeLayout root; other view types throw
      // ClassCastException.
      return new ItemAchivementMainBinding((RelativeLayout) rootView, imgAchievementMain,
          llTransparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
