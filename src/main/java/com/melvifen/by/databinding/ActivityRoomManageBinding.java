/*
 * Gives typed access to the twenty-five views of the activity_room_manage layout and provides the
 * ways to create that access. The views include several RelativeLayout rows, LinearLayout entries,
 * ImageViews that show on or off states, and TextViews for names and counts. Inflate overloads
 * that take a component call ViewDataBinding.inflateInternal with this layout id. The bind
 * overload that takes a component calls ViewDataBinding.bind with that id. The shorter overloads
 * only supply DataBindingUtil.getDefaultComponent(). A concrete subclass then hands the located
 * views to the protected constructor, and callers reach them through these public final fields.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;

public abstract class ActivityRoomManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final RelativeLayout banOneGradeUserSendMessageRl;

  @NonNull
  public final RelativeLayout banSendImageMessageRl;

  /**
   * Held as a RelativeLayout, so code using this field gets RelativeLayout methods whatever the
   * name suggests.
   */
  @NonNull
  public final RelativeLayout fourMicTypeLl;

  @NonNull
  public final RelativeLayout historyMoneyLl;

  @NonNull
  public final RelativeLayout inviteUpMicTypeRl;

  @NonNull
  public final LinearLayout layoutBan;

  @NonNull
  public final LinearLayout layoutBlackList;

  @NonNull
  public final LinearLayout layoutRoomLog;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final ImageView openBanOneGradeUserSendMessageStatusIv;

  @NonNull
  public final ImageView openBanSendImageMessageStatusIv;

  @NonNull
  public final ImageView openInviteStatusIv;

  @NonNull
  public final ImageView openNetMicModIv;

  @NonNull
  public final LinearLayout openNetMicModLl;

  @NonNull
  public final ImageView openStatusIv;

  @NonNull
  public final LinearLayout passAdminContentLl;

  @NonNull
  public final ImageView roomImg;

  /**
   * Typed as a TextView, so callers can set text on it but get no EditText methods through this
   * field.
   */
  @NonNull
  public final TextView roomNameEdt;

  @NonNull
  public final RelativeLayout roomNameLl;

  @NonNull
  public final LinearLayout toAdminListLl;

  @NonNull
  public final LinearLayout toSelectBackgroundLl;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RelativeLayout welcomeContentLl;

  @NonNull
  public final TextView welcomeContentTv;

  /**
   * A subclass must pass all twenty-five views in exactly this order. Many neighbouring parameters
   * share a type, such as the six RelativeLayouts, the seven ImageViews and the LinearLayout rows,
   * so a swapped pair still compiles but connects, for example, openInviteStatusIv to another
   * switch image. Adding or removing a view means changing this signature, the matching assignment
   * and the subclass call together. The local field count is passed on so ViewDataBinding can size
   * its tracking of observable objects.
   */
  protected ActivityRoomManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundIv, RelativeLayout banOneGradeUserSendMessageRl,
      RelativeLayout banSendImageMessageRl, RelativeLayout fourMicTypeLl,
      RelativeLayout historyMoneyLl, RelativeLayout inviteUpMicTypeRl, LinearLayout layoutBan,
      LinearLayout layoutBlackList, LinearLayout layoutRoomLog, CustomTitleBar mCustomTitleBar,
      ImageView openBanOneGradeUserSendMessageStatusIv, ImageView openBanSendImageMessageStatusIv,
      ImageView openInviteStatusIv, ImageView openNetMicModIv, LinearLayout openNetMicModLl,
      ImageView openStatusIv, LinearLayout passAdminContentLl, ImageView roomImg,
      TextView roomNameEdt, RelativeLayout roomNameLl, LinearLayout toAdminListLl,
      LinearLayout toSelectBackgroundLl, TextView tvCount, RelativeLayout welcomeContentLl,
      TextView welcomeContentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIv = backgroundIv;
    this.banOneGradeUserSendMessageRl = banOneGradeUserSendMessageRl;
    this.banSendImageMessageRl = banSendImageMessageRl;
    this.fourMicTypeLl = fourMicTypeLl;
    this.historyMoneyLl = historyMoneyLl;
    this.inviteUpMicTypeRl = inviteUpMicTypeRl;
    this.layoutBan = layoutBan;
    this.layoutBlackList = layoutBlackList;
    this.layoutRoomLog = layoutRoomLog;
    this.mCustomTitleBar = mCustomTitleBar;
    this.openBanOneGradeUserSendMessageStatusIv = openBanOneGradeUserSendMessageStatusIv;
    this.openBanSendImageMessageStatusIv = openBanSendImageMessageStatusIv;
    this.openInviteStatusIv = openInviteStatusIv;
    this.openNetMicModIv = openNetMicModIv;
    this.openNetMicModLl = openNetMicModLl;
    this.openStatusIv = openStatusIv;
    this.passAdminContentLl = passAdminContentLl;
    this.roomImg = roomImg;
    this.roomNameEdt = roomNameEdt;
    this.roomNameLl = roomNameLl;
    this.toAdminListLl = toAdminListLl;
    this.toSelectBackgroundLl = toSelectBackgroundLl;
    this.tvCount = tvCount;
    this.welcomeContentLl = welcomeContentLl;
    this.welcomeContentTv = welcomeContentTv;
  }

  @NonNull
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_room_manage under the given parent. With attachToRoot true the new views
    // are added to that parent, and the binding is built from the inflated root.
    return ViewDataBinding.<ActivityRoomManageBinding>inflateInternal(inflater, R.layout.activity_room_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that uses a null parent and attachToRoot false, so the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomManageBinding>inflateInternal(inflater, R.layout.activity_room_manage, null, false, component);
  }

  public static ActivityRoomManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because ViewDataBinding.bind returns the base type. The view passed in
    // should be the root of an activity_room_manage layout, since this layout id picks the
    // binding.
    return (ActivityRoomManageBinding)bind(component, view, R.layout.activity_room_manage);
  }
}
