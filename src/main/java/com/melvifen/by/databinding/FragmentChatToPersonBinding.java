/*
 * Declares the five typed view fields for the fragment_chat_to_person layout and the static ways
 * to obtain them. The inflate overloads build that layout through ViewDataBinding.inflateInternal,
 * and bind wraps a view that was already inflated from it. The overloads without a component fall
 * back to DataBindingUtil's default component. A concrete subclass supplies the views through the
 * protected constructor.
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

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.melvifen.by.R;

public abstract class FragmentChatToPersonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final MessageRecyclerView recycler;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecomde;

  /**
   * Each view is assigned once here and the fields are final, so later code can read them but
   * never replace them.
   */
  protected FragmentChatToPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundIv, ImageView ivFollow, MessageRecyclerView recycler, TextView tvName,
      TextView tvRecomde) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIv = backgroundIv;
    this.ivFollow = ivFollow;
    this.recycler = recycler;
    this.tvName = tvName;
    this.tvRecomde = tvRecomde;
  }

  @NonNull
  public static FragmentChatToPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatToPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatToPersonBinding>inflateInternal(inflater, R.layout.fragment_chat_to_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatToPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatToPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is not added to any
    // ViewGroup.
    return ViewDataBinding.<FragmentChatToPersonBinding>inflateInternal(inflater, R.layout.fragment_chat_to_person, null, false, component);
  }

  /**
   * view must be the root of a fragment_chat_to_person layout, because bind looks it up under that
   * layout id.
   */
  public static FragmentChatToPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatToPersonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatToPersonBinding)bind(component, view, R.layout.fragment_chat_to_person);
  }
}
