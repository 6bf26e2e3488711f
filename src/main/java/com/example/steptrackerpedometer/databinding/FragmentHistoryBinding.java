/*
 * Wraps the fragment_history layout in a typed holder. Inflate builds the view tree, adds it to a
 * parent only when asked, and passes it to bind. Bind finds four required child views by ID and
 * throws if any is absent. Callers then reach those views through the public final fields, and the
 * root through getRoot.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgDeleteDone;

  @NonNull
  public final AppCompatImageView imgNotFound;

  @NonNull
  public final LinearLayout llNoDataFound;

  @NonNull
  public final RecyclerView rvHistoryParent;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgDeleteDone, @NonNull AppCompatImageView imgNotFound,
      @NonNull LinearLayout llNoDataFound, @NonNull RecyclerView rvHistoryParent) {
    this.rootView = rootView;
    this.imgDeleteDone = imgDeleteDone;
    this.imgNotFound = imgNotFound;
    this.llNoDataFound = llNoDataFound;
    this.rvHistoryParent = rvHistoryParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned View the layout root rather than the parent, and
    // bind relies on that.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the first missing view, and later
    // views go unchecked.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgDeleteDone;
      AppCompatImageView imgDeleteDone = rootView.findViewById(id);
      if (imgDeleteDone == null) {
        break missingId;
      }

      id = R.id.imgNotFound;
      AppCompatImageView imgNotFound = rootView.findViewById(id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llNoDataFound;
      LinearLayout llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.rvHistoryParent;
      RecyclerView rvHistoryParent = rootView.findViewById(id);
      if (rvHistoryParent == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHistoryBinding((LinearLayout) rootView, imgDeleteDone, imgNotFound,
          llNoDataFound, rvHistoryParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
