/*
 * Binds one row of the adapter_audio layout: a name text and two image buttons for stop and next.
 * The info variable holds the AudioLookData shown in the row; setInfo is abstract, and the
 * subclass copies its name into tvName on the next binding pass. The static inflate and bind
 * methods create or wrap the row through ViewDataBinding, which supplies the concrete subclass. A
 * list adapter would inflate a row once and then call setInfo each time the row shows another
 * item.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;
import com.telvora.toybool.bean.AudioLookData;

/**
 * Binding for the adapter_audio row: the sound's name and its stop and next buttons.
 */
public abstract class AdapterAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected AudioLookData mInfo;

  /**
   * Views come in name order, and the subclass must pass them in this sequence.
   */
  protected AdapterAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, ImageView ivStop, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.ivStop = ivStop;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; a null clears the name
   * shown.
   */
  public abstract void setInfo(@Nullable AudioLookData info);

  @Nullable
  public AudioLookData getInfo() {
    return mInfo;
  }

  @NonNull
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_audio; a list adapter would pass the parent and false, so row
    // layout parameters apply without attaching.
    return ViewDataBinding.<AdapterAudioBinding>inflateInternal(inflater, R.layout.adapter_audio, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterAudioBinding>inflateInternal(inflater, R.layout.adapter_audio, null, false, component);
  }

  public static AdapterAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding for R.layout.adapter_audio is this type.
    return (AdapterAudioBinding)bind(component, view, R.layout.adapter_audio);
  }
}
