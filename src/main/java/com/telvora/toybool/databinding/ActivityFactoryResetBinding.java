/*
 * Typed entry points for the factory reset layout, exposing nine Button fields. The inflate
 * overloads all reach inflateInternal with R.layout.activity_factory_reset, and the bind overloads
 * reach bind with the same id. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The field values come only from the concrete subclass,
 * which passes the mapped views into the protected constructor.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;

/**
 * Binding for R.layout.activity_factory_reset with no variables. It exposes only the buttons.
 */
public abstract class ActivityFactoryResetBinding extends ViewDataBinding {
  /**
   * Each Button field is final and assigned once in the constructor, so a binding never changes
   * which button a field refers to.
   */
  @NonNull
  public final Button btnClash;

  @NonNull
  public final Button btnHum;

  @NonNull
  public final Button btnMontion;

  @NonNull
  public final Button btnRainLight;

  @NonNull
  public final Button btnResetAll;

  @NonNull
  public final Button btnSoftReset;

  @NonNull
  public final Button btnSwingLight;

  @NonNull
  public final Button btnSwng;

  @NonNull
  public final Button btnVersion;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and a subclass must
   * pass each Button in this order. All nine share the Button type, so a mix-up is not caught by
   * the compiler.
   */
  protected ActivityFactoryResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClash,
      Button btnHum,
      Button btnMontion,
      Button btnRainLight,
      Button btnResetAll,
      Button btnSoftReset,
      Button btnSwingLight,
      Button btnSwng,
      Button btnVersion) {
    // _localFieldCount is the number of observed fields; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClash = btnClash;
    this.btnHum = btnHum;
    this.btnMontion = btnMontion;
    this.btnRainLight = btnRainLight;
    this.btnResetAll = btnResetAll;
    this.btnSoftReset = btnSoftReset;
    this.btnSwingLight = btnSwingLight;
    this.btnSwng = btnSwng;
    this.btnVersion = btnVersion;
  }

  @NonNull
  public static ActivityFactoryResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFactoryResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFactoryResetBinding>inflateInternal(inflater, R.layout.activity_factory_reset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFactoryResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFactoryResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityFactoryResetBinding>inflateInternal(inflater, R.layout.activity_factory_reset, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_factory_reset layout.
   */
  public static ActivityFactoryResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFactoryResetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for view.
    return (ActivityFactoryResetBinding)bind(component, view, R.layout.activity_factory_reset);
  }
}
