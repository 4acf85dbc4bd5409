/*
 * Reads the chat history with one IM user, whose id is given to the constructor, and turns its
 * custom messages into SmallCMsgBean items in a LiveData list. The constructor points a
 * C2CChatPresenter at a one-to-one conversation with that id. getData then loads the messages and
 * parses each custom element's JSON payload with Gson. It stamps each item with the message time
 * and publishes the list once all loaded messages are processed.
 */
package com.melvifen.by.mvvm.modelview;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.melvifen.by.databinding.ActivityAppCustomerHelperBinding;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.SmallCMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 小秘书交互窗口的ViewModel
 */
public class AppCustomerHelperViewModel extends BaseViewModel {

    private AppCompatActivity activity;
    private ActivityAppCustomerHelperBinding binding;
    private C2CChatPresenter c2CChatPresenter;
    private Gson mGson;

    private String id;

    private MutableLiveData<List<SmallCMsgBean>> mList = new MutableLiveData<>();

    public MutableLiveData<List<SmallCMsgBean>> getList() {
        return mList;
    }

    public AppCustomerHelperViewModel(AppCompatActivity activity, ActivityAppCustomerHelperBinding binding, String id) {
        super(activity.getApplication(), activity);
        this.activity = activity;
        this.binding = binding;

        c2CChatPresenter = new C2CChatPresenter();
        this.id = id;
        C2CChatInfo mC2CChatInfo = new C2CChatInfo();
        mC2CChatInfo.setType(V2TIMConversation.V2TIM_C2C);
        mC2CChatInfo.setId(id);
        c2CChatPresenter.setChatInfo(mC2CChatInfo);

        mGson = new Gson();

    }


    public void getData() {
        List<SmallCMsgBean> mList_data = new ArrayList<>();
        // Passes no anchor message, and any loaded message that is not a custom element is
        // skipped.
        c2CChatPresenter.loadMessage(0, null, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                for (TUIMessageBean mBean : data) {
                    if (mBean.getV2TIMMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        V2TIMCustomElem mV2TIMCustomElem = mBean.getV2TIMMessage().getCustomElem();
                        // 透传数据
                        String json = new String(mV2TIMCustomElem.getData());
                        SmallCMsgBean mSmallCMsgBean = mGson.fromJson(json, SmallCMsgBean.class);
                        mSmallCMsgBean.setTime(mBean.getMessageTime());
                        // Inserting at index 0 reverses the presenter's order. For example, loaded
                        // [m1, m2, m3] becomes [m3, m2, m1].
                        mList_data.add(0, mSmallCMsgBean);

                    }
                }
                // Set even when no custom message was found, so observers get an empty list rather
                // than no update.
                mList.setValue(mList_data);
            }
        });
    }
}
