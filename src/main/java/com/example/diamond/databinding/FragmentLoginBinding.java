/*
 * Binds the fragment_login layout and exposes its controls: a button, a close image, two text
 * input layouts, a sign-up text and a checkbox. inflate turns the layout into views and hands the
 * root to bind. bind checks the six IDs in a fixed order and either builds the binding or throws,
 * naming the first missing ID. The constructor is private, so every instance comes from bind with
 * every field non-null.
 */
package com.example.diamond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.diamond.R;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final TextInputLayout loginMobile;

  @NonNull
  public final TextInputLayout loginPassword;

  @NonNull
  public final TextView loginSignUp;

  @NonNull
  public final CheckBox regCond;

  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView loginClose, @NonNull TextInputLayout loginMobile,
      @NonNull TextInputLayout loginPassword, @NonNull TextView loginSignUp,
      @NonNull CheckBox regCond) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.loginClose = loginClose;
    this.loginMobile = loginMobile;
    this.loginPassword = loginPassword;
    this.loginSignUp = loginSignUp;
    this.regCond = regCond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater, and a true attachToParent with a null
      // parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the failing view.
    // If btnLogin and regCond were both missing, only btnLogin would be reported.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.loginClose;
      ImageView loginClose = rootView.findViewById(id);
      if (loginClose == null) {
        break missingId;
      }

      id = R.id.loginMobile;
      TextInputLayout loginMobile = rootView.findViewById(id);
      if (loginMobile == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      TextInputLayout loginPassword = rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.loginSignUp;
      TextView loginSignUp = rootView.findViewById(id);
      if (loginSignUp == null) {
        break missingId;
      }

      id = R.id.regCond;
      CheckBox regCond = rootView.findViewById(id);
      if (regCond == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root element must be a FrameLayout.
      return new FragmentLoginBinding((FrameLayout) rootView, btnLogin, loginClose, loginMobile,
          loginPassword, loginSignUp, regCond);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
