/*
 * Declares the view fields and factory methods for the singlesport layout: a TextView named
 * gameName and an ImageView named sportImage, set by a subclass through the protected constructor.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.singlesport, and
 * bind goes through ViewDataBinding.bind. The non-deprecated overloads supply DataBindingUtil's
 * default component.
 */
package com.example.diamond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.diamond.R;

public abstract class SinglesportBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView sportImage;

  /**
   * Only subclasses can construct this type; the views it stores come from the inflated layout
   * rather than being created here.
   */
  protected SinglesportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameName, ImageView sportImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameName = gameName;
    this.sportImage = sportImage;
  }

  @NonNull
  public static SinglesportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component registered with DataBindingUtil, which may be null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @NonNull
  @Deprecated
  public static SinglesportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SinglesportBinding>inflateInternal(inflater, R.layout.singlesport, root, attachToRoot, component);
  }

  @NonNull
  public static SinglesportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)} 
   */
  @NonNull
  @Deprecated
  public static SinglesportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<SinglesportBinding>inflateInternal(inflater, R.layout.singlesport, null, false, component);
  }

  @NonNull
  public static SinglesportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)} 
   */
  @NonNull
  @Deprecated
  public static SinglesportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type for the view.
    return (SinglesportBinding)bind(component, view, R.layout.singlesport);
  }
}
