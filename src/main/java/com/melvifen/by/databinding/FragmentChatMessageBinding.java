/*
 * Holds typed references to the views of the fragment_chat_message layout, so callers reach each
 * view as a field instead of looking it up by id. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_chat_message. Every bind overload ends in
 * ViewDataBinding.bind with that same layout id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The class only stores views, and the object those
 * calls return passes them in through the protected constructor.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.component.inputedittext.TIMMentionEditText;
import com.melvifen.by.R;

public abstract class FragmentChatMessageBinding extends ViewDataBinding {
  /**
   * Typed as the chat kit's TIMMentionEditText rather than a plain EditText like etInput1, so that
   * class's extra methods can be called without a cast.
   */
  @NonNull
  public final TIMMentionEditText etInput;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout fragmentFace;

  @NonNull
  public final ImageView ivChatEmoji;

  @NonNull
  public final ImageView ivChatEmoji1;

  @NonNull
  public final ImageView ivChatImage;

  @NonNull
  public final ImageView ivChatImage1;

  /**
   * Despite its name, layoutEmpty is an ImageView, not a container, so it takes image calls and
   * cannot hold child views.
   */
  @NonNull
  public final ImageView layoutEmpty;

  @NonNull
  public final LinearLayout layoutSedmsgHith;

  @NonNull
  public final LinearLayout layoutSendMsg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final Button sendBtn1;

  /**
   * Arguments are positional and many share a type: five ImageViews, two FrameLayouts, two
   * LinearLayouts and two Buttons. Swapping two of the same type still compiles, but each field
   * then points at the other's view. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TIMMentionEditText etInput, EditText etInput1, FrameLayout fragment,
      FrameLayout fragmentFace, ImageView ivChatEmoji, ImageView ivChatEmoji1,
      ImageView ivChatImage, ImageView ivChatImage1, ImageView layoutEmpty,
      LinearLayout layoutSedmsgHith, LinearLayout layoutSendMsg, RecyclerView recycler,
      Button sendBtn, Button sendBtn1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.etInput1 = etInput1;
    this.fragment = fragment;
    this.fragmentFace = fragmentFace;
    this.ivChatEmoji = ivChatEmoji;
    this.ivChatEmoji1 = ivChatEmoji1;
    this.ivChatImage = ivChatImage;
    this.ivChatImage1 = ivChatImage1;
    this.layoutEmpty = layoutEmpty;
    this.layoutSedmsgHith = layoutSedmsgHith;
    this.layoutSendMsg = layoutSendMsg;
    this.recycler = recycler;
    this.sendBtn = sendBtn;
    this.sendBtn1 = sendBtn1;
  }

  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with root null and attachToRoot false, so the view is not attached
    // and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies LayoutParams for the inflated root view, and attachToRoot
    // true also adds that view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatMessageBinding>inflateInternal(inflater, R.layout.fragment_chat_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null here, so LayoutInflater does not resolve the XML root's layout attributes
    // against any parent.
    return ViewDataBinding.<FragmentChatMessageBinding>inflateInternal(inflater, R.layout.fragment_chat_message, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from fragment_chat_message, because the layout
   * id below tells the library which binding to build.
   */
  public static FragmentChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, hence the cast to this class.
    return (FragmentChatMessageBinding)bind(component, view, R.layout.fragment_chat_message);
  }
}
