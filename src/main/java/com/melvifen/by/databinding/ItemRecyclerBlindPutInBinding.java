/*
 * Holds typed references to the four child views of the item_recycler_blind_put_in layout, and
 * offers static factories that inflate that layout or bind an existing view to it. The inflate and
 * bind overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking overloads, which hand the layout id to ViewDataBinding.
 * ItemRecyclerBlindPutInBindingImpl supplies the view references through the protected
 * constructor.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;

public abstract class ItemRecyclerBlindPutInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  protected ItemRecyclerBlindPutInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContent, TextView tvContent, TextView tvDelete, TextView tvTime) {
    // _localFieldCount is the number of observable fields the binding tracks;
    // ItemRecyclerBlindPutInBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemRecyclerBlindPutInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerBlindPutInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclerBlindPutInBinding>inflateInternal(inflater, R.layout.item_recycler_blind_put_in, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerBlindPutInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerBlindPutInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the item is inflated detached, so the caller must
    // add the returned root to a parent itself.
    return ViewDataBinding.<ItemRecyclerBlindPutInBinding>inflateInternal(inflater, R.layout.item_recycler_blind_put_in, null, false, component);
  }

  public static ItemRecyclerBlindPutInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerBlindPutInBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view already inflated from item_recycler_blind_put_in and returns the binding built
    // for that layout id, cast to this type.
    return (ItemRecyclerBlindPutInBinding)bind(component, view, R.layout.item_recycler_blind_put_in);
  }
}
