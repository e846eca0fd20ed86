/*
 * Abstract binding for activity_command. Its constructor assigns the four views once. Each inflate
 * overload without a component fetches DataBindingUtil's default one and delegates to a deprecated
 * overload, which calls inflateInternal with R.layout.activity_command. bind does the same through
 * ViewDataBinding's layout-id lookup and casts the result.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;

/**
 * Binding for R.layout.activity_command with no variables. It exposes only views.
 */
public abstract class ActivityCommandBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBool;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etOrder;

  @NonNull
  public final TextView tvResult;

  /**
   * The field count is only handed to ViewDataBinding; the concrete subclass decides its value.
   */
  protected ActivityCommandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBool,
      Button btnSend,
      EditText etOrder,
      TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBool = btnBool;
    this.btnSend = btnSend;
    this.etOrder = etOrder;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ActivityCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and with attachToRoot true the inflated view is also added
    // to root.
    return ViewDataBinding.<ActivityCommandBinding>inflateInternal(inflater, R.layout.activity_command, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree comes back detached and without layout params from
    // a parent.
    return ViewDataBinding.<ActivityCommandBinding>inflateInternal(inflater, R.layout.activity_command, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_command layout.
   */
  public static ActivityCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind(Object, View, int) of ViewDataBinding looks up the binding for this layout
    // id. The cast assumes that binding is an ActivityCommandBinding.
    return (ActivityCommandBinding)bind(component, view, R.layout.activity_command);
  }
}
