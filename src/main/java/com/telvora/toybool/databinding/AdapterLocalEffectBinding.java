/*
 * Abstract binding for one list row: it holds five views (a look button, delete and select icons,
 * and description and name texts) and four bindable variables (a LightData item, the row's own
 * position, the current position and a show-delete flag). Callers get an instance from inflate or
 * bind, which resolve the concrete subclass from the adapter_local_effect layout. The setters are
 * abstract so the subclass can mark its dirty state and schedule a rebind. The getters only read
 * the protected fields that those setters write.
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
import com.telvora.toybool.bean.LightData;

public abstract class AdapterLocalEffectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLook;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Written only through the subclass setters, so each getter returns null until its setter has
   * been called.
   */
  @Bindable
  protected LightData mInfo;

  @Bindable
  protected Integer mPos;

  @Bindable
  protected Integer mCurrentPos;

  @Bindable
  protected Boolean mShowDelete;

  /**
   * The views arrive already resolved from the inflated layout. The fields are final, so they stay
   * tied to this one row view for the binding's whole life.
   */
  protected AdapterLocalEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLook, ImageView ivDelete, ImageView ivSelect, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLook = btnLook;
    this.ivDelete = ivDelete;
    this.ivSelect = ivSelect;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  public abstract void setInfo(@Nullable LightData info);

  @Nullable
  public LightData getInfo() {
    return mInfo;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setCurrentPos(@Nullable Integer currentPos);

  @Nullable
  public Integer getCurrentPos() {
    return mCurrentPos;
  }

  public abstract void setShowDelete(@Nullable Boolean showDelete);

  @Nullable
  public Boolean getShowDelete() {
    return mShowDelete;
  }

  /**
   * Both non-deprecated inflate overloads pass the default component to their deprecated
   * counterparts, which call inflateInternal with the adapter_local_effect layout.
   */
  @NonNull
  public static AdapterLocalEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLocalEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLocalEffectBinding>inflateInternal(inflater, R.layout.adapter_local_effect, root, attachToRoot, component);
  }

  /**
   * Passes a null root and attachToRoot false (see the overload below), so the returned root view
   * is detached and its parent must be supplied later, for example by a RecyclerView.
   */
  @NonNull
  public static AdapterLocalEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLocalEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterLocalEffectBinding>inflateInternal(inflater, R.layout.adapter_local_effect, null, false, component);
  }

  /**
   * The view passed in should be the root of an adapter_local_effect layout, because bind looks up
   * the binding class by that layout id.
   */
  public static AdapterLocalEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLocalEffectBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterLocalEffectBinding)bind(component, view, R.layout.adapter_local_effect);
  }
}
