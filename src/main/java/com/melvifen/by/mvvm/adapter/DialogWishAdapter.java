/*
 * Shows backpack items, and each row pairs a seek bar with an editable count; the chosen amount is
 * kept on the item through setInputCount. Moving the bar writes the amount to the field and the
 * item and posts UpdateWishProgressEvent. Typing drives the bar through a text watcher that is
 * attached only while the field has focus. Holders are made non-recyclable, so each row keeps its
 * own listeners. The host activity is kept so that tapping a row's frame can open the soft
 * keyboard.
 */
package com.melvifen.by.mvvm.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.UserBackpackBean;
import com.melvifen.by.mvvm.event.UpdateWishProgressEvent;
import com.melvifen.by.mvvm.utils.DoubleUtils;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 展示我的背包物品列表adapter
 */
public class DialogWishAdapter extends BaseQuickAdapter<UserBackpackBean.DataBean, BaseViewHolder> {

    private int idSelectView;
    private int etFocusPos;
    private FragmentActivity mFragmentActivity;

    public DialogWishAdapter(int layoutResId, @Nullable List<UserBackpackBean.DataBean> data,FragmentActivity fragmentActivity) {
        super(layoutResId,data);
        mFragmentActivity = fragmentActivity;
    }

    /**
     * Sets the window's soft-input state to always visible, then asks the input method manager to
     * show the keyboard for this field.
     */
    protected void showInputKeyboard(EditText v) {
        mFragmentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ((InputMethodManager) mFragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserBackpackBean.DataBean item) {
        baseViewHolder.setText(R.id.tv_name,item.getItemName());
        // A non-recyclable holder is never reused for another item, so the listeners bound below
        // stay tied to this item.
        baseViewHolder.setIsRecyclable(false);
        ImageView imageView = baseViewHolder.getView(R.id.iv_image);
        PicUtils.showPic(imageView,item.getPicture());
        baseViewHolder.setText(R.id.tv_price, DoubleUtils.showDoubleValue(item.getPrice()) +"点许愿值");
        SeekBar seek = baseViewHolder.getView(R.id.search_bar);
        baseViewHolder.setText(R.id.tv_count,"x"+item.getCount());
        EditText tvValue = baseViewHolder.getView(R.id.tv_value);
        baseViewHolder.addOnClickListener(R.id.tv_value);
        // The bar runs from 0 to the owned count, e.g. 5 items give a maximum of 5.
        seek.setMax(item.getCount());
        // Restores the saved amount before this bind installs its change listener below, so
        // restoring the value does not go through that listener.
        seek.setProgress(item.getInputCount());
        seek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the scrolling parent from taking over the drag; returning false still lets
                // the SeekBar handle the touch itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // The field normally has no focus while binding, so its watcher is not attached and this
        // text does not push back into the bar.
        tvValue.setText(item.getInputCount()+"");
        setEditTextFocusChangeListener(tvValue,seek,baseViewHolder.getAdapterPosition());
        baseViewHolder.setIsRecyclable(false);
        // Stores the item as the field's tag so a child-click handler can get the item from the
        // view.
        baseViewHolder.setTag(R.id.tv_value,item);
        // Tapping the frame focuses the field, moves the cursor to the end and opens the keyboard.
        baseViewHolder.getView(R.id.mFrameLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogWishAdapter.class);
                tvValue.setFocusable(true);
                tvValue.requestFocus();
                tvValue.setSelection(tvValue.getText().length());
                showInputKeyboard(tvValue);
                MethodInfo.onClickEventEnd();
            }
        });

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs for user drags and for setProgress calls from the watcher alike; each one
                // updates the text and the item and posts the event.
                tvValue.setText(i+"");
                item.setInputCount(i);
                EventBus.getDefault().post(new UpdateWishProgressEvent());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Typed text drives the bar only while the field has focus: the watcher is added on focus and
     * removed on blur, so setText calls made while unfocused never loop back into the bar.
     */
    private void setEditTextFocusChangeListener(EditText editText,SeekBar seekBar,int pos) {
        //TextWatcher监听EditText输入，同步进度条
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
           String eStr = editText.getText().toString();
            // Keeps the cursor at the end after every edit.
            editText.setSelection(s.length());
                // Empty text counts as 0. SeekBar clamps to its maximum, so typing 50 with a count
                // of 10 sets the bar to 10, and the bar's listener then rewrites the field to
                // "10". The loop stops there because the progress no longer changes.
                if (TextUtils.isEmpty(eStr)) {
                    seekBar.setProgress(0);
                } else {
                    seekBar.setProgress(Integer.parseInt(eStr));
                }
            }
        };
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    editText.setSelection(editText.getText().length());
                    editText.addTextChangedListener(textWatcher);
                }else{
                    //失去焦点
                    editText.removeTextChangedListener(textWatcher);
                }
            }
        });
    }
}
