/*
 * Binds an item_instruction row, exposing its root LinearLayout, an expandable container, a
 * plus/minus icon, an inner LinearLayout and two text views. The inflate overloads create the tree
 * and pass it to bind. bind resolves the five children one by one and stops at the first absent
 * id. The caller receives either a fully populated instance or a NullPointerException naming that
 * id.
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
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public final class ItemInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only checks that this container exists; its expanded or collapsed state is whatever the
   * layout and later callers set.
   */
  @NonNull
  public final ExpandableRelativeLayout expandedLayout;

  @NonNull
  public final AppCompatImageView imgPlusMinus;

  @NonNull
  public final LinearLayout llExpanded;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableRelativeLayout expandedLayout, @NonNull AppCompatImageView imgPlusMinus,
      @NonNull LinearLayout llExpanded, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.expandedLayout = expandedLayout;
    this.imgPlusMinus = imgPlusMinus;
    this.llExpanded = llExpanded;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind; for the one-argument inflate it has no parent yet.
    return rootView;
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's own layout_ attributes are ignored by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only provides layout params, and
    // attaching happens below by hand.
    View root = inflater.inflate(R.layout.item_instruction, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findViewById also matches the root itself, so any of these ids may name the root or a
      // descendant.
      id = R.id.expandedLayout;
      ExpandableRelativeLayout expandedLayout = rootView.findViewById(id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.imgPlusMinus;
      AppCompatImageView imgPlusMinus = rootView.findViewById(id);
      if (imgPlusMinus == null) {
        break missingId;
      }

      id = R.id.llExpanded;
      LinearLayout llExpanded = rootView.findViewById(id);
      if (llExpanded == null) {
        break missingId;
      }

      // This id and the next are read through a fully qualified R class rather than the imported
      // one, so the inflated layout must carry those exact values.
      id = com.zdwx.pedometer.counter.R.id.txtDescription;
      AppCompatTextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root element of item_instruction to be a LinearLayout.
      return new ItemInstructionBinding((LinearLayout) rootView, expandedLayout, imgPlusMinus,
          llExpanded, txtDescription, txtTitle);
    }
    // Reports only the first id that failed in the order above, even if later views are absent
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
