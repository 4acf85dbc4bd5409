/*
 * Wraps ConversationModel calls for a conversation screen. Each public request method builds a
 * parameter map and sends it with a subscriber. Visitor info, other user info, chat topics and the
 * free match count are published into MutableLiveData that the screen observes through the
 * matching getters. Following shows toasts, hanging up a match closes the activity, and opening
 * identity and giving a gift ignore their replies. The activity passed to either constructor is
 * kept and used to close the screen.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.VisitorInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.databinding.ActivityConversationBinding;
import com.melvifen.by.mvvm.bean.OtherUserInfoBean;
import com.melvifen.by.mvvm.model.ConversationModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationModelView extends ViewModel {

    private ConversationModel mConversationModel;
    private Activity activity;
    private MutableLiveData<VisitorInfo> mVisitorInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<OtherUserInfoBean> mOtherUserInfoBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<String>> chatTopicListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> matchFreeNumMutableLiveData = new MutableLiveData<>();
    private ActivityConversationBinding binding;

    /**
     * Builds the view model without a layout binding, so the binding field stays null.
     */
    public ConversationModelView(Activity activity) {
        this.activity = activity;
        mConversationModel = new ConversationModel();
    }

    public ConversationModelView(Activity activity, ActivityConversationBinding binding) {
        this.activity = activity;
        this.binding = binding;
        mConversationModel = new ConversationModel();
    }

    public MutableLiveData<OtherUserInfoBean> getOtherUserInfoBeanMutableLiveData() {
        return mOtherUserInfoBeanMutableLiveData;
    }

    public MutableLiveData<VisitorInfo> getVisitorInfoMutableLiveData() {
        return mVisitorInfoMutableLiveData;
    }


    /**
     * Closes the hosting activity from onComplete rather than next, so the screen shuts only when
     * the subscriber reaches completion. The reply body and errors are not used.
     */
    public void hangUpMatch(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        mConversationModel.hangUpMatch(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Guards against a null activity passed to a constructor.
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });


    }

    public void getVisitInfo(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        mConversationModel.getVisitInfo(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The reply is cast to VisitorInfo, so any other BaseData subtype would throw
                // ClassCastException. LiveData.setValue must run on the main thread, so this
                // callback has to arrive there.
                VisitorInfo visitorInfo = (VisitorInfo) data;
                mVisitorInfoMutableLiveData.setValue(visitorInfo);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public void getUserInfo(String queryUserId) {
        Map<String, Object> map = new HashMap<>();
        // The target user id is sent under the key queryUserId, and the reply is published as an
        // OtherUserInfoBean.
        map.put("queryUserId", queryUserId);
        mConversationModel.getUserInfo(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                OtherUserInfoBean otherUserInfoBean = (OtherUserInfoBean) data;
                mOtherUserInfoBeanMutableLiveData.setValue(otherUserInfoBean);
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public void addAttention(String followUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", followUserId);
        mConversationModel.addAttention(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // Code 0 shows a fixed success toast. Any other code, and any error, shows the
                // server message instead.
                if (data.getCode() == 0) {
                    ToastUtil.toastShortMessage("关注成功");
                } else {
                    ToastUtils.showToastShort(data.getMsg());
                }
            }

            @Override
            public void error(BaseData data) {
                ToastUtils.showToastShort(data.getMsg());
            }
        });
    }

    public void getChatTopicList() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map. Only a code-0 reply updates the topic list, so a failed
        // request leaves observers with the previous value.
        mConversationModel.getChatTopicList(map, new MineSubscriber<List<String>>() {
            @Override
            public void next(BaseObject<List<String>> object) {
                if (object.getCode() == 0) {
                    chatTopicListMutableLiveData.setValue(object.getData());
                }
            }

            @Override
            public void error(BaseObject<List<String>> object) {

            }
        });
    }

    public MutableLiveData<List<String>> getChatTopicListMutableLiveData() {
        return chatTopicListMutableLiveData;
    }

    public void openIdentity() {
        HashMap<String, Object> map = new HashMap<>();
        // Both callbacks are empty, so the caller gets no result or error signal.
        mConversationModel.openIdentity(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public void getMatchNum() {
        HashMap<String, Object> map = new HashMap<>();
        // Publishes the free match count only for code 0. Otherwise the LiveData keeps its last
        // value, which is null before any success.
        mConversationModel.getMatchNum(map, new MineSubscriber<Integer>() {
            @Override
            public void next(BaseObject<Integer> object) {
                if (object.getCode() == 0) {
                    matchFreeNumMutableLiveData.setValue(object.getData());
                }
            }

            @Override
            public void error(BaseObject<Integer> object) {

            }
        });
    }

    public MutableLiveData<Integer> getMatchFreeNumMutableLiveData() {
        return matchFreeNumMutableLiveData;
    }

    /**
     * roomId goes in as an int and receiveUserId as a string; the reply is not inspected.
     */
    public void giveGift(String receiveUserId, int roomId) {
        Map<String, Object> map = new HashMap<>();
        map.put("receiveUserId", receiveUserId);
        map.put("roomId", roomId);
        mConversationModel.giveGift(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {

            }

            @Override
            public void error(BaseData data) {

            }
        });
    }
}
