/*
 * Shows three recommendation switches for a chat room, one for each entry type 1, 2 and 3 that the
 * server returns, and lets the user flip them. initViews requests the list for the "roomid" extra
 * and observes the reply. For each entry it copies the id and remaining count into the matching
 * fields and draws that entry's switch. The click handlers in setListener read those fields. A
 * click before the reply arrives therefore sees a count of 0 and is refused. Each accepted click
 * sends the entry id to the model view and flips the switch locally.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.p.component_base.widget.CustomTitleBar;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityRecommendChatRoomBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.RecommandChatBean;
import com.melvifen.by.mvvm.modelview.RecommendChatModelView;

import io.reactivex.functions.Consumer;

public class RecommendChatRoomActivty extends MyBaseActivity {
    private ActivityRecommendChatRoomBinding mBinding;
    private RecommendChatModelView mModelView;
    private int roomid;
    /**
     * Server ids of the type 1, 2 and 3 entries, which stay 0 until the list arrives.
     */
    private long id1 = 0;
    private long id2 = 0;
    private long id3 = 0;
    /**
     * Remaining recommendation counts per type, checked before each toggle request. They are set
     * only from the server reply.
     */
    private int SilentQuantity1;
    private int SilentQuantity2;
    private int SilentQuantity3;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recommend_chat_room;
    }

    @Override
    protected void initViews() {
        mBinding = (ActivityRecommendChatRoomBinding) dataBinding;
        mBinding.layoutTitle.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mBinding.layoutTitle.setCenterText("房间推荐");
        mModelView = new RecommendChatModelView(getApplication());
        roomid = getIntent().getIntExtra("roomid", 0);
        // The request is sent before the observer is attached; LiveData still delivers its latest
        // value once an active observer subscribes.
        mModelView.getRecommendList(roomid + "");
        mModelView.getRecommandChatBeanMutableLiveData().observe(this, new Observer<RecommandChatBean>() {
            @Override
            public void onChanged(RecommandChatBean recommandChatBean) {
                // Entries with a type other than 1, 2 or 3 are skipped, and a later entry of the
                // same type overwrites an earlier one. A useStatus of 1 shows the open icon and
                // marks the switch selected; any other value shows the off icon.
                for (RecommandChatBean.DataBean dataBean : recommandChatBean.getData()) {
                    if (dataBean.getType() == 1) {
                        id1 = dataBean.getId();
                        mBinding.tvNumType1.setText("剩余次数：" + dataBean.getSilentQuantity());
                        SilentQuantity1 = dataBean.getSilentQuantity();
                        if (dataBean.getUseStatus() == 1) {
                            mBinding.ivSwitch1.setImageResource(R.drawable.icon_mic_open);
                            mBinding.ivSwitch1.setSelected(true);
                        } else {
                            mBinding.ivSwitch1.setImageResource(R.drawable.icon_mic_off);
                            mBinding.ivSwitch1.setSelected(false);
                        }
                    } else if (dataBean.getType() == 2) {
                        id2 = dataBean.getId();
                        SilentQuantity2 = dataBean.getSilentQuantity();
                        mBinding.tvNumType2.setText("剩余次数：" + dataBean.getSilentQuantity());
                        if (dataBean.getUseStatus() == 1) {
                            mBinding.ivSwitch2.setImageResource(R.drawable.icon_mic_open);
                            mBinding.ivSwitch2.setSelected(true);
                        } else {
                            mBinding.ivSwitch2.setImageResource(R.drawable.icon_mic_off);
                            mBinding.ivSwitch2.setSelected(false);
                        }
                    } else if (dataBean.getType() == 3) {
                        id3 = dataBean.getId();
                        SilentQuantity3 = dataBean.getSilentQuantity();
                        mBinding.tvNumType3.setText("剩余次数：" + dataBean.getSilentQuantity());
                        if (dataBean.getUseStatus() == 1) {
                            mBinding.ivSwitch3.setImageResource(R.drawable.icon_mic_open);
                            mBinding.ivSwitch3.setSelected(true);
                        } else {
                            mBinding.ivSwitch3.setImageResource(R.drawable.icon_mic_off);
                            mBinding.ivSwitch3.setSelected(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Starts every switch unselected. After that, selected state comes from the reply or from
        // clicks, and the click handlers read it to decide which way to flip.
        mBinding.ivSwitch1.setSelected(false);
        mBinding.ivSwitch2.setSelected(false);
        mBinding.ivSwitch3.setSelected(false);
        addClick(mBinding.ivSwitch1, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Example: a count of 0 shows the toast and sends nothing, leaving the switch as
                // it is.
                if (SilentQuantity1 <= 0){
                    ToastUtil.toastLongMessage("推荐次数不足");
                    return;
                }
                // The request carries only the id. The switch is flipped right after the request
                // is sent, not when the server answers, and the local count is not changed.
                mModelView.updateRecommendStatus(id1);
                if (mBinding.ivSwitch1.isSelected()) {
                    mBinding.ivSwitch1.setImageResource(R.drawable.icon_mic_off);
                    mBinding.ivSwitch1.setSelected(false);
                } else {
                    mBinding.ivSwitch1.setImageResource(R.drawable.icon_mic_open);
                    mBinding.ivSwitch1.setSelected(true);
                }
            }
        });
        addClick(mBinding.ivSwitch2, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same guard and toggle as the first switch, using the type 2 id and count.
                if (SilentQuantity2 <= 0){
                    ToastUtil.toastLongMessage("推荐次数不足");
                    return;
                }
                mModelView.updateRecommendStatus(id2);
                if (mBinding.ivSwitch2.isSelected()) {
                    mBinding.ivSwitch2.setImageResource(R.drawable.icon_mic_off);
                    mBinding.ivSwitch2.setSelected(false);
                } else {
                    mBinding.ivSwitch2.setImageResource(R.drawable.icon_mic_open);
                    mBinding.ivSwitch2.setSelected(true);
                }
            }
        });
        // Same again, using the type 3 entry's id and count.
        addClick(mBinding.ivSwitch3, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (SilentQuantity3 <= 0){
                    ToastUtil.toastLongMessage("推荐次数不足");
                    return;
                }
                mModelView.updateRecommendStatus(id3);
                if (mBinding.ivSwitch3.isSelected()) {
                    mBinding.ivSwitch3.setImageResource(R.drawable.icon_mic_off);
                    mBinding.ivSwitch3.setSelected(false);
                } else {
                    mBinding.ivSwitch3.setImageResource(R.drawable.icon_mic_open);
                    mBinding.ivSwitch3.setSelected(true);
                }
            }
        });
    }
}
