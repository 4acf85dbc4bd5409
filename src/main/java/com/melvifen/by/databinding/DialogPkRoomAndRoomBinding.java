/*
 * Gives typed access to ten named views of dialog_pk_room_and_room, including two EditTexts, a
 * RecyclerView and several TextViews. They are held as public final fields and set once through
 * the protected constructor. Instances come from inflate, which inflates this layout with the
 * default or a given component, or from bind, which attaches to a view tree already built from it.
 * No variables are declared, so callers read text from etPkRoomId and etTheme and fill
 * rvSelectTime themselves.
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

public abstract class DialogPkRoomAndRoomBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  /**
   * These references are fixed at construction; only the views' contents change later.
   */
  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final EditText etPkRoomId;

  @NonNull
  public final EditText etTheme;

  @NonNull
  public final TextView roomThemeTv;

  @NonNull
  public final RecyclerView rvSelectTime;

  @NonNull
  public final TextView searchRoomIdTv;

  @NonNull
  public final LinearLayout searchRoomLl;

  @NonNull
  public final TextView startRoomPkTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the subclass's slot casts. etPkRoomId and etTheme are both
   * EditTexts, so swapping them still compiles but wires each field to the other input.
   */
  protected DialogPkRoomAndRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, ImageView coverIv, EditText etPkRoomId, EditText etTheme,
      TextView roomThemeTv, RecyclerView rvSelectTime, TextView searchRoomIdTv,
      LinearLayout searchRoomLl, TextView startRoomPkTv, TextView tvTitle) {
    // The view fields are set only after this call returns, so they are null during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.coverIv = coverIv;
    this.etPkRoomId = etPkRoomId;
    this.etTheme = etTheme;
    this.roomThemeTv = roomThemeTv;
    this.rvSelectTime = rvSelectTime;
    this.searchRoomIdTv = searchRoomIdTv;
    this.searchRoomLl = searchRoomLl;
    this.startRoomPkTv = startRoomPkTv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPkRoomAndRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPkRoomAndRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet the other inflate overloads funnel into this path or the parentless one.
    return ViewDataBinding.<DialogPkRoomAndRoomBinding>inflateInternal(inflater, R.layout.dialog_pk_room_and_room, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPkRoomAndRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPkRoomAndRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned tree is detached.
    return ViewDataBinding.<DialogPkRoomAndRoomBinding>inflateInternal(inflater, R.layout.dialog_pk_room_and_room, null, false, component);
  }

  public static DialogPkRoomAndRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkRoomAndRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding class, so the cast matches views inflated from
    // dialog_pk_room_and_room.
    return (DialogPkRoomAndRoomBinding)bind(component, view, R.layout.dialog_pk_room_and_room);
  }
}
