/*
 * Gives typed access to the seven views of the activity_recommend_chat_room layout and provides
 * the ways to create that access. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id. Both bind overloads end in ViewDataBinding.bind. Either way, the resulting
 * concrete subclass receives the looked-up views through the protected constructor. The shorter
 * overloads only fill in DataBindingUtil.getDefaultComponent() as the component.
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

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

public abstract class ActivityRecommendChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSwitch1;

  @NonNull
  public final ImageView ivSwitch2;

  @NonNull
  public final ImageView ivSwitch3;

  @NonNull
  public final CustomTitleBar layoutTitle;

  @NonNull
  public final TextView tvNumType1;

  @NonNull
  public final TextView tvNumType2;

  @NonNull
  public final TextView tvNumType3;

  /**
   * Only a subclass calls this, and it must pass the views in this parameter order. Swapping two
   * arguments of the same type, such as two of the three ImageViews or two of the TextViews, still
   * compiles but ties each field to the wrong view. The local field count goes to ViewDataBinding
   * and sets how many observable objects the binding can track.
   */
  protected ActivityRecommendChatRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSwitch1, ImageView ivSwitch2, ImageView ivSwitch3,
      CustomTitleBar layoutTitle, TextView tvNumType1, TextView tvNumType2, TextView tvNumType3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitch1 = ivSwitch1;
    this.ivSwitch2 = ivSwitch2;
    this.ivSwitch3 = ivSwitch3;
    this.layoutTitle = layoutTitle;
    this.tvNumType1 = tvNumType1;
    this.tvNumType2 = tvNumType2;
    this.tvNumType3 = tvNumType3;
  }

  @NonNull
  public static ActivityRecommendChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers that do not supply one reach the same inflateInternal
    // path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommendChatRoomBinding>inflateInternal(inflater, R.layout.activity_recommend_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommendChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation here uses a null parent and attachToRoot false, so the caller must add getRoot()
    // to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommendChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommendChatRoomBinding>inflateInternal(inflater, R.layout.activity_recommend_chat_room, null, false, component);
  }

  public static ActivityRecommendChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendChatRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base ViewDataBinding type.
    return (ActivityRecommendChatRoomBinding)bind(component, view, R.layout.activity_recommend_chat_room);
  }
}
