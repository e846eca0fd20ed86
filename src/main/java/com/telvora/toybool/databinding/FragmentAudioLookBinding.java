/*
 * Abstract binding for the fragment_audio_look layout. It exposes six views (exit and mark icons,
 * a mark frame, a RecyclerView, a ScrollView and a title) and one bindable AudioLookAdapter.
 * Instances come from inflate or bind, which resolve the concrete subclass from the layout id.
 * Assigning the adapter goes through the abstract setter so the subclass can schedule a rebind
 * that hands the adapter to the RecyclerView.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.toybool.R;
import com.telvora.toybool.ui.adapter.AudioLookAdapter;

public abstract class FragmentAudioLookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final FrameLayout mark;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass setter, so getAdapter returns null until setAdapter has been
   * called.
   */
  @Bindable
  protected AudioLookAdapter mAdapter;

  protected FragmentAudioLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExit, ImageView ivMark, FrameLayout mark, RecyclerView recyclerView,
      ScrollView scrollView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExit = ivExit;
    this.ivMark = ivMark;
    this.mark = mark;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.title = title;
  }

  public abstract void setAdapter(@Nullable AudioLookAdapter adapter);

  @Nullable
  public AudioLookAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The non-deprecated overloads fill in the default binding component and delegate to the
   * deprecated forms, which call inflateInternal with fragment_audio_look.
   */
  @NonNull
  public static FragmentAudioLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioLookBinding>inflateInternal(inflater, R.layout.fragment_audio_look, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller, typically the fragment, must
   * attach the returned root itself.
   */
  @NonNull
  public static FragmentAudioLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioLookBinding>inflateInternal(inflater, R.layout.fragment_audio_look, null, false, component);
  }

  /**
   * Expects the root view of a fragment_audio_look layout, because the binding class is looked up
   * by that layout id.
   */
  public static FragmentAudioLookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioLookBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAudioLookBinding)bind(component, view, R.layout.fragment_audio_look);
  }
}
