/*
 * Binds an item_notification_coll_water layout, whose root is a RelativeLayout holding an icon
 * container with a large icon, title and content text, a timestamp, a drink label and a main
 * LinearLayout. The inflate overloads create the tree and hand it to bind. bind looks up the seven
 * children in a fixed order and builds the instance only when every one is present. Otherwise it
 * throws with the name of the first missing id. These fields use plain framework ImageView and
 * TextView types rather than the AppCompat ones used by the other item bindings.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ItemNotificationCollWaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTitle;

  /**
   * Holds the container's own reference; bigIcon is looked up from the root as well, so it need
   * not sit inside this container for bind to succeed.
   */
  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final LinearLayout notificationMain;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvDrink;

  private ItemNotificationCollWaterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bigIcon, @NonNull TextView contentText, @NonNull TextView contentTitle,
      @NonNull RelativeLayout iconContainer, @NonNull LinearLayout notificationMain,
      @NonNull TextView timestamp, @NonNull TextView tvDrink) {
    this.rootView = rootView;
    this.bigIcon = bigIcon;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.iconContainer = iconContainer;
    this.notificationMain = notificationMain;
    this.timestamp = timestamp;
    this.tvDrink = tvDrink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind; callers that use it as a detached layout must not
    // also add it to a parent.
    return rootView;
  }

  @NonNull
  public static ItemNotificationCollWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root's layout_ attributes are ignored during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCollWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the RelativeLayout itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_notification_coll_water, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, because addView is called unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCollWaterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run from big_icon through tvDrink; the first null stops the rest, so later views
      // are never queried.
      id = R.id.big_icon;
      // Assigning to ImageView accepts any ImageView subclass with this id, while a view of an
      // unrelated type would fail the cast.
      ImageView bigIcon = rootView.findViewById(id);
      if (bigIcon == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      // findViewById also checks the root, so this id could resolve to the RelativeLayout itself
      // or to a descendant.
      id = R.id.notification_main;
      LinearLayout notificationMain = rootView.findViewById(id);
      if (notificationMain == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tvDrink;
      TextView tvDrink = rootView.findViewById(id);
      if (tvDrink == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ItemNotificationCollWaterBinding((RelativeLayout) rootView, bigIcon, contentText,
          contentTitle, iconContainer, notificationMain, timestamp, tvDrink);
    }
    // With both content_text and timestamp missing, only content_text is reported, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
