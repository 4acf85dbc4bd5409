/*
 * Exposes the admin list manager screen's views as typed final fields and builds instances either
 * by inflating R.layout.activity_admin_list_manager or by attaching to a view already inflated
 * from it. The overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated overloads or to the base class, so every creation path reaches
 * ViewDataBinding with the same layout id. The class is abstract with a protected constructor, so
 * a subclass must supply the nine views in parameter order, and the fields cannot change
 * afterwards.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class ActivityAdminListManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView adminCountTv;

  @NonNull
  public final LinearLayout adminListLL;

  @NonNull
  public final RecyclerView adminRecyclerView;

  @NonNull
  public final ImageView hostHeadIv;

  @NonNull
  public final LinearLayout hostInfoLl;

  @NonNull
  public final TextView hostNameTv;

  @NonNull
  public final TextView superAdminCountTv;

  @NonNull
  public final LinearLayout superAdminLl;

  @NonNull
  public final RecyclerView superAdminRecyclerView;

  /**
   * Takes views the subclass has already cast and stores them in the order given, so swapping two
   * arguments of the same type, such as two TextViews, compiles and binds the wrong view to a
   * field.
   */
  protected ActivityAdminListManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adminCountTv, LinearLayout adminListLL, RecyclerView adminRecyclerView,
      ImageView hostHeadIv, LinearLayout hostInfoLl, TextView hostNameTv, TextView superAdminCountTv,
      LinearLayout superAdminLl, RecyclerView superAdminRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminCountTv = adminCountTv;
    this.adminListLL = adminListLL;
    this.adminRecyclerView = adminRecyclerView;
    this.hostHeadIv = hostHeadIv;
    this.hostInfoLl = hostInfoLl;
    this.hostNameTv = hostNameTv;
    this.superAdminCountTv = superAdminCountTv;
    this.superAdminLl = superAdminLl;
    this.superAdminRecyclerView = superAdminRecyclerView;
  }

  @NonNull
  public static ActivityAdminListManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params to the inflated tree; with true the
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminListManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminListManagerBinding>inflateInternal(inflater, R.layout.activity_admin_list_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdminListManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root element have no container to resolve
    // against until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminListManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminListManagerBinding>inflateInternal(inflater, R.layout.activity_admin_list_manager, null, false, component);
  }

  public static ActivityAdminListManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminListManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id, so view should be the root of a tree inflated from
    // that layout.
    return (ActivityAdminListManagerBinding)bind(component, view, R.layout.activity_admin_list_manager);
  }
}
