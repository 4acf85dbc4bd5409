/*
 * Gives typed access to four named views in dialog_pk_red_and_blue: two TextViews, an EditText and
 * a RecyclerView. They are public final fields set once by the protected constructor, in the order
 * the implementing class reads its slots. Callers use inflate to build the layout, or bind to
 * attach to one already inflated. No variables are declared, so the views are handled directly.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class DialogPkRedAndBlueBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText etTheme;

  @NonNull
  public final RecyclerView rvSelectTime;

  @NonNull
  public final TextView startRoomPkTv;

  /**
   * The order must match slots 1 to 4 in the subclass. Swapping cancelTv and startRoomPkTv would
   * still compile, because both are TextViews.
   */
  protected DialogPkRedAndBlueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, EditText etTheme, RecyclerView rvSelectTime, TextView startRoomPkTv) {
    // The four fields are assigned only after this call, so they are null while the base
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.etTheme = etTheme;
    this.rvSelectTime = rvSelectTime;
    this.startRoomPkTv = startRoomPkTv;
  }

  @NonNull
  public static DialogPkRedAndBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. Whether root receives the tree depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPkRedAndBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPkRedAndBlueBinding>inflateInternal(inflater, R.layout.dialog_pk_red_and_blue, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPkRedAndBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPkRedAndBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the tree comes back unattached.
    return ViewDataBinding.<DialogPkRedAndBlueBinding>inflateInternal(inflater, R.layout.dialog_pk_red_and_blue, null, false, component);
  }

  public static DialogPkRedAndBlueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkRedAndBlueBinding bind(@NonNull View view, @Nullable Object component) {
    // Looking up by the layout id yields this layout's binding class, so the cast fits.
    return (DialogPkRedAndBlueBinding)bind(component, view, R.layout.dialog_pk_red_and_blue);
  }
}
