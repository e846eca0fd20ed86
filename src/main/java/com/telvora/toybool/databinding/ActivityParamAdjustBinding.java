/*
 * Gives typed access to the views of the activity_param_adjust layout: two arc seek bars, three
 * buttons and eleven linear progress bars. The static inflate methods inflate that layout, and
 * bind wraps a view that was already inflated from it. Each path goes through ViewDataBinding,
 * which creates the concrete subclass and passes the found views into the protected constructor.
 * The class holds no bindable variables, so callers only read the public view fields and set up
 * their listeners and values themselves.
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
import com.telvora.toybool.view.LinearProgressBar;
import com.telvora.toybool.view.MyArcSeekBar;

/**
 * Binding for R.layout.activity_param_adjust with no variables. It exposes only views.
 */
public abstract class ActivityParamAdjustBinding extends ViewDataBinding {
  /**
   * Slot 6 of the bindings array, found through R.id.apb_off_speed; apbOpenSpeed below comes from
   * slot 5.
   */
  @NonNull
  public final MyArcSeekBar apbOffSpeed;

  @NonNull
  public final MyArcSeekBar apbOpenSpeed;

  /**
   * The reset, stable and unstable buttons come from slots 16, 14 and 15.
   */
  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnStable;

  @NonNull
  public final Button btnUnstable;

  /**
   * Each progress bar comes from its own slot between 1 and 13, keyed by its view id.
   */
  @NonNull
  public final LinearProgressBar pbFoc;

  @NonNull
  public final LinearProgressBar pbHum;

  @NonNull
  public final LinearProgressBar pbLightLength;

  @NonNull
  public final LinearProgressBar pbSensorDrag;

  @NonNull
  public final LinearProgressBar pbSensorForce;

  @NonNull
  public final LinearProgressBar pbSensorMelt;

  @NonNull
  public final LinearProgressBar pbSensorOff;

  @NonNull
  public final LinearProgressBar pbSensorOpen;

  @NonNull
  public final LinearProgressBar pbSensorSwing;

  @NonNull
  public final LinearProgressBar pbSwing;

  @NonNull
  public final LinearProgressBar pbWhole;

  /**
   * Parameters are in name order, not layout order, and a subclass must pass the views in exactly
   * this sequence, or each field gets the wrong view or fails its cast. _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected ActivityParamAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyArcSeekBar apbOffSpeed,
      MyArcSeekBar apbOpenSpeed,
      Button btnReset,
      Button btnStable,
      Button btnUnstable,
      LinearProgressBar pbFoc,
      LinearProgressBar pbHum,
      LinearProgressBar pbLightLength,
      LinearProgressBar pbSensorDrag,
      LinearProgressBar pbSensorForce,
      LinearProgressBar pbSensorMelt,
      LinearProgressBar pbSensorOff,
      LinearProgressBar pbSensorOpen,
      LinearProgressBar pbSensorSwing,
      LinearProgressBar pbSwing,
      LinearProgressBar pbWhole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apbOffSpeed = apbOffSpeed;
    this.apbOpenSpeed = apbOpenSpeed;
    this.btnReset = btnReset;
    this.btnStable = btnStable;
    this.btnUnstable = btnUnstable;
    this.pbFoc = pbFoc;
    this.pbHum = pbHum;
    this.pbLightLength = pbLightLength;
    this.pbSensorDrag = pbSensorDrag;
    this.pbSensorForce = pbSensorForce;
    this.pbSensorMelt = pbSensorMelt;
    this.pbSensorOff = pbSensorOff;
    this.pbSensorOpen = pbSensorOpen;
    this.pbSensorSwing = pbSensorSwing;
    this.pbSwing = pbSwing;
    this.pbWhole = pbWhole;
  }

  @NonNull
  public static ActivityParamAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers never need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParamAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_param_adjust into root and lets ViewDataBinding create the
    // matching binding object for it.
    return ViewDataBinding.<ActivityParamAdjustBinding>inflateInternal(inflater, R.layout.activity_param_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParamAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParamAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated tree gets no parent layout parameters and the caller
    // must add it to a parent itself.
    return ViewDataBinding.<ActivityParamAdjustBinding>inflateInternal(inflater, R.layout.activity_param_adjust, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_param_adjust layout.
   */
  public static ActivityParamAdjustBinding bind(@NonNull View view) {
    // Uses the default binding component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParamAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for that layout id is this type.
    return (ActivityParamAdjustBinding)bind(component, view, R.layout.activity_param_adjust);
  }
}
