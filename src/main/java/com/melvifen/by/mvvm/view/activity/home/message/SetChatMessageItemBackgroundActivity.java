/*
 * Previews one chat bubble style on two sample messages beside the user's own avatar and lets a
 * VIP user apply or remove it. The bubble arrives as a serialized bean. initData asks the model
 * view for the bubble list, observes VIP info and change results, and fills the views. setListener
 * either sends the toggle or opens the VIP price dialog. A change result flips the bean's selected
 * flag locally, broadcasts the updated bean and restyles the button, so the screen stays open and
 * can toggle again. Payment results arrive through a PayEvent handler, which refreshes VIP info on
 * success.
 */
package com.melvifen.by.mvvm.view.activity.home.message;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.event.SetChatInfoEven;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatBubbleBean;
import com.p.component_data.bean.VipInfoBean;
import com.p.component_data.event.PayEvent;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivitySetChatMessageItemBackgroundBinding;
import com.melvifen.by.mvvm.adapter.SetChatMessageItemBackgroundListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogOpenVipPriceList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogOpenVipSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetChatMessageItemBackgroundActivity extends MyBaseActivity {
    private ActivitySetChatMessageItemBackgroundBinding binding;
    private SetChatMessageItemBackgroundListAdapter adapter;
    private UserCommModelView modelView;
    private LocalUserUtils mLocalUserUtils;
    /**
     * Bubble being previewed; its selected flag tracks whether it is applied and is flipped after
     * each change result.
     */
    private ChatBubbleBean bubbleBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_set_chat_message_item_background;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {
        binding = (ActivitySetChatMessageItemBackgroundBinding) dataBinding;

    }

    @Override
    protected void initData() {
        mLocalUserUtils = new LocalUserUtils();
        bubbleBean = (ChatBubbleBean)getIntent().getSerializableExtra("ChatBubbleBean");
        modelView = new UserCommModelView(getApplication());
        modelView.chatBubbleList();
        modelView.getVipInfoBeanMutableLiveData().observe(this, new Observer<VipInfoBean>() {
            @Override
            public void onChanged(VipInfoBean bean) {
                if(bean.isUpgrade()){
                    DialogOpenVipSuccess dialogAudio = new DialogOpenVipSuccess(bean.getUserVip().getVipLevel());
                    dialogAudio.show(getSupportFragmentManager());
                }
            }
        });

        // The flag is flipped before posting, so subscribers receive the bean's new state, and the
        // button is restyled from that same state.
        modelView.getBaseMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData base) {
                SetChatInfoEven even =new SetChatInfoEven();
                bubbleBean.setSelected(!bubbleBean.isSelected());
                even.setBubbleBean(bubbleBean);
                EventBus.getDefault().post(even);
                ToastUtil.toastShortMessage("设置成功");
               binding.commitTv.setText(bubbleBean.isSelected()?"取消装扮":"立即装扮");
                binding.commitTv.setBackgroundResource(bubbleBean.isSelected()?R.drawable.shape_b5f528_20_radius_aph20_line_b5f528:R.drawable.shape_f9f129_b5f528_20_radius);
            }

        });
        binding.mCustomTitleBar.setCenterText("聊天气泡");

        binding.nameTv.setText(bubbleBean.getName());
        binding.descDetailTv.setText("超炫的"+bubbleBean.getName()+"气泡特效，快设置看看吧！");
        // Both sample rows show the local user's avatar, with ic_default_play_with as the fallback
        // image.
        PicUtils.showHeadPic(mContext, binding.headImgCiv1, mLocalUserUtils.getHeadPortrait(), R.drawable.ic_default_play_with);
        PicUtils.showHeadPic(mContext, binding.headImgCiv2, mLocalUserUtils.getHeadPortrait(), R.drawable.ic_default_play_with);

        binding.vipLevelTv.setText("VIP"+bubbleBean.getNeedLevel());
        // Levels 6 and above use the big badge and c_c7ae7a text; lower levels use the small badge
        // and c_685423.
        binding.vipLevelTv.setBackgroundResource(bubbleBean.getNeedLevel() >= 6?R.drawable.icon_level_big_bg:R.drawable.icon_level_small_bg);
        binding.vipLevelTv.setTextColor(ContextCompat.getColor(SetChatMessageItemBackgroundActivity.this,bubbleBean.getNeedLevel() >= 6? R.color.c_c7ae7a : R.color.c_685423));

        binding.commitTv.setText(bubbleBean.isSelected()?"取消装扮":"立即装扮");
        binding.commitTv.setBackgroundResource(bubbleBean.isSelected()?R.drawable.shape_b5f528_20_radius_aph20_line_b5f528:R.drawable.shape_f9f129_b5f528_20_radius);

        // The preview drawable is looked up by name from the bubble mark. getIdentifier returns 0
        // when no drawable has that name, and setting resource 0 leaves both sample rows without a
        // background.
        Resources res = mContext.getResources();
        int resId  = res.getIdentifier("r_cb"+bubbleBean.getChatBubbleMark(), "drawable",
                mContext.getApplicationInfo().packageName);
        binding.textView1.setBackgroundResource(resId);
        binding.textView2.setBackgroundResource(resId);

    }

    /**
     * Code 0 reports success and re-requests VIP info, so the VIP observer can show the upgrade
     * dialog. -1 reports failure, and any other code is reported as cancelled.
     */
    @Subscribe
    public void reEvent(PayEvent payEvent) {
        if (payEvent.code == 0){
            ToastUtils.showToastShort("支付成功");
            modelView.getVipInfo();
        }else if (payEvent.code == -1){
            ToastUtils.showToastShort("支付失败");
        }else{
            ToastUtils.showToastShort("支付取消");
        }
    }
    @Override
    protected void setListener() {
            binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
                @Override
                public void leftClick() {
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });

        addDisPosable(RxView.clicks(binding.commitTv).subscribe(unit -> {
            // Any VIP flag other than 1 is treated as non-VIP and gets the price list instead of
            // the change request.
            if(mLocalUserUtils.getIsVIP() != 1){
                DialogOpenVipPriceList dialog = DialogOpenVipPriceList.with(getActivity());
                dialog.showDialog(getSupportFragmentManager(),this);
            }else{
                // The current selected flag is sent unchanged; the change observer flips it once a
                // result arrives.
                modelView.setChatBubbleList(bubbleBean.getChatBubbleId(),bubbleBean.isSelected());
            }
        }));

    }

    /**
     * A null requestCode starts the screen plainly. The bean goes under the same key that initData
     * reads back.
     */
    public static void startActivity(Activity activity, ChatBubbleBean bubbleBean, Integer requestCode) {
        final Intent intent = new Intent(activity, SetChatMessageItemBackgroundActivity.class);
        intent.putExtra("ChatBubbleBean", bubbleBean);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
