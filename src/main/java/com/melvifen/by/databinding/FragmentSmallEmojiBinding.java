/*
 * Declares the binding for fragment_small_emoji: its RecyclerView plus a SmallEmojiModelView
 * variable. The variable is kept in the @Bindable field mViewModel, read through getViewModel and
 * written through the abstract setViewModel, whose body the subclass supplies. Static inflate
 * overloads create the view tree with ViewDataBinding.inflateInternal for this layout, and bind
 * overloads wrap a view already inflated; overloads without a component take DataBindingUtil's
 * default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.SmallEmojiModelView;

public abstract class FragmentSmallEmojiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Starts null and stays null until setViewModel stores a model, so getViewModel may return null.
   */
  @Bindable
  protected SmallEmojiModelView mViewModel;

  protected FragmentSmallEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  public abstract void setViewModel(@Nullable SmallEmojiModelView viewModel);

  @Nullable
  public SmallEmojiModelView getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSmallEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmallEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmallEmojiBinding>inflateInternal(inflater, R.layout.fragment_small_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmallEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmallEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, giving a detached root that the caller must
    // place in a container.
    return ViewDataBinding.<FragmentSmallEmojiBinding>inflateInternal(inflater, R.layout.fragment_small_emoji, null, false, component);
  }

  public static FragmentSmallEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmallEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_small_emoji for the cast to this type to hold.
    return (FragmentSmallEmojiBinding)bind(component, view, R.layout.fragment_small_emoji);
  }
}
