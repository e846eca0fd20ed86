/*
 * Gives typed access to the progress web view in the activity_preview layout. Callers inflate the
 * layout through the static inflate methods, or wrap an inflated root with bind, and
 * ViewDataBinding builds the concrete subclass that supplies the view. There are no bindable
 * variables, so callers load pages and set listeners on webView directly.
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
 * Binding for R.layout.activity_preview with no variables. It exposes only the web view.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the bindings array, keyed by R.id.web_view.
   */
  @NonNull
  public final ProgressWebView webView;

  /**
   * A subclass passes the found web view here; _localFieldCount counts the observable fields that
   * are watched.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and inflates into root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_preview layout.
   */
  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding made for R.layout.activity_preview is this type.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
