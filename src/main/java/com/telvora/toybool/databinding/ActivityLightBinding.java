/*
 * Gives typed access to the activity_light layout's download and reset buttons, its list and its
 * adapter variable. The inflate overloads all end in ViewDataBinding.inflateInternal, and the bind
 * overloads in ViewDataBinding's bind, each with R.layout.activity_light. The result is the
 * concrete subclass made for that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.toybool.R;
import com.telvora.toybool.ui.adapter.LocalEffectAdapter;

/**
 * Binding for R.layout.activity_light with one variable, adapter, which the Impl applies to
 * recyclerView.
 */
public abstract class ActivityLightBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LocalEffectAdapter mAdapter;

  /**
   * The views arrive already found in the inflated root and are only stored; the rest goes to the
   * ViewDataBinding constructor.
   */
  protected ActivityLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload,
      Button btnReset,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnReset = btnReset;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the concrete subclass; this class never assigns mAdapter.
   */
  public abstract void setAdapter(@Nullable LocalEffectAdapter adapter);

  /**
   * Reads mAdapter only, so it stays null until a subclass sets it.
   */
  @Nullable
  public LocalEffectAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_light into root, attached only if attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ActivityLightBinding>inflateInternal(inflater, R.layout.activity_light, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the inflated view has no parent yet.
    return ViewDataBinding.<ActivityLightBinding>inflateInternal(inflater, R.layout.activity_light, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_light layout.
   */
  public static ActivityLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being that layout's root, as bind(View) requires.
    return (ActivityLightBinding)bind(component, view, R.layout.activity_light);
  }
}
