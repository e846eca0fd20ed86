/*
 * Binds the title bar layout, whose root is a Toolbar, to typed fields for its children so callers
 * need no id lookups. Both inflate overloads end in bind. bind looks up each required child by id
 * in a fixed order and builds the immutable holder only when all of them are found. The first
 * absent child aborts with a NullPointerException naming its resource, and the toolbar field and
 * getRoot() hold the same root view.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvora.toybool.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivToolbarRightImg;

  /**
   * This field is not looked up by id: bind casts the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarLeft;

  @NonNull
  public final ImageView tvToolbarLeft;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarSubRight;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutTitleBarBinding(@NonNull Toolbar rootView, @NonNull FrameLayout flRight,
      @NonNull ImageView ivToolbarRightImg, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarLeft, @NonNull ImageView tvToolbarLeft,
      @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarSubRight,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivToolbarRightImg = ivToolbarRightImg;
    this.toolbar = toolbar;
    this.toolbarLeft = toolbarLeft;
    this.tvToolbarLeft = tvToolbarLeft;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarSubRight = tvToolbarSubRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so parent only supplies layout params
    // here and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported below.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed; only the success path returns from inside it.
    missingId: {
      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_right_img;
      ImageView ivToolbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarRightImg == null) {
        break missingId;
      }

      // The root itself serves as the toolbar; this cast, like the one in the constructor call,
      // throws ClassCastException if rootView is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_left;
      TextView toolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_left;
      ImageView tvToolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right;
      TextView tvToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_sub_right;
      TextView tvToolbarSubRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((Toolbar) rootView, flRight, ivToolbarRightImg, toolbar,
          toolbarLeft, tvToolbarLeft, tvToolbarRight, tvToolbarSubRight, tvToolbarTitle);
    }
    // Reached only after a break. For example, if fl_right and iv_toolbar_right_img are found but
    // toolbar_left is not, id holds R.id.toolbar_left and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
