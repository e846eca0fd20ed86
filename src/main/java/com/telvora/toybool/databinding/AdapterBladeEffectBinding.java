/*
 * Binds one row of the adapter_blade_effect layout, which shows a style's name and description
 * with delete, preview and use buttons. It keeps two variables: info, a PublicBean with the row's
 * data, and showDelete, a nullable Boolean that decides whether the delete button is shown. Both
 * setters are abstract; the subclass stores the values and applies them in its binding pass. The
 * static inflate and bind methods go through ViewDataBinding to create or wrap the row.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;
import com.telvora.toybool.bean.PublicBean;

/**
 * Binding for the adapter_blade_effect row of a public or own style. The root carries the id
 * root, so BladeEffectFragment can find it with getViewByPosition.
 */
public abstract class AdapterBladeEffectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnUse;

  /**
   * This is the layout's root LinearLayout itself, exposed as a field in addition to getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Supplies the text of tvName and tvDesc in each binding pass.
   */
  @Bindable
  protected PublicBean mInfo;

  /**
   * A Boolean rather than a boolean, so it can be null before it is set.
   */
  @Bindable
  protected Boolean mShowDelete;

  /**
   * Views come in name order, and the subclass must pass them in exactly this sequence.
   */
  protected AdapterBladeEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, Button btnPreview, Button btnUse, LinearLayout root, TextView tvDesc,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnPreview = btnPreview;
    this.btnUse = btnUse;
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  /**
   * Marks info dirty so the next pass rewrites both texts.
   */
  public abstract void setInfo(@Nullable PublicBean info);

  @Nullable
  public PublicBean getInfo() {
    return mInfo;
  }

  /**
   * Marks showDelete dirty so the next pass sets the delete button's visibility.
   */
  public abstract void setShowDelete(@Nullable Boolean showDelete);

  @Nullable
  public Boolean getShowDelete() {
    return mShowDelete;
  }

  @NonNull
  public static AdapterBladeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBladeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_blade_effect and attaches it to root only if attachToRoot is true.
    return ViewDataBinding.<AdapterBladeEffectBinding>inflateInternal(inflater, R.layout.adapter_blade_effect, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBladeEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBladeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<AdapterBladeEffectBinding>inflateInternal(inflater, R.layout.adapter_blade_effect, null, false, component);
  }

  public static AdapterBladeEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBladeEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding registered for R.layout.adapter_blade_effect is this
    // type.
    return (AdapterBladeEffectBinding)bind(component, view, R.layout.adapter_blade_effect);
  }
}
