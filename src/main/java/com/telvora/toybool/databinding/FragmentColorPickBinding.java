/*
 * Holds the five views of the color-pick layout and the static ways to get a binding for it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_color_pick, and
 * both bind overloads end in the base bind with the same layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() in its place. The view fields are
 * final and are filled once by the constructor, which a subclass calls with the views it has
 * found.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skydoves.colorpickerview.ColorPickerView;
import com.telvora.toybool.R;

/**
 * Binding for fragment_color_pick with no variables. ivOk is a TextView, as ColorPickFragment
 * casts it.
 */
public abstract class FragmentColorPickBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final TextView ivOk;

  @NonNull
  public final TextView tvColorRes;

  @NonNull
  public final TextView tvEffectColor;

  /**
   * The views are taken as given; the subclass decides which found view goes to which field.
   */
  protected FragmentColorPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerView colorPickerView, ImageView ivExit, TextView ivOk, TextView tvColorRes,
      TextView tvEffectColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPickerView = colorPickerView;
    this.ivExit = ivExit;
    this.ivOk = ivOk;
    this.tvColorRes = tvColorRes;
    this.tvEffectColor = tvEffectColor;
  }

  @NonNull
  public static FragmentColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColorPickBinding>inflateInternal(inflater, R.layout.fragment_color_pick, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColorPickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the layout params on the layout's root are
    // not applied here, and the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentColorPickBinding>inflateInternal(inflater, R.layout.fragment_color_pick, null, false, component);
  }

  public static FragmentColorPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorPickBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view passed in should be the root of
    // fragment_color_pick.
    return (FragmentColorPickBinding)bind(component, view, R.layout.fragment_color_pick);
  }
}
