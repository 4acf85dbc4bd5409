/*
 * Draws a nine-step VIP growth ladder from the VipInfoBean passed in the intent. initData inflates
 * one row per level and gives each a rising bar height, an experience threshold and an lv label.
 * It then fills each bar from the user's level: full below it, a ratio of now to next experience
 * on the level being worked toward, and empty above it. The row for the current level also shows
 * the user's avatar and a highlighted name. Every level check goes through getVipLevel, so the
 * bean must be read before the loop.
 */
package com.melvifen.by.mvvm.view.activity.home.vip;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.p.component_base.utils.DisplayUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.VipInfoBean;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityVipGrowUpRuleBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipGrowUpRuleActivity extends MyBaseActivity {
    private ActivityVipGrowUpRuleBinding binding;
    /**
     * Sets how many rows are built, and the level at or above which the second progress branch
     * applies.
     */
    private int maxNum=9;

    /**
     * The bean is stored under the key VipInfoBean, which initData reads back; a null request code
     * starts the screen without a result.
     */
    public static void startActivity(Activity activity,VipInfoBean vipInfoBean, Integer integer) {
        Intent intent = new Intent(activity, VipGrowUpRuleActivity.class);
        intent.putExtra("VipInfoBean",vipInfoBean);
        if (integer==null){
            activity.startActivity(intent);
        }else {
            activity.startActivityForResult(intent,integer);
        }
    }

    VipInfoBean mVipInfoBean;
    @Override
    protected void initData() {
        mVipInfoBean =(VipInfoBean) getIntent().getSerializableExtra("VipInfoBean");
        for (int i=0;i<maxNum;i++){
            // Inflating with a null parent leaves the row without layout params, so they are
            // created and set right after.
            LinearLayout linearLayout=(LinearLayout) LinearLayout.inflate(this, R.layout.item_vip_grow_up_layout, null);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);

            ConstraintLayout headCl=linearLayout.findViewById(R.id.head_cl);
            ProgressBar progressBar=linearLayout.findViewById(R.id.mProgressBar);
            LinearLayout.LayoutParams lvLayoutParams=(LinearLayout.LayoutParams)progressBar.getLayoutParams();

            TextView countTv=linearLayout.findViewById(R.id.count_tv);
            TextView nameTv=linearLayout.findViewById(R.id.name_tv);
            CircleImageView headImg=linearLayout.findViewById(R.id.head_img_civ);

            // The first bar is 20 dp and each later one is (i + 1) * 20 - 10 dp, for example 30 dp
            // for i = 1, 50 dp for i = 2 and 170 dp for i = 8.
            if (i>0){
                lvLayoutParams.height =DisplayUtil.dp2px(this,(i + 1)*20-10);
            }else {
                lvLayoutParams.height = DisplayUtil.dp2px(this,(i + 1)*20);
            }
            lvLayoutParams.width = DisplayUtil.dp2px(this,10.0F);
            // The label is the fixed experience threshold of level i + 1, from 1 for lv1 up to
            // 20000 for lv9.
            switch (i+1){
                case 1:
                    countTv.setText("1");
                    break;
                case 2:
                    countTv.setText("200");
                    break;
                case 3:
                    countTv.setText("400");
                    break;
                case 4:
                    countTv.setText("600");
                    break;
                case 5:
                    countTv.setText("1200");
                    break;
                case 6:
                    countTv.setText("2500");
                    break;
                case 7:
                    countTv.setText("5000");
                    break;
                case 8:
                    countTv.setText("10000");
                    break;
                case 9:
                    countTv.setText("20000");
                    break;
            }
            progressBar.setLayoutParams(lvLayoutParams);
            nameTv.setText("lv"+(i+1));

            // Example below level 9, with level 3, now 150 and next 300: lv1 to lv3 are full, lv3
            // shows the avatar, lv4 shows 50, and lv5 to lv9 are empty. At level 0 no row shows
            // the avatar and lv1 holds the ratio.
            if (getVipLevel()<maxNum){
                if ((getVipLevel()-1)==i){//当前等级，显示头像
                    headCl.setVisibility(View.VISIBLE);
                    PicUtils.showPic(headImg,new LocalUserUtils().getHeadPortrait());
                    nameTv.setTextColor(ContextCompat.getColor(this, R.color.c_5430BA));
                }

                if (getVipLevel()==i){//下一级，显示升级进度
                    // The double casts make the division fractional before it is scaled by 100, so
                    // 150 over 300 gives 50 rather than 0.
                    progressBar.setProgress((int)((double)mVipInfoBean.getUserVip().getNowExperience()/(double) mVipInfoBean.getUserVip().getNextExperience()*100));
                }else {//其他级
                    if (i<getVipLevel()){
                        progressBar.setProgress(100);
                    }else {
                        progressBar.setProgress(0);
                    }
                }
            }else {
                // At level 9, only the last row shows progress and the avatar. Above level 9,
                // every row is set to 100 and no avatar appears.
                if (i<(getVipLevel()-1)){
                    progressBar.setProgress(100);
                }else {
                    //VIP9
                    progressBar.setProgress((int)((double)mVipInfoBean.getUserVip().getNowExperience()/(double) mVipInfoBean.getUserVip().getNextExperience()*100));
                    headCl.setVisibility(View.VISIBLE);
                    PicUtils.showPic(headImg,new LocalUserUtils().getHeadPortrait());
                    nameTv.setTextColor(ContextCompat.getColor(this, R.color.c_5430BA));
                }
            }
            // Rows are appended in loop order, so lv1 comes first in contentLl.
            binding.contentLl.addView(linearLayout);
        }

    }

    /**
     * Reads the bean on every call; if the intent extra was missing, mVipInfoBean is null and this
     * throws a NullPointerException.
     */
    private int getVipLevel(){
        return mVipInfoBean.getUserVip().getVipLevel();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        // The title bar's back button is wired here because setListener is left empty.
        binding = (ActivityVipGrowUpRuleBinding) dataBinding;
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_grow_up_rule;
    }
}
