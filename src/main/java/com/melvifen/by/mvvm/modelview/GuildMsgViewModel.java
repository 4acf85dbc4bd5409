/*
 * Loads guild notices from a one-to-one Tencent IM conversation and turns its custom messages into
 * GuildeMsgBean items; it also sends the user's answers to guild invitations to the server.
 * getList reads the conversation whose id was passed to the constructor, parses each custom
 * message's JSON payload and publishes the list. The three answer methods send agreeOrReject and
 * unionId to different model endpoints. All three publish into requestJoinOrRefuseData and toast
 * the server message on failure. checkGuildInvitationIsLapse publishes the invitation status into
 * its own LiveData.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.melvifen.by.databinding.ActivityGuildMsgBinding;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.GuildInvitationStatusBean;
import com.melvifen.by.mvvm.bean.GuildeMsgBean;
import com.melvifen.by.mvvm.model.GuildMsgModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuildMsgViewModel extends BaseViewModel {
    private Gson mGson;
    private MutableLiveData<List<GuildeMsgBean>> mListMutableLiveData;
    private ActivityGuildMsgBinding binding;
    /**
     * Created together with the view model; getList sets its chat info on every call before
     * loading.
     */
    private C2CChatPresenter c2CChatPresenter = new C2CChatPresenter();
    private String id;
    private GuildMsgModel mGuildMsgModel;
    private MutableLiveData<BaseData> requestJoinOrRefuseData;
    private MutableLiveData<GuildInvitationStatusBean> guildInvitationStatusBeanMutableLiveData;

    public MutableLiveData<BaseData> getRequestJoinOrRefuseData() {
        return requestJoinOrRefuseData;
    }

    public MutableLiveData<GuildInvitationStatusBean> getGuildInvitationStatusBeanMutableLiveData() {
        return guildInvitationStatusBeanMutableLiveData;
    }

    public GuildMsgViewModel(Application application, AppCompatActivity activity, String id) {
        super(application, activity);
        this.id = id;
        // One Gson instance is reused for every message that getList parses.
        mGson = new Gson();
        mListMutableLiveData = new MutableLiveData<>();
        mGuildMsgModel = new GuildMsgModel();
        requestJoinOrRefuseData = new MutableLiveData<>();
        guildInvitationStatusBeanMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<GuildeMsgBean>> getListMutableLiveData() {
        return mListMutableLiveData;
    }

    /**
     * 获取消息
     */
    public void getList() {
        // Each call rebuilds the C2C chat info for the stored id, so the presenter loads that
        // conversation every time.
        C2CChatInfo info = new C2CChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId(id);
        c2CChatPresenter.setChatInfo(info);
        c2CChatPresenter.loadMessage(0, null, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> tuiMessageBeans) {
                List<GuildeMsgBean> data = new ArrayList<>();
                for (TUIMessageBean bean : tuiMessageBeans) {
                    // Only custom-element messages are kept; text and other element types are
                    // dropped.
                    if (bean.getV2TIMMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        V2TIMCustomElem elem = bean.getV2TIMMessage().getCustomElem();
                        // The payload bytes are decoded with the platform default charset, which
                        // is UTF-8 on Android.
                        String s = new String(elem.getData());
                        Log.e("timdata", "data".concat(s));
                        // Messages whose payload is malformed, empty or a JSON null are skipped.
                        GuildeMsgBean guildeMsgBean;
                        try {
                            guildeMsgBean = (GuildeMsgBean) GsonInstrumentation.fromJson(mGson, s, GuildeMsgBean.class);
                        } catch (JsonParseException e) {
                            continue;
                        }
                        if (guildeMsgBean == null) {
                            continue;
                        }
                        // The bean takes its time from the IM message, not from the JSON payload.
                        guildeMsgBean.setTime(bean.getMessageTime());
                        // Inserting at index 0 reverses the order the presenter returned; for
                        // example, messages A, B, C are published as C, B, A.
                        data.add(0, guildeMsgBean);
                    }
                }
                // A new list is published even when it is empty. No failure callback is overridden
                // here, so a failed load leaves the previous list in place.
                mListMutableLiveData.setValue(data);
            }
        });
    }

    /**
     * 处理公会的邀请消息
     */
    public void requestJoinOrRefuse(String isAgree, int unionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("agreeOrReject", isAgree);
        map.put("unionId", unionId);
        // The whole BaseData is published on success without checking its code, so observers must
        // check the code themselves.
        mGuildMsgModel.agreeOrRejectUnion(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                requestJoinOrRefuseData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                // A failure only shows the server message; requestJoinOrRefuseData is not updated.
                ToastUtil.toastShortMessage(baseData.getMsg());
            }
        });
    }

    /**
     * 处理邀请专属客服消息
     */
    public void handleGuildSpecialInvite(String agreeOrReject, int unionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("agreeOrReject", agreeOrReject);
        map.put("unionId", unionId);
        // Shares requestJoinOrRefuseData with requestJoinOrRefuse, so one observer handles both
        // kinds of answer.
        mGuildMsgModel.handleGuildSpecialInvite(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                requestJoinOrRefuseData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                ToastUtil.toastShortMessage(baseData.getMsg());
            }
        });
    }

    /**
     * 处理公会合作邀约
     *
     * @param agreeOrReject agree 同意  reject拒绝
     * @param unionId       公会id
     */
    public void handleGuildCooperationInvite(String agreeOrReject, int unionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("agreeOrReject", agreeOrReject);
        map.put("unionId", unionId);
        // This third endpoint writes the same LiveData, so the observer cannot tell which of the
        // three calls produced a value.
        mGuildMsgModel.handleGuildCooperationInvite(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                requestJoinOrRefuseData.setValue(baseData);
            }

            @Override
            public void error(BaseData baseData) {
                ToastUtil.toastShortMessage(baseData.getMsg());
            }
        });
    }

    /**
     * 检查公会邀请消息有无失效
     *
     * @param guildId 公会Id
     */
    public void checkGuildInvitationIsLapse(int guildId) {

        Map<String, Object> map = new HashMap<>();
        // Sends the id under guildId rather than unionId. The response is cast to
        // GuildInvitationStatusBean, so the model must return that subtype; errors publish
        // nothing.
        map.put("guildId", guildId);
        mGuildMsgModel.checkGuildInvitationIsLapse(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                guildInvitationStatusBeanMutableLiveData.setValue((GuildInvitationStatusBean) baseData);
            }

            @Override
            public void error(BaseData baseData) {

            }
        });
    }
}
