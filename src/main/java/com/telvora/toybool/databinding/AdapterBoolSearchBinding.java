/*
 * Binds one row of the adapter_bool_search layout, which shows a found Bluetooth LE device through
 * two text views, tvName and tvAddress. The info variable holds the BleDevice for the row; setInfo
 * is abstract, and the subclass copies the device's values into the texts during its binding pass.
 * The static inflate and bind methods create or wrap the row through ViewDataBinding, which
 * supplies the concrete subclass.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.clj.fastble.data.BleDevice;
import com.telvora.toybool.R;

/**
 * Binding for the adapter_bool_search row: a found device's name and MAC address.
 */
public abstract class AdapterBoolSearchBinding extends ViewDataBinding {
  /**
   * Shows the device's address; it is filled from info by the subclass.
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * Shows the device's name; it is filled from info by the subclass.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Holds the BleDevice for this row; set only through setInfo.
   */
  @Bindable
  protected BleDevice mInfo;

  /**
   * The address view comes before the name view, in name order, and the subclass must keep that
   * order.
   */
  protected AdapterBoolSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the device, marks it dirty and schedules a rebind of both texts.
   */
  public abstract void setInfo(@Nullable BleDevice info);

  @Nullable
  public BleDevice getInfo() {
    return mInfo;
  }

  @NonNull
  public static AdapterBoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_bool_search, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<AdapterBoolSearchBinding>inflateInternal(inflater, R.layout.adapter_bool_search, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterBoolSearchBinding>inflateInternal(inflater, R.layout.adapter_bool_search, null, false, component);
  }

  public static AdapterBoolSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBoolSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding registered for R.layout.adapter_bool_search is this
    // type.
    return (AdapterBoolSearchBinding)bind(component, view, R.layout.adapter_bool_search);
  }
}
