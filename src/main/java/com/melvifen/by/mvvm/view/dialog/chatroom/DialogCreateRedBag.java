/*
 * Collects a red envelope greeting, total amount and count, and asks RedBagChatRoomModelView to
 * send them for the room id given by setRoomId. convertView creates the model view and observes
 * its send-result LiveData. It then binds the three fields, caps amount and count as they are
 * typed, and validates every input on send before calling sendRedEnvelope. A separate link opens
 * the user's red envelope record list. setRoomId should be called before send is pressed;
 * otherwise roomId keeps its default of 0.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.utils.TextUtils;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.RedBagChatRoomModelView;
import com.melvifen.by.mvvm.view.activity.chatroom.UserRedBagRecordListActivity;

/**
 * 发红包
 */
public class DialogCreateRedBag extends BaseNiceDialogNoAni {

    private EditText redBagNameEdt;
    private EditText moneyNumEdt;
    private EditText redDagNumEdt;
    private TextView titleTv;

    private SendChatOrderContentListener sendChatOrderContentListener;

    /**
     * Created anew on each convertView call, so each binding registers its own observer and sends
     * through its own instance.
     */
    private RedBagChatRoomModelView redBagChatRoomModelView;

    private int roomId;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_red_bag_create;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        redBagChatRoomModelView = new RedBagChatRoomModelView(getActivity());

        // Runs when a send result is posted and shows the success toast. It is bound to the
        // activity, because the dialog closes on send, before the result arrives.
        redBagChatRoomModelView.getSendRedEnvelopeMutableLiveData().observe(getActivity(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData data) {
                ToastUtils.showToastLong("发送成功");
                dismiss();
            }
        });

        redBagNameEdt = holder.getView(R.id.red_bag_name_edt);
        moneyNumEdt = holder.getView(R.id.money_num_edt);
        redDagNumEdt = holder.getView(R.id.red_bag_num_edt);

        moneyNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the amount while it is typed. The length check skips empty and single-digit
                // text. A value over 2000000 is replaced: for example, 2500000 becomes 2000000.
                // setText re-enters this watcher, which then stops because 2000000 is not above
                // the cap. Amounts below 1000 are not corrected here; they are rejected on send.
                if(editable.length() > 1 && Integer.parseInt(editable.toString()) > 2000000) {
                    moneyNumEdt.setText(String.valueOf(2000000));
                }
            }
        });

        redDagNumEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Applies the same capping to the count. For example, 25 becomes 20, while a
                // single digit such as 9 goes unchecked until send.
                if(editable.length() > 1 && Integer.parseInt(editable.toString()) > 20) {
                    redDagNumEdt.setText("20");
                }
            }
        });

        holder.getView(R.id.send_red_bag_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogCreateRedBag.class);
                // The name is not trimmed, so only a field that is exactly empty gets the default
                // greeting.
                String redBagName = redBagNameEdt.getText().toString();
                String moneyNum = moneyNumEdt.getText().toString();
                String redDagNum = redDagNumEdt.getText().toString();
                if(TextUtils.isEmpty(redBagName)) {
                    redBagName = "大吉大利，今晚吃鸡";
                }
                if(TextUtils.isEmpty(moneyNum)) {
                    ToastUtils.showToastLong("请输入红包金额");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The amount must lie between 1000 and 2000000 inclusive. For example, 500 shows
                // the range toast and keeps the dialog open so the user can correct it.
                if(Integer.parseInt(moneyNum) < 1000 || Integer.parseInt(moneyNum) > 2000000) {
                    ToastUtils.showToastLong("金额最低1000，最多2000000");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                if(TextUtils.isEmpty(redDagNum)) {
                    ToastUtils.showToastLong("请输入红包个数");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The count must be between 1 and 20 inclusive. For example, 0 is rejected here,
                // even though the typing watcher lets single digits through.
                if(Integer.parseInt(redDagNum) < 1 || Integer.parseInt(redDagNum) > 20) {
                    ToastUtils.showToastLong("红包个数最多设置20人，最少1人");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The request is sent only after every check passes. The success toast comes later
                // from the observer registered above.
                redBagChatRoomModelView.sendRedEnvelope(roomId, redBagName, Integer.parseInt(moneyNum), Integer.parseInt(redDagNum));
                // The keyboard is hidden before dismiss, while the name field still has a window
                // token to hand to the input manager.
                hideInputKeyboard(redBagNameEdt);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        // Posted so that it runs after the view is attached. The greeting field gets focus first
        // and the keyboard opens on it.
        redBagNameEdt.post(new Runnable() {
            @Override
            public void run() {
                //设置可获得焦点
                redBagNameEdt.setFocusable(true);
                redBagNameEdt.setFocusableInTouchMode(true);
                //请求获得焦点
                redBagNameEdt.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager = (InputMethodManager) redBagNameEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        holder.getView(R.id.red_bag_record_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogCreateRedBag.class);
                // Opens the record list with the arguments 1 and null. This handler does not
                // dismiss the dialog.
                UserRedBagRecordListActivity.startActivity(getActivity(), 1, null);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Width, height and centering are applied to the dialog returned by the base show call.
        return super.show(manager).setWidth(307).setHeight(313).setGravity(Gravity.CENTER);
    }

    /**
     * 派单内容的回调
     */
    public interface SendChatOrderContentListener {
        void getSendChatOrderContent(String content);
    }
}
