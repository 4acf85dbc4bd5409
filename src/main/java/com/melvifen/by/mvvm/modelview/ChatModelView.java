/*
 * Requests the friend list through ChatModle and hands each response to observers of a single
 * LiveData, which keeps the latest ChatFriendBean.
 */
package com.melvifen.by.mvvm.modelview;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.mvvm.bean.ChatFriendBean;
import com.melvifen.by.mvvm.model.ChatModle;

import java.util.Map;

/**
 * Unlike the other view models here, it does not extend BaseViewModel and takes no Application, so
 * it is built with a plain constructor call.
 */
public class ChatModelView {
    private ChatModle mChatModle;
    private MutableLiveData<ChatFriendBean> mChatFriendBeanMutableLiveData;

    public ChatModelView() {
        mChatModle = new ChatModle();
        mChatFriendBeanMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ChatFriendBean> getChatFriendBeanMutableLiveData() {
        return mChatFriendBeanMutableLiveData;
    }

    public void getFriendList(Map<String, Object> param) {
        mChatModle.getFriendList(param, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast expects the model to deliver a ChatFriendBean, and another BaseData
                // subtype would throw ClassCastException here. Errors post nothing.
                ChatFriendBean chatFriendBean = (ChatFriendBean) data;
                mChatFriendBeanMutableLiveData.setValue(chatFriendBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }
}
