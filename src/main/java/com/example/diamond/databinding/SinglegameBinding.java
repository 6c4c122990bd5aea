/*
 * Declares the abstract data binding for the singlegame layout, holding its ImageView and a
 * bindable Games value. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its twin that takes a component. That twin calls into
 * ViewDataBinding with R.layout.singlegame. setGames is left to a subclass, and getGames returns
 * mGames.
 */
package com.example.diamond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.diamond.R;
import com.example.diamond.models.Games;

@SuppressWarnings("unchecked")
public abstract class SinglegameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView oneGameImg;

  @Bindable
  protected Games mGames;

  /**
   * _bindingComponent, _root and _localFieldCount are passed straight to the ViewDataBinding
   * constructor.
   */
  protected SinglegameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView oneGameImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneGameImg = oneGameImg;
  }

  public abstract void setGames(@Nullable Games games);

  @Nullable
  public Games getGames() {
    return mGames;
  }

  @NonNull
  public static SinglegameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SinglegameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the singlegame layout and returns the binding typed as
    // SinglegameBinding, with root and attachToRoot passed through.
    return ViewDataBinding.<SinglegameBinding>inflateInternal(inflater, R.layout.singlegame, root, attachToRoot, component);
  }

  @NonNull
  public static SinglegameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SinglegameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SinglegameBinding>inflateInternal(inflater, R.layout.singlegame, null, false, component);
  }

  public static SinglegameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SinglegameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the singlegame layout to SinglegameBinding.
    return (SinglegameBinding)bind(component, view, R.layout.singlegame);
  }
}
