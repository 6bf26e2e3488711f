/*
 * Binds the instructions screen layout to typed final fields, so callers can skip repeated view
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * twenty-five child views by id in a fixed order, then passes them and the root, cast to
 * LinearLayout, to the private constructor. An instance holds no state beyond these references,
 * which are set once. If any lookup returns null, bind throws a NullPointerException that names
 * the first missing id, so a partly filled binding is never returned.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

public final class ActivityInstructionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the view
   * it receives to LinearLayout, so a root of any other type fails there with a ClassCastException
   * before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of eight expandable layouts, expandedLayout1 to expandedLayout8, which bind looks up one
   * after another. Adding a ninth needs a new field, constructor parameter, assignment, lookup and
   * constructor argument, each placed to match the others.
   */
  @NonNull
  public final ExpandableRelativeLayout expandedLayout1;

  @NonNull
  public final ExpandableRelativeLayout expandedLayout2;

  @NonNull
  public final ExpandableRelativeLayout expandedLayout3;

  @NonNull
  public final ExpandableRelativeLayout expandedLayout4;

  @NonNull
  public final ExpandableRelativeLayout expandedLayout5;

  @NonNull
  public final ExpandableRelativeLayout expandedLayout6;

  @NonNull
  public final ExpandableRelativeLayout expandedLayout7;

  @NonNull
  public final ExpandableRelativeLayout expandedLayout8;

  /**
   * Looked up right after the eight expandable layouts. If a layout lacks both an expandable
   * layout and this view, the error names the expandable layout.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * imgPlusMinus1 to imgPlusMinus8 share their numbering with the expandedLayout and llExpanded
   * fields by name only; nothing in this class ties field N of one group to field N of another.
   */
  @NonNull
  public final AppCompatImageView imgPlusMinus1;

  @NonNull
  public final AppCompatImageView imgPlusMinus2;

  @NonNull
  public final AppCompatImageView imgPlusMinus3;

  @NonNull
  public final AppCompatImageView imgPlusMinus4;

  @NonNull
  public final AppCompatImageView imgPlusMinus5;

  @NonNull
  public final AppCompatImageView imgPlusMinus6;

  @NonNull
  public final AppCompatImageView imgPlusMinus7;

  @NonNull
  public final AppCompatImageView imgPlusMinus8;

  /**
   * llExpanded1 to llExpanded8 are the last eight lookups in bind, so a missing one is reported
   * only when every earlier view was found.
   */
  @NonNull
  public final LinearLayout llExpanded1;

  @NonNull
  public final LinearLayout llExpanded2;

  @NonNull
  public final LinearLayout llExpanded3;

  @NonNull
  public final LinearLayout llExpanded4;

  @NonNull
  public final LinearLayout llExpanded5;

  @NonNull
  public final LinearLayout llExpanded6;

  @NonNull
  public final LinearLayout llExpanded7;

  @NonNull
  public final LinearLayout llExpanded8;

  /**
   * Takes the twenty-six views by position. Many parameters share a type, so swapping two
   * same-typed arguments in bind would still compile and would store each view in the other's
   * field.
   */
  private ActivityInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableRelativeLayout expandedLayout1,
      @NonNull ExpandableRelativeLayout expandedLayout2,
      @NonNull ExpandableRelativeLayout expandedLayout3,
      @NonNull ExpandableRelativeLayout expandedLayout4,
      @NonNull ExpandableRelativeLayout expandedLayout5,
      @NonNull ExpandableRelativeLayout expandedLayout6,
      @NonNull ExpandableRelativeLayout expandedLayout7,
      @NonNull ExpandableRelativeLayout expandedLayout8,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgPlusMinus1,
      @NonNull AppCompatImageView imgPlusMinus2, @NonNull AppCompatImageView imgPlusMinus3,
      @NonNull AppCompatImageView imgPlusMinus4, @NonNull AppCompatImageView imgPlusMinus5,
      @NonNull AppCompatImageView imgPlusMinus6, @NonNull AppCompatImageView imgPlusMinus7,
      @NonNull AppCompatImageView imgPlusMinus8, @NonNull LinearLayout llExpanded1,
      @NonNull LinearLayout llExpanded2, @NonNull LinearLayout llExpanded3,
      @NonNull LinearLayout llExpanded4, @NonNull LinearLayout llExpanded5,
      @NonNull LinearLayout llExpanded6, @NonNull LinearLayout llExpanded7,
      @NonNull LinearLayout llExpanded8) {
    // Every field is final and assigned only here, so a binding keeps the exact references it was
    // built with for its whole life.
    this.rootView = rootView;
    this.expandedLayout1 = expandedLayout1;
    this.expandedLayout2 = expandedLayout2;
    this.expandedLayout3 = expandedLayout3;
    this.expandedLayout4 = expandedLayout4;
    this.expandedLayout5 = expandedLayout5;
    this.expandedLayout6 = expandedLayout6;
    this.expandedLayout7 = expandedLayout7;
    this.expandedLayout8 = expandedLayout8;
    this.imgBack = imgBack;
    this.imgPlusMinus1 = imgPlusMinus1;
    this.imgPlusMinus2 = imgPlusMinus2;
    this.imgPlusMinus3 = imgPlusMinus3;
    this.imgPlusMinus4 = imgPlusMinus4;
    this.imgPlusMinus5 = imgPlusMinus5;
    this.imgPlusMinus6 = imgPlusMinus6;
    this.imgPlusMinus7 = imgPlusMinus7;
    this.imgPlusMinus8 = imgPlusMinus8;
    this.llExpanded1 = llExpanded1;
    this.llExpanded2 = llExpanded2;
    this.llExpanded3 = llExpanded3;
    this.llExpanded4 = llExpanded4;
    this.llExpanded5 = llExpanded5;
    this.llExpanded6 = llExpanded6;
    this.llExpanded7 = llExpanded7;
    this.llExpanded8 = llExpanded8;
  }

  /**
   * Returns the same root view that bind received. The return type is LinearLayout rather than
   * View, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. LayoutInflater then has no parent from which to
   * build layout parameters, so the root's layout attributes only take effect once the caller
   * places it in a container.
   */
  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only to build layout
    // parameters and returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    // Attaching is done by hand. When attachToParent is true, parent must be non-null; otherwise
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any other view; a layout lacking a
    // required id throws here instead of returning.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every id, whether it is fresh from inflate or already on
   * screen. findViewById searches the view and its descendants and returns null when no view
   * carries the id.
   */
  @NonNull
  public static ActivityInstructionsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that was not
      // found. For example, if expandedLayout3 is absent, the first two lookups succeed, id keeps
      // expandedLayout3's id, and the remaining twenty-two lookups never run.
      id = com.zdwx.pedometer.counter.R.id.expandedLayout1;
      // The generic findViewById result is cast to the local's type on assignment, so a view with
      // this id but of another class throws ClassCastException instead of reaching the null check.
      ExpandableRelativeLayout expandedLayout1 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.expandedLayout1);
      if (expandedLayout1 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.expandedLayout2;
      ExpandableRelativeLayout expandedLayout2 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.expandedLayout2);
      if (expandedLayout2 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.expandedLayout3;
      ExpandableRelativeLayout expandedLayout3 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.expandedLayout3);
      if (expandedLayout3 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.expandedLayout4;
      ExpandableRelativeLayout expandedLayout4 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.expandedLayout4);
      if (expandedLayout4 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.expandedLayout5;
      ExpandableRelativeLayout expandedLayout5 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.expandedLayout5);
      if (expandedLayout5 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.expandedLayout6;
      ExpandableRelativeLayout expandedLayout6 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.expandedLayout6);
      if (expandedLayout6 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.expandedLayout7;
      ExpandableRelativeLayout expandedLayout7 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.expandedLayout7);
      if (expandedLayout7 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.expandedLayout8;
      ExpandableRelativeLayout expandedLayout8 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.expandedLayout8);
      if (expandedLayout8 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPlusMinus1;
      AppCompatImageView imgPlusMinus1 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgPlusMinus1);
      if (imgPlusMinus1 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPlusMinus2;
      AppCompatImageView imgPlusMinus2 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgPlusMinus2);
      if (imgPlusMinus2 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPlusMinus3;
      AppCompatImageView imgPlusMinus3 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgPlusMinus3);
      if (imgPlusMinus3 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPlusMinus4;
      AppCompatImageView imgPlusMinus4 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgPlusMinus4);
      if (imgPlusMinus4 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPlusMinus5;
      AppCompatImageView imgPlusMinus5 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgPlusMinus5);
      if (imgPlusMinus5 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPlusMinus6;
      AppCompatImageView imgPlusMinus6 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgPlusMinus6);
      if (imgPlusMinus6 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPlusMinus7;
      AppCompatImageView imgPlusMinus7 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgPlusMinus7);
      if (imgPlusMinus7 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPlusMinus8;
      AppCompatImageView imgPlusMinus8 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgPlusMinus8);
      if (imgPlusMinus8 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llExpanded1;
      LinearLayout llExpanded1 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llExpanded1);
      if (llExpanded1 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llExpanded2;
      LinearLayout llExpanded2 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llExpanded2);
      if (llExpanded2 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llExpanded3;
      LinearLayout llExpanded3 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llExpanded3);
      if (llExpanded3 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llExpanded4;
      LinearLayout llExpanded4 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llExpanded4);
      if (llExpanded4 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llExpanded5;
      LinearLayout llExpanded5 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llExpanded5);
      if (llExpanded5 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llExpanded6;
      LinearLayout llExpanded6 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llExpanded6);
      if (llExpanded6 == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llExpanded7;
      LinearLayout llExpanded7 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llExpanded7);
      if (llExpanded7 == null) {
        break missingId;
      }

      // Last of the twenty-five lookups; once it succeeds, id is no longer read.
      id = com.zdwx.pedometer.counter.R.id.llExpanded8;
      LinearLayout llExpanded8 = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llExpanded8);
      if (llExpanded8 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view. The root cast requires the
      // layout's top element to be a LinearLayout or a subclass of it.
      return new ActivityInstructionsBinding((LinearLayout) rootView, expandedLayout1,
          expandedLayout2, expandedLayout3, expandedLayout4, expandedLayout5, expandedLayout6,
          expandedLayout7, expandedLayout8, imgBack, imgPlusMinus1, imgPlusMinus2, imgPlusMinus3,
          imgPlusMinus4, imgPlusMinus5, imgPlusMinus6, imgPlusMinus7, imgPlusMinus8, llExpanded1,
          llExpanded2, llExpanded3, llExpanded4, llExpanded5, llExpanded6, llExpanded7,
          llExpanded8);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/llExpanded4". An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never hold a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
