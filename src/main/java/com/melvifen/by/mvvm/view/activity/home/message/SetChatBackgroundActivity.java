/*
 * Shows one chat background with its name, required VIP level and a preview, and lets a VIP user
 * apply or remove it. The background arrives as a serialized bean passed by startActivity.
 * initData reads it, registers two LiveData observers on the model view and fills the views. In
 * setListener, the commit button either opens the VIP price dialog or asks the model view to
 * change the setting. When a change result arrives, the base-data observer broadcasts a
 * SetChatInfoEven and closes the screen.
 */
package com.melvifen.by.mvvm.view.activity.home.message;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.event.SetChatInfoEven;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatBackGroundBean;
import com.p.component_data.bean.VipInfoBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivitySetChatBackgroundBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogOpenVipPriceList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogOpenVipSuccess;

import org.greenrobot.eventbus.EventBus;

public class SetChatBackgroundActivity extends MyBaseActivity {

    private ActivitySetChatBackgroundBinding binding;
    private UserCommModelView modelView;
    private LocalUserUtils mLocalUserUtils;
    /**
     * Background being previewed; it must be present in the intent, because initData dereferences
     * it right away.
     */
    private ChatBackGroundBean backGroundBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_set_chat_background;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * A null requestCode starts the screen plainly. The bean is stored under the same key that
     * initData reads back with getSerializableExtra.
     */
    public static void startActivity(Activity activity, ChatBackGroundBean backGroundBean, Integer requestCode) {
        final Intent intent = new Intent(activity, SetChatBackgroundActivity.class);
        intent.putExtra("ChatBackGroundBean", backGroundBean);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        binding = (ActivitySetChatBackgroundBinding) dataBinding;
    }

    @Override
    protected void initData() {
        mLocalUserUtils = new LocalUserUtils();
        backGroundBean = (ChatBackGroundBean) getIntent().getSerializableExtra("ChatBackGroundBean");
        modelView = new UserCommModelView(getApplication());
        // Shows the success dialog only when the returned VIP info reports an upgrade, using the
        // new level.
        modelView.getVipInfoBeanMutableLiveData().observe(this, new Observer<VipInfoBean>() {
            @Override
            public void onChanged(VipInfoBean bean) {
                if(bean.isUpgrade()){
                    DialogOpenVipSuccess dialogAudio = new DialogOpenVipSuccess(bean.getUserVip().getVipLevel());
                    dialogAudio.show(getSupportFragmentManager());
                }
            }
        });

        // Any value posted here is handled as a completed change: other screens are notified
        // through EventBus, a toast is shown and the screen closes.
        modelView.getBaseMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData base) {
                EventBus.getDefault().post(new SetChatInfoEven());
                ToastUtil.toastShortMessage("设置成功");
                finish();
            }

        });

        binding.nameTv.setText(backGroundBean.getName());
        binding.vipLevelTv.setText("VIP"+backGroundBean.getNeedLevel());
        // Levels 6 and above get the big badge and c_c7ae7a text; level 5, for instance, gets the
        // small badge and c_685423.
        binding.vipLevelTv.setBackgroundResource(backGroundBean.getNeedLevel() >= 6?R.drawable.icon_level_big_bg:R.drawable.icon_level_small_bg);
        binding.vipLevelTv.setTextColor(ContextCompat.getColor(SetChatBackgroundActivity.this,backGroundBean.getNeedLevel() >= 6? R.color.c_c7ae7a : R.color.c_685423));

        binding.mCustomTitleBar.setCenterText("聊天背景");

        PicUtils.showPicWithRoundScale(getActivity(),binding.backgroundIv,
                backGroundBean.getBackground(),60,0);

        // Button text and style follow isSelected: an applied background offers removal, otherwise
        // it offers applying.
        binding.commitTv.setText(backGroundBean.isSelected()?"取消装扮":"立即装扮");
        binding.commitTv.setBackgroundResource(backGroundBean.isSelected()?R.drawable.shape_b5f528_20_radius_aph20_line_b5f528:R.drawable.shape_f9f129_b5f528_20_radius);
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
            // Any VIP flag other than 1 counts as non-VIP and opens the price list instead of
            // sending the change.
            if(mLocalUserUtils.getIsVIP() != 1){
                DialogOpenVipPriceList dialog = DialogOpenVipPriceList.with(getActivity());
                dialog.showDialog(getSupportFragmentManager(),this);
            }else{
                // The current state is sent as 1 when applied and 0 when not, so the same button
                // toggles the setting.
                modelView.setChatBgImageList(backGroundBean.getBgdid(),backGroundBean.isSelected()?1:0);

            }
        }));
    }
}
