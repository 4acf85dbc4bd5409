/*
 * Declares the binding for item_blind_box_barrage, holding one String variable that subclasses
 * assign through setM and callers read through getM. Only the default component is used: inflate
 * calls ViewDataBinding.inflateInternal for this layout and bind wraps an existing root, each
 * passing DataBindingUtil's default component.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

/**
 * Binding for item_blind_box_barrage: one note of the box's barrage, its text the row's model m.
 */
public abstract class ItemBlindBoxBarrageBinding extends ViewDataBinding {
  /**
   * Null until setM stores a value; getM returns it as it is.
   */
  @Bindable
  protected String mM;

  protected ItemBlindBoxBarrageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setM(@Nullable String m);

  @Nullable
  public String getM() {
    return mM;
  }

  @NonNull
  public static ItemBlindBoxBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBlindBoxBarrageBinding>inflateInternal(inflater, R.layout.item_blind_box_barrage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBlindBoxBarrageBinding bind(@NonNull View view) {
    return (ItemBlindBoxBarrageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_blind_box_barrage);
  }
}
