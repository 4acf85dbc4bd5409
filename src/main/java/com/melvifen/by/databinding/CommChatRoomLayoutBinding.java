/*
 * Declares typed view handles for the chat-room layout and the static entry points that produce a
 * binding for it. Every inflate overload ends in inflateInternal with the comm_chat_room_layout
 * resource, and the default binding component is supplied when the caller gives none. bind wraps
 * an already inflated view instead of inflating one. A subclass fills the 27 final fields through
 * the protected constructor, so each field is set once and keeps the same view for the binding's
 * life.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Banner;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.gift.GiftItemLayout;
import com.melvifen.by.mvp.view.gift.GiftRootLayout;
import com.melvifen.by.mvvm.widget.BarrageView;
import com.melvifen.by.mvvm.widget.RecycleViewCustomer;
import com.melvifen.by.widget.chat.VoiceChatRoomBottomLayout;
import com.melvifen.by.widget.chat.VoiceChatRoomTitleBarLayoutUI;

public abstract class CommChatRoomLayoutBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically by name, and the constructor takes them in that same order,
   * so a subclass must pass its views in exactly this sequence.
   */
  @NonNull
  public final TextView allGiftNameTv;

  @NonNull
  public final TextView allReciveNameTv;

  @NonNull
  public final LinearLayout allSendGiftMsgLl;

  @NonNull
  public final TextView allSendNameTv;

  @NonNull
  public final BarrageView barrageview;

  @NonNull
  public final Banner bnActivity;

  @NonNull
  public final LinearLayout chatRoomCimLl;

  @NonNull
  public final FrameLayout chatRoomVisitorRl;

  @NonNull
  public final RecycleViewCustomer chatRvView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView ctCover;

  @NonNull
  public final GiftItemLayout firstGift;

  @NonNull
  public final GiftRootLayout giftRrot;

  @NonNull
  public final ImageView ivInterstellar;

  @NonNull
  public final TextView lastGiftTv;

  /**
   * layoutRoot is a FrameLayout inside the layout. It is not the root view passed to the
   * constructor, which is a separate LinearLayout in the subclass.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final TextView lookNewMsgTv;

  /**
   * Some fields share a type: bnActivity and mBanner are both Banner, firstGift and secondGift are
   * both GiftItemLayout, and barrageview and speakAllRoomBarrageview are both BarrageView.
   * Swapping same-typed constructor arguments would compile, yet bind the wrong views.
   */
  @NonNull
  public final Banner mBanner;

  @NonNull
  public final UltraViewPager mBannerGame;

  @NonNull
  public final VoiceChatRoomBottomLayout mBottomLayoutUI;

  @NonNull
  public final VoiceChatRoomTitleBarLayoutUI mTitleBarLayoutUI;

  @NonNull
  public final FrameLayout micContentFl;

  @NonNull
  public final LinearLayout rightContentLl;

  @NonNull
  public final GiftItemLayout secondGift;

  @NonNull
  public final BarrageView speakAllRoomBarrageview;

  @NonNull
  public final SVGAImageView upgradeSvga;

  @NonNull
  public final RelativeLayout videoContentRl;

  /**
   * _localFieldCount goes straight to the base class as the number of observed fields, and the
   * subclass passes 0.
   */
  protected CommChatRoomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allGiftNameTv, TextView allReciveNameTv, LinearLayout allSendGiftMsgLl,
      TextView allSendNameTv, BarrageView barrageview, Banner bnActivity, LinearLayout chatRoomCimLl,
      FrameLayout chatRoomVisitorRl, RecycleViewCustomer chatRvView, RelativeLayout contentRl,
      ImageView ctCover, GiftItemLayout firstGift, GiftRootLayout giftRrot, ImageView ivInterstellar,
      TextView lastGiftTv, FrameLayout layoutRoot, TextView lookNewMsgTv, Banner mBanner,
      UltraViewPager mBannerGame, VoiceChatRoomBottomLayout mBottomLayoutUI,
      VoiceChatRoomTitleBarLayoutUI mTitleBarLayoutUI, FrameLayout micContentFl,
      LinearLayout rightContentLl, GiftItemLayout secondGift, BarrageView speakAllRoomBarrageview,
      SVGAImageView upgradeSvga, RelativeLayout videoContentRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allGiftNameTv = allGiftNameTv;
    this.allReciveNameTv = allReciveNameTv;
    this.allSendGiftMsgLl = allSendGiftMsgLl;
    this.allSendNameTv = allSendNameTv;
    this.barrageview = barrageview;
    this.bnActivity = bnActivity;
    this.chatRoomCimLl = chatRoomCimLl;
    this.chatRoomVisitorRl = chatRoomVisitorRl;
    this.chatRvView = chatRvView;
    this.contentRl = contentRl;
    this.ctCover = ctCover;
    this.firstGift = firstGift;
    this.giftRrot = giftRrot;
    this.ivInterstellar = ivInterstellar;
    this.lastGiftTv = lastGiftTv;
    this.layoutRoot = layoutRoot;
    this.lookNewMsgTv = lookNewMsgTv;
    this.mBanner = mBanner;
    this.mBannerGame = mBannerGame;
    this.mBottomLayoutUI = mBottomLayoutUI;
    this.mTitleBarLayoutUI = mTitleBarLayoutUI;
    this.micContentFl = micContentFl;
    this.rightContentLl = rightContentLl;
    this.secondGift = secondGift;
    this.speakAllRoomBarrageview = speakAllRoomBarrageview;
    this.upgradeSvga = upgradeSvga;
    this.videoContentRl = videoContentRl;
  }

  @NonNull
  public static CommChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil. root only supplies
    // layout params to the inflated view unless attachToRoot is true, in which case the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates comm_chat_room_layout through the given inflater and returns the
    // binding for it, cast to this type.
    return ViewDataBinding.<CommChatRoomLayoutBinding>inflateInternal(inflater, R.layout.comm_chat_room_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<CommChatRoomLayoutBinding>inflateInternal(inflater, R.layout.comm_chat_room_layout, null, false, component);
  }

  public static CommChatRoomLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one. The cast in the overload assumes the
    // view came from comm_chat_room_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommChatRoomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommChatRoomLayoutBinding)bind(component, view, R.layout.comm_chat_room_layout);
  }
}
