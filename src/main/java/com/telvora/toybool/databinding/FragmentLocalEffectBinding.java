/*
 * Holds the two buttons and the list of the local-effect layout, plus one bindable value.
 * setAdapter is left to the subclass, which stores the value in mAdapter and schedules the pass
 * that hands it on. getAdapter reads the same field. The inflate and bind overloads all resolve to
 * R.layout.fragment_local_effect. They use DataBindingUtil.getDefaultComponent() when no component
 * is passed.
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
 * Binding for fragment_local_effect with one variable, adapter, which the Impl applies to
 * recyclerView.
 */
public abstract class FragmentLocalEffectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LocalEffectAdapter mAdapter;

  protected FragmentLocalEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, Button btnReset, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnReset = btnReset;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable LocalEffectAdapter adapter);

  /**
   * Null until setAdapter has been called, or after it was called with null.
   */
  @Nullable
  public LocalEffectAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentLocalEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocalEffectBinding>inflateInternal(inflater, R.layout.fragment_local_effect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root unattached, as no parent is given.
    return ViewDataBinding.<FragmentLocalEffectBinding>inflateInternal(inflater, R.layout.fragment_local_effect, null, false, component);
  }

  public static FragmentLocalEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view should be the root of fragment_local_effect.
    return (FragmentLocalEffectBinding)bind(component, view, R.layout.fragment_local_effect);
  }
}
