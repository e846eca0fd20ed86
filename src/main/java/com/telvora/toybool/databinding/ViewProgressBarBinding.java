/*
 * Binds the view_progress_bar layout, a LinearLayoutCompat root with decrease and increase image
 * views, a seek bar and a value label, to typed fields. inflate inflates the layout and optionally
 * attaches it, then bind looks up the four children in order. bind returns the holder only when
 * all four exist and otherwise throws a NullPointerException naming the first missing id. The
 * iv_decrease and iv_increase ids are the same ones ViewAmountBinding looks up, each searched
 * within its own root.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvora.toybool.R;

public final class ViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final TextView tvValue;

  private ViewProgressBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivDecrease, @NonNull ImageView ivIncrease,
      @NonNull AppCompatSeekBar progressBar, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.progressBar = progressBar;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent by hand; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported below.
    int id;
    // The order is decrease, increase, progress_bar, tv_value. For example, with only tv_value
    // absent, the three earlier lookups succeed, id ends as R.id.tv_value, and that name is
    // reported.
    missingId: {
      id = R.id.iv_decrease;
      ImageView ivDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      ImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayoutCompat.
      return new ViewProgressBarBinding((LinearLayoutCompat) rootView, ivDecrease, ivIncrease,
          progressBar, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
