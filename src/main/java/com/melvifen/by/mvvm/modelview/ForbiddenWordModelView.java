/*
 * Loads and edits two user lists for a chat room through ChatRoomModel. getList and
 * getRoomBlackList both forward the caller's map unchanged and publish their BannListBean into the
 * single mMutableLiveData. The two remove methods publish nothing and only show a toast when the
 * server returns code 0. No token is read in this class, and every error callback is empty.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.base.MySubscriber;
import com.p.component_data.bean.BaseData;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.BannListBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.Map;

public class ForbiddenWordModelView extends BaseViewModel {

    /**
     * Shared by both list requests, so the observed value comes from whichever response arrived
     * last and observers cannot tell which request produced it.
     */
    private MutableLiveData<BannListBean> mMutableLiveData = new MutableLiveData<>();
    private ChatRoomModel mChatRoomModel = new ChatRoomModel();

    public ForbiddenWordModelView(Application application) {
        super(application);
    }

    public MutableLiveData<BannListBean> getMutableLiveData() {
        return mMutableLiveData;
    }

    public void getList(Map<String, Object> map) {
        mChatRoomModel.chatBannedList(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // The cast assumes the banned-list response is a BannListBean; any other subtype
                // throws ClassCastException.
                BannListBean data = (BannListBean) baseData;
                mMutableLiveData.setValue(data);

            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public void getRoomBlackList(Map<String, Object> map) {
        mChatRoomModel.roomBlackList(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                BannListBean data = (BannListBean) baseData;
                // Black list results overwrite any banned list value already held in the same
                // LiveData.
                mMutableLiveData.setValue(data);
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }


    public void removeChatBannedList(Map<String, Object> map) {
        mChatRoomModel.removeChatBannedList(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // Success only shows a toast; nothing is published, so the shown list stays as it
                // was until a list request runs again.
                if (baseData.getCode() == 0) {
                    ToastUtil.toastShortMessage("取消禁言成功");
                }
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

    public void removeRoomBlackList(Map<String, Object> map) {
        mChatRoomModel.removeRoomBlackList(map, new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                // As with unbanning, only code 0 shows the toast and the black list LiveData is
                // not updated.
                if (baseData.getCode() == 0) {
                    ToastUtil.toastShortMessage("取消黑名单成功");
                }
            }

            @Override
            public void error(BaseData bean) {

            }
        });
    }

}
