/*
 * Binds an item_language_option row, exposing its root LinearLayout, two image views, an inner
 * LinearLayout, a title and a divider view. The inflate overloads create the tree and hand it to
 * bind. bind finds the five children in a fixed order and builds the instance only when all are
 * present. If any is absent, it throws with the resource name of the first absent id.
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

public final class ItemLanguageOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imLangLogo;

  @NonNull
  public final AppCompatImageView imgDone;

  @NonNull
  public final LinearLayout llLanguageMain;

  @NonNull
  public final AppCompatTextView txtLanguageTitle;

  /**
   * Declared as plain View, so the lookup accepts a view of any type carrying this id.
   */
  @NonNull
  public final View viewLineLanguage;

  private ItemLanguageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imLangLogo, @NonNull AppCompatImageView imgDone,
      @NonNull LinearLayout llLanguageMain, @NonNull AppCompatTextView txtLanguageTitle,
      @NonNull View viewLineLanguage) {
    this.rootView = rootView;
    this.imLangLogo = imLangLogo;
    this.imgDone = imgDone;
    this.llLanguageMain = llLanguageMain;
    this.txtLanguageTitle = txtLanguageTitle;
    this.viewLineLanguage = viewLineLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, not a copy; adding it to a parent twice would fail in
    // ViewGroup.addView.
    return rootView;
  }

  @NonNull
  public static ItemLanguageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, layout_ attributes on the root are ignored, and the row
    // sizes by its parent's defaults once added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned root is the row itself; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.item_language_option, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, because addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imLangLogo;
      AppCompatImageView imLangLogo = rootView.findViewById(id);
      if (imLangLogo == null) {
        break missingId;
      }

      // Resolved through a fully qualified R class rather than the imported one; the inflated view
      // must still carry exactly this value.
      id = com.zdwx.pedometer.counter.R.id.imgDone;
      AppCompatImageView imgDone = rootView.findViewById(id);
      if (imgDone == null) {
        break missingId;
      }

      // findViewById checks the root itself as well as its descendants, so this id could resolve
      // to the root LinearLayout.
      id = R.id.llLanguageMain;
      LinearLayout llLanguageMain = rootView.findViewById(id);
      if (llLanguageMain == null) {
        break missingId;
      }

      id = R.id.txtLanguageTitle;
      AppCompatTextView txtLanguageTitle = rootView.findViewById(id);
      if (txtLanguageTitle == null) {
        break missingId;
      }

      id = R.id.viewLineLanguage;
      View viewLineLanguage = rootView.findViewById(id);
      if (viewLineLanguage == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise the cast throws after all five
      // lookups passed.
      return new ItemLanguageOptionBinding((LinearLayout) rootView, imLangLogo, imgDone,
          llLanguageMain, txtLanguageTitle, viewLineLanguage);
    }
    // id holds the last id tried, so a missing imgDone reports that id even when later views are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
