/*
 * Exposes eleven views of fragment_game_chat_room and gives static entry points that inflate that
 * layout or wrap a view already inflated from it. The views include two BarrageViews, two
 * FrameLayouts, a GiftRootLayout, a RecyclerView and three VoiceChatRoom layouts. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call inflateInternal or bind with the layout id. The constructor only stores the views a
 * subclass found, in argument order.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.gift.GiftRootLayout;
import com.melvifen.by.mvvm.widget.BarrageView;
import com.melvifen.by.widget.chat.VoiceChatRoomBannerListLayout;
import com.melvifen.by.widget.chat.VoiceChatRoomChatListLayout;
import com.melvifen.by.widget.chat.VoiceChatRoomGiftLayout;

public abstract class FragmentGameChatRoomBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View barView;

  @NonNull
  public final BarrageView barrageview;

  @NonNull
  public final ImageView card;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GiftRootLayout giftRrot;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final VoiceChatRoomBannerListLayout mBannerListLayout;

  @NonNull
  public final VoiceChatRoomChatListLayout mChatListLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final VoiceChatRoomGiftLayout mVoiceChatRoomGiftLayout;

  @NonNull
  public final BarrageView speakAllRoomBarrageview;

  /**
   * Two BarrageViews and two FrameLayouts share types, so swapping their arguments would still
   * compile but would bind the wrong views. Keep the order matching the fields.
   */
  protected FragmentGameChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barView, BarrageView barrageview, ImageView card, FrameLayout flContainer,
      GiftRootLayout giftRrot, FrameLayout layoutRoot,
      VoiceChatRoomBannerListLayout mBannerListLayout, VoiceChatRoomChatListLayout mChatListLayout,
      RecyclerView mRecyclerView, VoiceChatRoomGiftLayout mVoiceChatRoomGiftLayout,
      BarrageView speakAllRoomBarrageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.barrageview = barrageview;
    this.card = card;
    this.flContainer = flContainer;
    this.giftRrot = giftRrot;
    this.layoutRoot = layoutRoot;
    this.mBannerListLayout = mBannerListLayout;
    this.mChatListLayout = mChatListLayout;
    this.mRecyclerView = mRecyclerView;
    this.mVoiceChatRoomGiftLayout = mVoiceChatRoomGiftLayout;
    this.speakAllRoomBarrageview = speakAllRoomBarrageview;
  }

  @NonNull
  public static FragmentGameChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentGameChatRoomBinding>inflateInternal(inflater, R.layout.fragment_game_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<FragmentGameChatRoomBinding>inflateInternal(inflater, R.layout.fragment_game_chat_room, null, false, component);
  }

  public static FragmentGameChatRoomBinding bind(@NonNull View view) {
    // Fills in the default component before the deprecated overload does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id over the view and casts it to this type.
    return (FragmentGameChatRoomBinding)bind(component, view, R.layout.fragment_game_chat_room);
  }
}
