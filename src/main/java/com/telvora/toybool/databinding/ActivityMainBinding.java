/*
 * Typed entry points for the main layout, whose nine fields are six RelativeLayouts, two TextViews
 * and an ImageView. Inflate overloads end in inflateInternal with R.layout.activity_main, and bind
 * overloads end in bind with that id. Overloads with no component argument use
 * DataBindingUtil.getDefaultComponent(). Only the concrete subclass fills the fields, through the
 * protected constructor.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;

/**
 * Binding for R.layout.activity_main with no variables. The entries are RelativeLayouts, including
 * ivBladeEffectUp and btnReset.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnReset;

  @NonNull
  public final RelativeLayout ivBladeEffectUp;

  @NonNull
  public final RelativeLayout rlBle;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlSaber;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final TextView tvBool;

  /**
   * tvExit is typed ImageView, unlike the TextView fields tvBool and tvVersion, so TextView
   * methods cannot be called on it without a cast.
   */
  @NonNull
  public final ImageView tvExit;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters are in alphabetical order of field name. The six RelativeLayouts share one type, so
   * a subclass that passes them out of order compiles and casts without error.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnReset,
      RelativeLayout ivBladeEffectUp,
      RelativeLayout rlBle,
      RelativeLayout rlData,
      RelativeLayout rlSaber,
      RelativeLayout rlSound,
      TextView tvBool,
      ImageView tvExit,
      TextView tvVersion) {
    // _localFieldCount is the number of observed fields; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.ivBladeEffectUp = ivBladeEffectUp;
    this.rlBle = rlBle;
    this.rlData = rlData;
    this.rlSaber = rlSaber;
    this.rlSound = rlSound;
    this.tvBool = tvBool;
    this.tvExit = tvExit;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for view.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
