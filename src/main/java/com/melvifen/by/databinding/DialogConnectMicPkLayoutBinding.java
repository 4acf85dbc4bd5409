/*
 * Gives typed access to nine views of dialog_connect_mic_pk_layout, one EditText and eight text
 * views, and provides static inflate and bind entry points. All entry points reach ViewDataBinding
 * helpers keyed by R.layout.dialog_connect_mic_pk_layout, which return the concrete subclass that
 * fills the fields. The fields are final, so they keep pointing at the views of the tree this
 * binding was built for.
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

import com.melvifen.by.R;

public abstract class DialogConnectMicPkLayoutBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids in the layout, so renaming a field means renaming its id too.
   */
  @NonNull
  public final TextView cancleTv;

  @NonNull
  public final TextView connectMicDurationCustomTv;

  @NonNull
  public final TextView connectMicDurationTv;

  /**
   * The only editable view; its text is read through the EditText API, not bound by this class.
   */
  @NonNull
  public final EditText connectMicRoomIdEdt;

  @NonNull
  public final TextView getRandomRadioStationTv;

  @NonNull
  public final TextView punishDurationCustomTv;

  @NonNull
  public final TextView punishDurationTv;

  @NonNull
  public final TextView startConnectMicPkTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view passed in by the subclass, after the base constructor has run.
   */
  protected DialogConnectMicPkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancleTv, TextView connectMicDurationCustomTv, TextView connectMicDurationTv,
      EditText connectMicRoomIdEdt, TextView getRandomRadioStationTv,
      TextView punishDurationCustomTv, TextView punishDurationTv, TextView startConnectMicPkTv,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancleTv = cancleTv;
    this.connectMicDurationCustomTv = connectMicDurationCustomTv;
    this.connectMicDurationTv = connectMicDurationTv;
    this.connectMicRoomIdEdt = connectMicRoomIdEdt;
    this.getRandomRadioStationTv = getRandomRadioStationTv;
    this.punishDurationCustomTv = punishDurationCustomTv;
    this.punishDurationTv = punishDurationTv;
    this.startConnectMicPkTv = startConnectMicPkTv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogConnectMicPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectMicPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_connect_mic_pk_layout and returns the binding
    // created for that layout id.
    return ViewDataBinding.<DialogConnectMicPkLayoutBinding>inflateInternal(inflater, R.layout.dialog_connect_mic_pk_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectMicPkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached, so the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConnectMicPkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConnectMicPkLayoutBinding>inflateInternal(inflater, R.layout.dialog_connect_mic_pk_layout, null, false, component);
  }

  public static DialogConnectMicPkLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated copy of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectMicPkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup by this layout id yields this binding type.
    return (DialogConnectMicPkLayoutBinding)bind(component, view, R.layout.dialog_connect_mic_pk_layout);
  }
}
