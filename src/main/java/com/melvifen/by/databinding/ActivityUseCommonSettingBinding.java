/*
 * Exposes the seven id-bearing views of activity_use_common_setting as typed fields: a custom
 * title bar plus three pairs, each a LinearLayout with an ImageView. The inflate overloads build
 * the tree from that layout, and the bind overloads attach to a tree inflated elsewhere. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated forms that do the
 * work. The concrete subclass finds the views and passes them to the protected constructor, which
 * fixes them in final fields.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import com.p.component_base.widget.CustomTitleBar;

public abstract class ActivityUseCommonSettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final ImageView switchCallIv;

  @NonNull
  public final LinearLayout switchCallLl;

  @NonNull
  public final ImageView switchCallMatchingIv;

  @NonNull
  public final LinearLayout switchCallMatchingLl;

  @NonNull
  public final ImageView switchGameInviteIv;

  @NonNull
  public final LinearLayout switchGameInviteLl;

  /**
   * Keeps the views resolved by the subclass. _localFieldCount is handed to ViewDataBinding as the
   * count of observables to watch.
   */
  protected ActivityUseCommonSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar mCustomTitleBar, ImageView switchCallIv, LinearLayout switchCallLl,
      ImageView switchCallMatchingIv, LinearLayout switchCallMatchingLl,
      ImageView switchGameInviteIv, LinearLayout switchGameInviteLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCustomTitleBar = mCustomTitleBar;
    this.switchCallIv = switchCallIv;
    this.switchCallLl = switchCallLl;
    this.switchCallMatchingIv = switchCallMatchingIv;
    this.switchCallMatchingLl = switchCallMatchingLl;
    this.switchGameInviteIv = switchGameInviteIv;
    this.switchGameInviteLl = switchGameInviteLl;
  }

  /**
   * If attachToRoot is true, the inflated tree joins root. If it is false, root only lends layout
   * params and may be null.
   */
  @NonNull
  public static ActivityUseCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One call inflates R.layout.activity_use_common_setting and returns its bound wrapper.
    return ViewDataBinding.<ActivityUseCommonSettingBinding>inflateInternal(inflater, R.layout.activity_use_common_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUseCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<ActivityUseCommonSettingBinding>inflateInternal(inflater, R.layout.activity_use_common_setting, null, false, component);
  }

  /**
   * Wraps a tree already built from this layout, such as one set with setContentView.
   */
  public static ActivityUseCommonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUseCommonSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Depends on the mapper producing this layout's concrete subclass for
    // R.layout.activity_use_common_setting.
    return (ActivityUseCommonSettingBinding)bind(component, view, R.layout.activity_use_common_setting);
  }
}
