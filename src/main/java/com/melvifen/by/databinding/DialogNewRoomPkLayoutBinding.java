/*
 * Gives typed access to the ten named child views of dialog_new_room_pk_layout as public final
 * fields. They are set once, through the protected constructor, in the order the implementing
 * class reads them from its slot array. Callers get an instance from inflate, which builds the
 * view tree with the default or a given component, or from bind, which attaches to a tree already
 * inflated from this layout. No variables are declared, so callers work with the views directly.
 */
package com.melvifen.by.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

public abstract class DialogNewRoomPkLayoutBinding extends ViewDataBinding {
  /**
   * These references are fixed at construction; only the contents of the views change afterwards.
   */
  @NonNull
  public final TextView cancleTv;

  @NonNull
  public final EditText etTheme;

  @NonNull
  public final ImageView hostHeadIv;

  @NonNull
  public final LinearLayout hostMicLl;

  @NonNull
  public final TextView hostNameTv;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView rvSelectPk;

  @NonNull
  public final RecyclerView rvSelectTime;

  @NonNull
  public final TextView startRoomPkTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the casts in the subclass. Swapping two views of the same type,
   * such as cancleTv and startRoomPkTv, still compiles but wires each field to the other widget.
   */
  protected DialogNewRoomPkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancleTv, EditText etTheme, ImageView hostHeadIv, LinearLayout hostMicLl,
      TextView hostNameTv, ImageView ivSelect, RecyclerView rvSelectPk, RecyclerView rvSelectTime,
      TextView startRoomPkTv, TextView tvTitle) {
    // The view fields are assigned after the base constructor returns, so they are unset during
    // that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancleTv = cancleTv;
    this.etTheme = etTheme;
    this.hostHeadIv = hostHeadIv;
    this.hostMicLl = hostMicLl;
    this.hostNameTv = hostNameTv;
    this.ivSelect = ivSelect;
    this.rvSelectPk = rvSelectPk;
    this.rvSelectTime = rvSelectTime;
    this.startRoomPkTv = startRoomPkTv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogNewRoomPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewRoomPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, but the other inflate overloads end up here or in the parentless variant.
    return ViewDataBinding.<DialogNewRoomPkLayoutBinding>inflateInternal(inflater, R.layout.dialog_new_room_pk_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewRoomPkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewRoomPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return ViewDataBinding.<DialogNewRoomPkLayoutBinding>inflateInternal(inflater, R.layout.dialog_new_room_pk_layout, null, false, component);
  }

  public static DialogNewRoomPkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewRoomPkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting succeeds because the layout id selects this layout's binding class.
    return (DialogNewRoomPkLayoutBinding)bind(component, view, R.layout.dialog_new_room_pk_layout);
  }
}
