/*
 * Finds four TextViews and one ImageView by id in an inflated welcomelayout view and holds them
 * with the LinearLayout root. inflate always feeds its result into bind, which builds the binding
 * only when all five views are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent one.
 */
package com.example.diamond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.diamond.R;

public final class WelcomelayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView des1;

  @NonNull
  public final TextView des2;

  @NonNull
  public final TextView gmTitle;

  @NonNull
  public final ImageView welcomeImg;

  private WelcomelayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView des,
      @NonNull TextView des1, @NonNull TextView des2, @NonNull TextView gmTitle,
      @NonNull ImageView welcomeImg) {
    this.rootView = rootView;
    this.des = des;
    this.des1 = des1;
    this.des2 = des2;
    this.gmTitle = gmTitle;
    this.welcomeImg = welcomeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind sees the layout root; attaching is done separately with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.welcomelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomelayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // names the view just searched for, checked in the order des, des1, des2, gmTitle, welcomeImg.
    missingId: {
      id = R.id.des;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.des1;
      TextView des1 = rootView.findViewById(id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.des2;
      TextView des2 = rootView.findViewById(id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.gmTitle;
      TextView gmTitle = rootView.findViewById(id);
      if (gmTitle == null) {
        break missingId;
      }

      id = R.id.welcomeImg;
      ImageView welcomeImg = rootView.findViewById(id);
      if (welcomeImg == null) {
        break missingId;
      }

      return new WelcomelayoutBinding((LinearLayout) rootView, des, des1, des2, gmTitle, welcomeImg
          );
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
