/*
 * Binds the fragment_register layout and holds its register button, its close image and three text
 * input layouts for mobile, name and password. Both inflate paths end in bind. bind finds the five
 * views by ID in order and builds the binding only when all of them exist; otherwise it throws a
 * NullPointerException with the missing resource's name. The fields are final and are set once by
 * the private constructor.
 */
package com.example.diamond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.diamond.R;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView regClose;

  @NonNull
  public final TextInputLayout regMobile;

  @NonNull
  public final TextInputLayout regName;

  @NonNull
  public final TextInputLayout regPassword;

  private FragmentRegisterBinding(@NonNull FrameLayout rootView, @NonNull Button btnRegister,
      @NonNull ImageView regClose, @NonNull TextInputLayout regMobile,
      @NonNull TextInputLayout regName, @NonNull TextInputLayout regPassword) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.regClose = regClose;
    this.regMobile = regMobile;
    this.regName = regName;
    this.regPassword = regPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView call that follows does so only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every missing view. Leaving it reaches the throw with
    // id set to the view that failed.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.regClose;
      ImageView regClose = rootView.findViewById(id);
      if (regClose == null) {
        break missingId;
      }

      id = R.id.regMobile;
      TextInputLayout regMobile = rootView.findViewById(id);
      if (regMobile == null) {
        break missingId;
      }

      id = R.id.regName;
      TextInputLayout regName = rootView.findViewById(id);
      if (regName == null) {
        break missingId;
      }

      id = R.id.regPassword;
      TextInputLayout regPassword = rootView.findViewById(id);
      if (regPassword == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the cast needs the root to be a
      // FrameLayout.
      return new FragmentRegisterBinding((FrameLayout) rootView, btnRegister, regClose, regMobile,
          regName, regPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
