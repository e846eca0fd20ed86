/*
 * Gives typed access to the activity_bool_connect layout's search button, its list and its adapter
 * variable. Each inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload
 * in ViewDataBinding's bind, both with R.layout.activity_bool_connect. The binding that comes back
 * is therefore the concrete subclass built for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.telvora.toybool.ui.adapter.BoolSearchAdapter;

/**
 * Binding for R.layout.activity_bool_connect with one variable, adapter, which the Impl applies to
 * recyclerView.
 */
public abstract class ActivityBoolConnectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected BoolSearchAdapter mAdapter;

  /**
   * The subclass hands in the views it found in the inflated root; the base class keeps the
   * component, the root and the local field count.
   */
  protected ActivityBoolConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearch,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.recyclerView = recyclerView;
  }

  /**
   * Left to the concrete subclass; nothing here writes mAdapter.
   */
  public abstract void setAdapter(@Nullable BoolSearchAdapter adapter);

  /**
   * Returns only what is in mAdapter, so it is null until a subclass stores an adapter there.
   */
  @Nullable
  public BoolSearchAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityBoolConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoolConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, adding it to root only when attachToRoot is true, and
    // returns the binding made for it.
    return ViewDataBinding.<ActivityBoolConnectBinding>inflateInternal(inflater, R.layout.activity_bool_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoolConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoolConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated unattached, for a caller such
    // as an activity's setContentView.
    return ViewDataBinding.<ActivityBoolConnectBinding>inflateInternal(inflater, R.layout.activity_bool_connect, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_bool_connect layout.
   */
  public static ActivityBoolConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoolConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBoolConnectBinding)bind(component, view, R.layout.activity_bool_connect);
  }
}
