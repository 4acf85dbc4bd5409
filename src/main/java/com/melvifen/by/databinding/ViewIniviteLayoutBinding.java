/*
 * Declares the typed view fields for view_inivite_layout and the static ways to get a binding for
 * it. The inflate overloads without a component pass DataBindingUtil's default component to their
 * deprecated twins, which call inflateInternal with the layout id. bind does the same for a view
 * that is already inflated. A subclass constructor supplies the eight views, and each is set once
 * here.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvifen.by.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewIniviteLayoutBinding extends ViewDataBinding {
  /**
   * The field and the widget type share the name RadioGroup. Where both readings could fit, Java
   * reads the name as the field, so the widget class is easiest to reach by its full name there.
   */
  @NonNull
  public final RadioGroup RadioGroup;

  @NonNull
  public final Button btnSumbit;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final CircleImageView headImgCiv;

  @NonNull
  public final LinearLayout layoutIniviteCode;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final EditText nikeNameEdt;

  @NonNull
  public final TextView tvTitle;

  protected ViewIniviteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup RadioGroup, Button btnSumbit, EditText etInputCode, CircleImageView headImgCiv,
      LinearLayout layoutIniviteCode, LinearLayout llRoot, EditText nikeNameEdt, TextView tvTitle) {
    // The fields are final, so each is set exactly once here, after super has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.RadioGroup = RadioGroup;
    this.btnSumbit = btnSumbit;
    this.etInputCode = etInputCode;
    this.headImgCiv = headImgCiv;
    this.layoutIniviteCode = layoutIniviteCode;
    this.llRoot = llRoot;
    this.nikeNameEdt = nikeNameEdt;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewIniviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIniviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ViewIniviteLayoutBinding>inflateInternal(inflater, R.layout.view_inivite_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIniviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIniviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is created on its own and the caller must
    // add it somewhere.
    return ViewDataBinding.<ViewIniviteLayoutBinding>inflateInternal(inflater, R.layout.view_inivite_layout, null, false, component);
  }

  public static ViewIniviteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIniviteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewIniviteLayoutBinding)bind(component, view, R.layout.view_inivite_layout);
  }
}
