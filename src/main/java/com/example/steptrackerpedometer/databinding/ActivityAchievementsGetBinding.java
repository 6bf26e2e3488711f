/*
 * Wraps the achievement-sharing layout so callers reach its views through typed, non-null fields
 * instead of repeated lookups. Either inflate overload builds the layout and hands the resulting
 * root to bind. bind looks up each required child by id in a fixed order and, if every one is
 * present, passes them all to the private constructor. A missing child stops the lookups at that
 * point and surfaces as a NullPointerException naming that id's resource, so a returned binding
 * always holds every view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ActivityAchievementsGetBinding implements ViewBinding {
  /**
   * Kept with its concrete RelativeLayout type so getRoot can return it without a cast at the call
   * site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgAllShare;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout imgMainBg;

  @NonNull
  public final AppCompatImageView imgSelectedAchievement;

  @NonNull
  public final AppCompatImageView imgShareFB;

  @NonNull
  public final AppCompatImageView imgShareInsta;

  @NonNull
  public final AppCompatImageView imgShareWp;

  @NonNull
  public final LinearLayout llBgColor;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to this field
   * rather than searching for it.
   */
  @NonNull
  public final RelativeLayout llMainShareAchievement;

  @NonNull
  public final AppCompatTextView txtMessage;

  private ActivityAchievementsGetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgAllShare, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout imgMainBg, @NonNull AppCompatImageView imgSelectedAchievement,
      @NonNull AppCompatImageView imgShareFB, @NonNull AppCompatImageView imgShareInsta,
      @NonNull AppCompatImageView imgShareWp, @NonNull LinearLayout llBgColor,
      @NonNull RelativeLayout llMainShareAchievement, @NonNull AppCompatTextView txtMessage) {
    this.rootView = rootView;
    this.imgAllShare = imgAllShare;
    this.imgClose = imgClose;
    this.imgMainBg = imgMainBg;
    this.imgSelectedAchievement = imgSelectedAchievement;
    this.imgShareFB = imgShareFB;
    this.imgShareInsta = imgShareInsta;
    this.imgShareWp = imgShareWp;
    this.llBgColor = llBgColor;
    this.llMainShareAchievement = llMainShareAchievement;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityAchievementsGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only as the source of layout params, and the root is attached by hand
   * afterwards. LayoutInflater.inflate with attach set would return the parent instead of the
   * inflated root that bind needs. When attachToParent is true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityAchievementsGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_achievements_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementsGetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step overwrites id before its lookup, so on a break id holds exactly the first absent
    // view. For example, if only imgClose is absent, imgAllShare passes, the break happens with id
    // set to imgClose's id, and later views are never searched.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgAllShare;
      AppCompatImageView imgAllShare = rootView.findViewById(id);
      if (imgAllShare == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgClose;
      AppCompatImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgMainBg;
      LinearLayout imgMainBg = rootView.findViewById(id);
      if (imgMainBg == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgSelectedAchievement;
      AppCompatImageView imgSelectedAchievement = rootView.findViewById(id);
      if (imgSelectedAchievement == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgShareFB;
      AppCompatImageView imgShareFB = rootView.findViewById(id);
      if (imgShareFB == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgShareInsta;
      AppCompatImageView imgShareInsta = rootView.findViewById(id);
      if (imgShareInsta == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgShareWp;
      AppCompatImageView imgShareWp = rootView.findViewById(id);
      if (imgShareWp == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llBgColor;
      LinearLayout llBgColor = rootView.findViewById(id);
      if (llBgColor == null) {
        break missingId;
      }

      // The root is the view bound under this name, so it is cast rather than searched for; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llMainShareAchievement = (RelativeLayout) rootView;

      id = com.zdwx.pedometer.counter.R.id.txtMessage;
      AppCompatTextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      return new ActivityAchievementsGetBinding((RelativeLayout) rootView, imgAllShare, imgClose,
          imgMainBg, imgSelectedAchievement, imgShareFB, imgShareInsta, imgShareWp, llBgColor,
          llMainShareAchievement, txtMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // these resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
