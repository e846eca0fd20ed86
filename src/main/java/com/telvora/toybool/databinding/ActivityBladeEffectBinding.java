/*
 * Exposes the SlidingTabLayout and ViewPager of the activity_blade_effect layout as final fields,
 * with no bindable variables. The static inflate and bind methods pass the layout id to the data
 * binding runtime, which returns the concrete subclass. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvora.toybool.R;

public abstract class ActivityBladeEffectBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the tab and the pager in that order from the subclass, which takes them from slots 1
   * and 2 of its view array.
   */
  protected ActivityBladeEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tab, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBladeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBladeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBladeEffectBinding>inflateInternal(inflater, R.layout.activity_blade_effect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBladeEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBladeEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give the same result as the one-argument inflate.
    return ViewDataBinding.<ActivityBladeEffectBinding>inflateInternal(inflater, R.layout.activity_blade_effect, null, false, component);
  }

  public static ActivityBladeEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBladeEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type; the view must have been inflated from
    // activity_blade_effect.
    return (ActivityBladeEffectBinding)bind(component, view, R.layout.activity_blade_effect);
  }
}
