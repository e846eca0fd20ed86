/*
 * Exposes the views of the activity_action_move layout as final typed fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Both
 * paths pass the layout id to the data binding runtime, which returns the concrete subclass after
 * calling the protected constructor here with the views it located. Callers then reach the image
 * buttons, row containers, seek bars and titles directly instead of searching by id. The overloads
 * without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so each inflate and bind has a single working path.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvora.toybool.R;

/**
 * Abstract because the binding logic lives in ActivityActionMoveBindingImpl; this type fixes only
 * the public shape that callers compile against.
 */
public abstract class ActivityActionMoveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnColorDown;

  @NonNull
  public final ImageView btnColorUp;

  @NonNull
  public final ImageView btnVolumeDown;

  @NonNull
  public final ImageView btnVolumeUp;

  @NonNull
  public final ImageView ivBladeEffectDown;

  @NonNull
  public final ImageView ivBladeEffectUp;

  @NonNull
  public final ImageView ivBootEffectDown;

  @NonNull
  public final ImageView ivBootEffectUp;

  @NonNull
  public final ImageView ivLookup;

  @NonNull
  public final ImageView ivMelt;

  @NonNull
  public final ImageView ivSoundFontDown;

  @NonNull
  public final ImageView ivSoundFontUp;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llBgm;

  @NonNull
  public final LinearLayout llBlaster;

  @NonNull
  public final LinearLayout llClash;

  @NonNull
  public final LinearLayout llDrag;

  @NonNull
  public final LinearLayout llForce;

  @NonNull
  public final LinearLayout llMelt;

  @NonNull
  public final LinearLayout llStab;

  @NonNull
  public final LinearLayout llSwing;

  @NonNull
  public final RelativeLayout rlBladeColor;

  @NonNull
  public final RelativeLayout rlBladeEffect;

  @NonNull
  public final RelativeLayout rlBootEffect;

  @NonNull
  public final LinearLayout rlLookup;

  @NonNull
  public final RelativeLayout rlSoundFont;

  @NonNull
  public final RelativeLayout rlSwitchVolume;

  @NonNull
  public final AppCompatSeekBar sbBlade;

  @NonNull
  public final AppCompatSeekBar sbBoot;

  @NonNull
  public final AppCompatSeekBar sbColor;

  @NonNull
  public final AppCompatSeekBar sbSound;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final TextView tvBladeTitle;

  @NonNull
  public final TextView tvBootTitle;

  @NonNull
  public final ImageView tvExit;

  @NonNull
  public final TextView tvSoundTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolumeTitle;

  /**
   * Takes the views in the same order the fields are declared, and the subclass supplies them by
   * casting entries of its view array, so reordering parameters here must be matched there or
   * views land in the wrong fields or fail the cast.
   */
  protected ActivityActionMoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnColorDown, ImageView btnColorUp, ImageView btnVolumeDown, ImageView btnVolumeUp,
      ImageView ivBladeEffectDown, ImageView ivBladeEffectUp, ImageView ivBootEffectDown,
      ImageView ivBootEffectUp, ImageView ivLookup, ImageView ivMelt, ImageView ivSoundFontDown,
      ImageView ivSoundFontUp, ImageView ivStart, LinearLayout llBgm, LinearLayout llBlaster,
      LinearLayout llClash, LinearLayout llDrag, LinearLayout llForce, LinearLayout llMelt,
      LinearLayout llStab, LinearLayout llSwing, RelativeLayout rlBladeColor,
      RelativeLayout rlBladeEffect, RelativeLayout rlBootEffect, LinearLayout rlLookup,
      RelativeLayout rlSoundFont, RelativeLayout rlSwitchVolume, AppCompatSeekBar sbBlade,
      AppCompatSeekBar sbBoot, AppCompatSeekBar sbColor, AppCompatSeekBar sbSound,
      AppCompatSeekBar sbVolume, TextView tvBladeTitle, TextView tvBootTitle, ImageView tvExit,
      TextView tvSoundTitle, TextView tvTitle, TextView tvVolumeTitle) {
    // The base class records the binding component, the root view and the number of observed local
    // fields, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnColorDown = btnColorDown;
    this.btnColorUp = btnColorUp;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.ivBladeEffectDown = ivBladeEffectDown;
    this.ivBladeEffectUp = ivBladeEffectUp;
    this.ivBootEffectDown = ivBootEffectDown;
    this.ivBootEffectUp = ivBootEffectUp;
    this.ivLookup = ivLookup;
    this.ivMelt = ivMelt;
    this.ivSoundFontDown = ivSoundFontDown;
    this.ivSoundFontUp = ivSoundFontUp;
    this.ivStart = ivStart;
    this.llBgm = llBgm;
    this.llBlaster = llBlaster;
    this.llClash = llClash;
    this.llDrag = llDrag;
    this.llForce = llForce;
    this.llMelt = llMelt;
    this.llStab = llStab;
    this.llSwing = llSwing;
    this.rlBladeColor = rlBladeColor;
    this.rlBladeEffect = rlBladeEffect;
    this.rlBootEffect = rlBootEffect;
    this.rlLookup = rlLookup;
    this.rlSoundFont = rlSoundFont;
    this.rlSwitchVolume = rlSwitchVolume;
    this.sbBlade = sbBlade;
    this.sbBoot = sbBoot;
    this.sbColor = sbColor;
    this.sbSound = sbSound;
    this.sbVolume = sbVolume;
    this.tvBladeTitle = tvBladeTitle;
    this.tvBootTitle = tvBootTitle;
    this.tvExit = tvExit;
    this.tvSoundTitle = tvSoundTitle;
    this.tvTitle = tvTitle;
    this.tvVolumeTitle = tvVolumeTitle;
  }

  /**
   * Inflates under an optional parent; with attachToRoot false the parent only supplies layout
   * params.
   */
  @NonNull
  public static ActivityActionMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the real work: inflateInternal inflates R.layout.activity_action_move through the data
    // binding runtime and returns the binding tied to the new views.
    return ViewDataBinding.<ActivityActionMoveBinding>inflateInternal(inflater, R.layout.activity_action_move, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params until it is added to a container.
   */
  @NonNull
  public static ActivityActionMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give the same result as the one-argument overload.
    return ViewDataBinding.<ActivityActionMoveBinding>inflateInternal(inflater, R.layout.activity_action_move, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the lookup is keyed by the
   * activity_action_move layout id, so the view must come from that layout.
   */
  public static ActivityActionMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActionMoveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result to this type.
    return (ActivityActionMoveBinding)bind(component, view, R.layout.activity_action_move);
  }
}
