/*
 * Gives typed access to the seven id-bearing views of the activity_vip_buy_introduce layout, among
 * them a Banner, a PageIndicatorView, a custom title bar, an ImageView and three TextViews. The
 * static inflate methods create the tree from that layout, and the bind methods wrap a tree that
 * already exists. Overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated variants, which call into ViewDataBinding. A concrete subclass resolves the
 * views and passes them to the protected constructor, which stores each in a final field.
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
import com.melvifen.by.mvvm.widget.PageIndicatorView;
import com.p.component_base.widget.CustomTitleBar;
import com.youth.banner.Banner;

public abstract class ActivityVipBuyIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final PageIndicatorView bannerIndicatorView;

  @NonNull
  public final TextView buyVIPTv;

  @NonNull
  public final TextView descDetailTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final CustomTitleBar mCustomTitleBar;

  @NonNull
  public final TextView nameTv;

  /**
   * Stores the seven views resolved by the subclass, in this parameter order. _localFieldCount
   * goes to ViewDataBinding as the number of watched observables.
   */
  protected ActivityVipBuyIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicatorView bannerIndicatorView, TextView buyVIPTv, TextView descDetailTv,
      ImageView imageIv, Banner mBanner, CustomTitleBar mCustomTitleBar, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicatorView = bannerIndicatorView;
    this.buyVIPTv = buyVIPTv;
    this.descDetailTv = descDetailTv;
    this.imageIv = imageIv;
    this.mBanner = mBanner;
    this.mCustomTitleBar = mCustomTitleBar;
    this.nameTv = nameTv;
  }

  /**
   * If attachToRoot is true, the new tree is added to root. If it is false, root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static ActivityVipBuyIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBuyIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_vip_buy_introduce and binds it in one step, so every field is set
    // on return.
    return ViewDataBinding.<ActivityVipBuyIntroduceBinding>inflateInternal(inflater, R.layout.activity_vip_buy_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBuyIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBuyIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned unattached and without parent
    // layout params.
    return ViewDataBinding.<ActivityVipBuyIntroduceBinding>inflateInternal(inflater, R.layout.activity_vip_buy_introduce, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, for example by setContentView.
   */
  public static ActivityVipBuyIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBuyIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding mapper creating this layout's concrete subclass for
    // R.layout.activity_vip_buy_introduce.
    return (ActivityVipBuyIntroduceBinding)bind(component, view, R.layout.activity_vip_buy_introduce);
  }
}
