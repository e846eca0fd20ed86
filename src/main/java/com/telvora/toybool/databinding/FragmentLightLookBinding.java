/*
 * Holds the views of the light-look layout and the ways to obtain a binding for it. The inflate
 * and bind overloads all resolve to R.layout.fragment_light_look through the base class. Those
 * without a component argument use DataBindingUtil.getDefaultComponent(). The constructor stores
 * the views it is given in final fields, so a binding keeps the same views for its lifetime.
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

import com.telvora.toybool.R;

/**
 * Binding for fragment_light_look with no variables: the effect's title and its four icons.
 */
public abstract class FragmentLightLookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is ivColor, ivExit, ivPlay, ivSelect, title. A subclass must pass its
   * found views in that order, because the types alone cannot tell the four ImageViews apart.
   */
  protected FragmentLightLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivColor, ImageView ivExit, ImageView ivPlay, ImageView ivSelect, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
    this.ivExit = ivExit;
    this.ivPlay = ivPlay;
    this.ivSelect = ivSelect;
    this.title = title;
  }

  @NonNull
  public static FragmentLightLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLightLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLightLookBinding>inflateInternal(inflater, R.layout.fragment_light_look, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLightLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLightLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached.
    return ViewDataBinding.<FragmentLightLookBinding>inflateInternal(inflater, R.layout.fragment_light_look, null, false, component);
  }

  public static FragmentLightLookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLightLookBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view should be the root of fragment_light_look.
    return (FragmentLightLookBinding)bind(component, view, R.layout.fragment_light_look);
  }
}
