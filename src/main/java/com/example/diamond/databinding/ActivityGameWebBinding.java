/*
 * Binds the activity_game_web layout and exposes its root LinearLayout, a TextView and a WebView
 * as fields. Both inflate overloads inflate the layout and pass the result to bind. bind looks up
 * each required view by ID and throws if one is absent. Instances are created only by bind, so
 * every field is non-null.
 */
package com.example.diamond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.diamond.R;

@SuppressWarnings("unchecked")
public final class ActivityGameWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatAdmin;

  @NonNull
  public final WebView gameView;

  private ActivityGameWebBinding(@NonNull LinearLayout rootView, @NonNull TextView chatAdmin,
      @NonNull WebView gameView) {
    this.rootView = rootView;
    this.chatAdmin = chatAdmin;
    this.gameView = gameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityGameWebBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID looked up, so breaking out of the block reports the first view that was
    // not found.
    missingId: {
      id = R.id.chatAdmin;
      TextView chatAdmin = rootView.findViewById(id);
      if (chatAdmin == null) {
        break missingId;
      }

      id = R.id.gameView;
      WebView gameView = rootView.findViewById(id);
      if (gameView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with a
      // ClassCastException.
      return new ActivityGameWebBinding((LinearLayout) rootView, chatAdmin, gameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
