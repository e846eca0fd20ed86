/*
 * Abstract binding for the fragment_blade_effect layout. It exposes an editor button, a
 * RecyclerView and a SmartRefreshLayout, plus two bindable variables: an Integer position and a
 * BladeEffectAdapter. Instances come from inflate or bind, which resolve the concrete subclass
 * from the layout id. The abstract setters let the subclass mark dirty state so the button's
 * visibility and the list's adapter follow these two values.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvora.toybool.R;
import com.telvora.toybool.ui.adapter.BladeEffectAdapter;

public abstract class FragmentBladeEffectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Both variables are written only by the subclass setters, so their getters return null until
   * the setters have been called.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected BladeEffectAdapter mAdapter;

  protected FragmentBladeEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEditor, RecyclerView recyclerView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditor = btnEditor;
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setAdapter(@Nullable BladeEffectAdapter adapter);

  @Nullable
  public BladeEffectAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The non-deprecated overloads pass the default component on to the deprecated forms, which call
   * inflateInternal with fragment_blade_effect.
   */
  @NonNull
  public static FragmentBladeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBladeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBladeEffectBinding>inflateInternal(inflater, R.layout.fragment_blade_effect, root, attachToRoot, component);
  }

  /**
   * Uses a null root and attachToRoot false, so the returned view has no parent until the caller
   * attaches it.
   */
  @NonNull
  public static FragmentBladeEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBladeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBladeEffectBinding>inflateInternal(inflater, R.layout.fragment_blade_effect, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of a fragment_blade_effect layout, because bind
   * looks up the binding class by that layout id.
   */
  public static FragmentBladeEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBladeEffectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBladeEffectBinding)bind(component, view, R.layout.fragment_blade_effect);
  }
}
