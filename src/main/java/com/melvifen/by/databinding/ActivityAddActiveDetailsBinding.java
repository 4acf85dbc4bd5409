/*
 * Gives typed, final access to ten views of the activity_add_active_details layout: an EditText,
 * two RoundedImageViews, three ImageViews, two RelativeLayouts and a BLLinearLayout. Static
 * inflate and bind overloads hand the fixed layout id to ViewDataBinding. The forms without a
 * component first fill in DataBindingUtil's default component. A subclass constructor receives the
 * found views in parameter order and stores each once.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.melvifen.by.R;

public abstract class ActivityAddActiveDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delBigPicShowIv;

  @NonNull
  public final BLLinearLayout delLl;

  @NonNull
  public final ImageView delSmallPicShowIv;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RoundedImageView ivBigPic;

  @NonNull
  public final ImageView ivBigShowAdd;

  @NonNull
  public final ImageView ivShowSmallAdd;

  @NonNull
  public final RoundedImageView ivSmallPicShow;

  @NonNull
  public final RelativeLayout layoutBigPic;

  @NonNull
  public final RelativeLayout layoutSmallPic;

  /**
   * Parameters follow alphabetical field order rather than layout order, and several share a type
   * (three ImageViews, two RoundedImageViews, two RelativeLayouts). Swapping two of them would
   * still compile but point a field at the wrong view.
   */
  protected ActivityAddActiveDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView delBigPicShowIv, BLLinearLayout delLl,
      ImageView delSmallPicShowIv, EditText etName, RoundedImageView ivBigPic,
      ImageView ivBigShowAdd, ImageView ivShowSmallAdd, RoundedImageView ivSmallPicShow,
      RelativeLayout layoutBigPic, RelativeLayout layoutSmallPic) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.delBigPicShowIv = delBigPicShowIv;
    this.delLl = delLl;
    this.delSmallPicShowIv = delSmallPicShowIv;
    this.etName = etName;
    this.ivBigPic = ivBigPic;
    this.ivBigShowAdd = ivBigShowAdd;
    this.ivShowSmallAdd = ivShowSmallAdd;
    this.ivSmallPicShow = ivSmallPicShow;
    this.layoutBigPic = layoutBigPic;
    this.layoutSmallPic = layoutSmallPic;
  }

  @NonNull
  public static ActivityAddActiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddActiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_add_active_details; root only lends layout params unless attachToRoot is
    // true.
    return ViewDataBinding.<ActivityAddActiveDetailsBinding>inflateInternal(inflater, R.layout.activity_add_active_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddActiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddActiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot leave the returned root detached, for the caller to
    // place.
    return ViewDataBinding.<ActivityAddActiveDetailsBinding>inflateInternal(inflater, R.layout.activity_add_active_details, null, false, component);
  }

  public static ActivityAddActiveDetailsBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddActiveDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here matching this class.
    return (ActivityAddActiveDetailsBinding)bind(component, view, R.layout.activity_add_active_details);
  }
}
