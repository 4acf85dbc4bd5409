/*
 * Each request method builds a parameter map, calls ChatRoomModel and writes the answer into one
 * of four MutableLiveData holders that the screen observes through the getters. The sent list and
 * the received list share one holder through listSubscriber, so whichever answer arrives last is
 * what observers see. The grab message makes no network call: it fills a CustomMessage from the
 * local user's data and the given values, then posts it to its holder.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MsgType;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.RedBagRecodListBean;
import com.melvifen.by.mvvm.bean.RedEnvelopeResult;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The room's red bags: sending one, grabbing one, the lists of sent and received ones, and the
 * room message that tells a grab. Results arrive in the LiveData holders.
 */
public class RedBagChatRoomModelView extends BaseViewModel {

    private final ChatRoomModel mChatRoomModel = new ChatRoomModel();
    private final LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    private final MutableLiveData<BaseData> sendRedEnvelopeMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<RedEnvelopeResult> getRedEnvelopeMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<RedBagRecodListBean> redEnvelopeListMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<CustomMessage> sendGetRedBagSuccessMsgMutableLiveData = new MutableLiveData<>();

    public RedBagChatRoomModelView(Activity activity) {
        // A null activity falls back to the application instance, so the base class always gets an
        // Application.
        super(activity == null ? BanyouApplication.getInstance() : activity.getApplication());
    }

    public MutableLiveData<BaseData> getSendRedEnvelopeMutableLiveData() {
        return sendRedEnvelopeMutableLiveData;
    }

    public MutableLiveData<RedEnvelopeResult> getGetRedEnvelopeMutableLiveData() {
        return getRedEnvelopeMutableLiveData;
    }

    public MutableLiveData<RedBagRecodListBean> getRedEnvelopeListMutableLiveData() {
        return redEnvelopeListMutableLiveData;
    }

    public MutableLiveData<CustomMessage> getSendGetRedBagSuccessMsgMutableLiveData() {
        return sendGetRedBagSuccessMsgMutableLiveData;
    }

    /**
     * Sends a red bag of money diamonds split into number parts. Only a success reaches the
     * holder; a failure is shown by the subscriber.
     */
    public void sendRedEnvelope(int roomId, String name, int money, int number) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("redEnvelopeName", name);
        map.put("money", money);
        map.put("redEnvelopeNumber", number);
        // error is empty, so on failure the holder keeps its last value and its observers hear
        // nothing.
        mChatRoomModel.sendRedEnvelope(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                sendRedEnvelopeMutableLiveData.setValue(data);
            }

            @Override
            public void error(BaseData data) {
            }
        });
    }

    /**
     * Grabs a red bag. Failures reach the holder too, with their code, so the dialog can show
     * that nothing was grabbed.
     */
    public void getRedEnvelope(int roomId, String redEnvelopeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("redEnvelopeId", redEnvelopeId);
        mChatRoomModel.getRedEnvelope(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // This cast requires the model's answer for this call to be a RedEnvelopeResult;
                // any other BaseData type throws ClassCastException.
                getRedEnvelopeMutableLiveData.setValue((RedEnvelopeResult) data);
            }

            @Override
            public void error(BaseData data) {
                // A typed failure answer is passed on unchanged, keeping every field it came with.
                if (data instanceof RedEnvelopeResult) {
                    getRedEnvelopeMutableLiveData.setValue((RedEnvelopeResult) data);
                    return;
                }
                RedEnvelopeResult result = new RedEnvelopeResult();
                // Observers never see a failure with code 0. For example, null data gives code -1
                // and msg null, a failure with code 0 also gives -1, and code 3 stays 3.
                result.setCode(data == null || data.getCode() == 0 ? -1 : data.getCode());
                result.setMsg(data == null ? null : data.getMsg());
                getRedEnvelopeMutableLiveData.setValue(result);
            }
        });
    }

    /**
     * The red bags this user sent, one page.
     */
    public void redEnvelopeList(int pageSize, int pageIndex) {
        // Both list requests write to the same holder through listSubscriber.
        mChatRoomModel.redEnvelopeList(pageParams(pageSize, pageIndex), listSubscriber());
    }

    /**
     * The red bags this user grabbed, one page.
     */
    public void redEnvelopesReceivedList(int pageSize, int pageIndex) {
        mChatRoomModel.redEnvelopesReceivedList(pageParams(pageSize, pageIndex), listSubscriber());
    }

    /**
     * Builds the room message telling that this user grabbed getEnvelopeNumber diamonds from
     * sendName's red bag; receivedId carries the red bag's id.
     */
    public void sendGetRedBagSuccessMsg(int roomId, String redBagId, String sendId, String sendName,
                                        int redEnvelopeNumber, int getEnvelopeNumber) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.receivedId = redBagId;
        customMessage.mType = MsgType.GetRedEnvelop;
        // The text is fixed; the amounts travel in the two number fields below.
        customMessage.text = "抢到了";
        customMessage.roomId = roomId;
        // The nickname and uid come from LocalUserUtils, so the message names the local user as
        // the grabber and sendId and sendName as the bag's owner.
        customMessage.nickname = mLocalUserUtils.getNickname();
        customMessage.userId = mLocalUserUtils.getUid();
        customMessage.sendUserId = sendId;
        customMessage.sendUserNickname = sendName;
        customMessage.RedEnvelopeNumber = redEnvelopeNumber;
        customMessage.GetEnvelopeNumber = getEnvelopeNumber;
        // Nothing is sent from here; the message only reaches this holder's observers. setValue
        // must run on the main thread.
        sendGetRedBagSuccessMsgMutableLiveData.setValue(customMessage);
    }

    /**
     * Values become strings because the model's list calls take Map<String, String>; for example,
     * 20 and 1 become "20" and "1".
     */
    private static Map<String, String> pageParams(int pageSize, int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageIndex", String.valueOf(pageIndex));
        return map;
    }

    /**
     * A new subscriber for each call. Failures are dropped, so the list holder keeps its previous
     * page.
     */
    private MySubscriber listSubscriber() {
        return new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The cast requires both list calls to answer with a RedBagRecodListBean.
                redEnvelopeListMutableLiveData.setValue((RedBagRecodListBean) data);
            }

            @Override
            public void error(BaseData data) {
            }
        };
    }
}
