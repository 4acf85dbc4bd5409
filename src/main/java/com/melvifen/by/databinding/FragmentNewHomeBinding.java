/*
 * Exposes the new-home layout's twelve id-bearing views as final public fields, set once by the
 * constructor. The inflate and bind factories resolve the fragment_new_home layout id and return
 * this type. The non-deprecated overloads supply the default component and forward to the
 * deprecated ones.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvifen.by.R;

public abstract class FragmentNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout findAroundRl;

  @NonNull
  public final TextView findAroundTv;

  @NonNull
  public final RelativeLayout lookAroundRl;

  @NonNull
  public final TextView lookAroundTv;

  @NonNull
  public final ImageView partyIv;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final ImageView searchIv;

  /**
   * view1 to view4 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * A ViewPager; its adapter and pages are attached elsewhere, since nothing here sets them.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * The parameter order must match the order in which the subclass passes bindings slots 1 to 12.
   * Two RelativeLayout or TextView arguments swapped there would still compile but point the
   * fields at the wrong views.
   */
  protected FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout findAroundRl, TextView findAroundTv, RelativeLayout lookAroundRl,
      TextView lookAroundTv, ImageView partyIv, ImageView rankIv, ImageView searchIv, View view1,
      View view2, View view3, View view4, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findAroundRl = findAroundRl;
    this.findAroundTv = findAroundTv;
    this.lookAroundRl = lookAroundRl;
    this.lookAroundTv = lookAroundTv;
    this.partyIv = partyIv;
    this.rankIv = rankIv;
    this.searchIv = searchIv;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_new_home into root when attachToRoot is true. Otherwise root, if non-null,
    // only supplies layout params.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component shortcut, here for a view created without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root unattached.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, null, false, component);
  }

  public static FragmentNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that was already inflated from fragment_new_home.
    return (FragmentNewHomeBinding)bind(component, view, R.layout.fragment_new_home);
  }
}
