/*
 * Looks up five ImageViews by id inside an inflated static_game layout and keeps them, with the
 * LinearLayout root, as final fields. Both inflate overloads end in bind, which either returns a
 * complete binding or throws naming the first id it could not find, so a built instance never
 * holds a null view.
 */
package com.example.diamond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.diamond.R;

public final class StaticGameBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView betforwin;

  @NonNull
  public final ImageView broexch;

  @NonNull
  public final ImageView diamondexch;

  @NonNull
  public final ImageView money;

  @NonNull
  public final ImageView staticClose;

  private StaticGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView betforwin,
      @NonNull ImageView broexch, @NonNull ImageView diamondexch, @NonNull ImageView money,
      @NonNull ImageView staticClose) {
    this.rootView = rootView;
    this.betforwin = betforwin;
    this.broexch = broexch;
    this.diamondexch = diamondexch;
    this.money = money;
    this.staticClose = staticClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that bind receives the layout's own root rather
    // than the parent; the parent is still used for layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.static_game, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it holds the id that failed, checked
      // in the order betforwin, broexch, diamondexch, money, staticClose.
      id = R.id.betforwin;
      ImageView betforwin = rootView.findViewById(id);
      if (betforwin == null) {
        break missingId;
      }

      id = R.id.broexch;
      ImageView broexch = rootView.findViewById(id);
      if (broexch == null) {
        break missingId;
      }

      id = R.id.diamondexch;
      ImageView diamondexch = rootView.findViewById(id);
      if (diamondexch == null) {
        break missingId;
      }

      id = R.id.money;
      ImageView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.staticClose;
      ImageView staticClose = rootView.findViewById(id);
      if (staticClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new StaticGameBinding((LinearLayout) rootView, betforwin, broexch, diamondexch, money,
          staticClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
