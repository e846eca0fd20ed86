/*
 * Plain view binding for activity_base_title that holds the root LinearLayout and its
 * RelativeLayout named container, with no data binding variables. inflate creates the views and
 * can add them to a parent, then bind looks up container and throws if it is absent.
 */
package com.telvora.toybool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvora.toybool.R;

public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  private ActivityBaseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs before the view is added; when attachToParent
    // is true, parent must be non-null because it is used directly.
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from the com.blankj.utilcode R class, so the layout's container view must
      // carry that id.
      id = com.blankj.utilcode.R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityBaseTitleBinding((LinearLayout) rootView, container);
    }
    // Reached only when the lookup returned null; the id's resource name makes the error message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
