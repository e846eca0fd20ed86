/*
 * Typed entry points for the effect editor layout, exposing its ProgressWebView as webView. Every
 * inflate overload ends in inflateInternal with R.layout.activity_effect_editor, and every bind
 * overload ends in bind with that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The two-argument inflate passes a null parent and false,
 * so its result is never attached to a parent.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;
import com.telvora.toybool.view.ProgressWebView;

/**
 * Binding for R.layout.activity_effect_editor with no variables. It exposes only the web view.
 */
public abstract class ActivityEffectEditorBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor, so a binding keeps the web view it was built with.
   */
  @NonNull
  public final ProgressWebView webView;

  protected ActivityEffectEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressWebView webView) {
    // _localFieldCount is the number of observed fields; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityEffectEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEffectEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the new views take their layout params from it and are added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityEffectEditorBinding>inflateInternal(inflater, R.layout.activity_effect_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEffectEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEffectEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEffectEditorBinding>inflateInternal(inflater, R.layout.activity_effect_editor, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_effect_editor layout.
   */
  public static ActivityEffectEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEffectEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for view.
    return (ActivityEffectEditorBinding)bind(component, view, R.layout.activity_effect_editor);
  }
}
