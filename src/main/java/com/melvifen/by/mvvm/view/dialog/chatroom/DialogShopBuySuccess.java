/*
 * Shows a result screen after a shop item is obtained. It previews the item in a view chosen by
 * its prop type, labels it, and lets the user either close it or put the item on.
 * setDressUpOrGiftBean must run before show, because it supplies both the bean and the view model.
 * convertView hides every preview view, reveals the ones the prop type selects, fills the name and
 * time texts, and wires the two buttons. The wear request goes through ShoppingMallModeView, and
 * the dialog closes only once that request succeeds.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseObject;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.bean.ShoppingDressUpOrGiftBean;
import com.melvifen.by.mvvm.modelview.ShoppingMallModeView;
import com.melvifen.by.mvvm.utils.PicUtils;

public class DialogShopBuySuccess extends NiceDialog {
    /**
     * Item being shown; the click handlers read it at click time, so a later setter call changes
     * what they send.
     */
    private ShoppingDressUpOrGiftBean dressUpOrGiftBean ;
    //视图模型
    private ShoppingMallModeView viewModel = null;

    /**
     * Stores the item and creates a fresh view model on each call, returning this so the call can
     * be chained before show.
     */
    public DialogShopBuySuccess setDressUpOrGiftBean(ShoppingDressUpOrGiftBean dressUpOrGiftBean) {
        this.dressUpOrGiftBean = dressUpOrGiftBean;
        viewModel = new ShoppingMallModeView();
        return this;
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // Applies full-screen height and centring to the dialog returned by the base show.
        return super.show(manager).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setGravity(Gravity.CENTER);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni baseNiceDialog) {
        super.convertView(holder, baseNiceDialog);
        setDimAmount(0.8f);

        // Without an item nothing is bound and no click listener is attached, so the view model,
        // which is created together with the item, is never used while null.
        if (dressUpOrGiftBean == null) return;

        // Every preview view starts hidden so that only the views the switch reveals stay visible;
        // a type with no case, such as 0 or 11, leaves all of them hidden and shows only the
        // texts.
        holder.getView(R.id.imageView_200).setVisibility(View.GONE);
        holder.getView(R.id.imageView_200_bg).setVisibility(View.GONE);
        holder.getView(R.id.imageView_280).setVisibility(View.GONE);
        holder.getView(R.id.imageView_W260).setVisibility(View.GONE);
        holder.getView(R.id.contentText).setVisibility(View.GONE);//气泡控件
        holder.getView(R.id.head_img_civ).setVisibility(View.GONE);

        // Types 1, 5, 6 and 8 share the same single image; 2 adds the user's own avatar to it; 7
        // pairs the avatar with the background image; 3 and 9 use the wider views; 4 and 10 show
        // the text bubble with a drawable background.
        switch (dressUpOrGiftBean.getPropType()) {
            case 1:
                holder.getView(R.id.imageView_200).setVisibility(View.VISIBLE);
                PicUtils.showPic((ImageView) holder.getView(R.id.imageView_200), dressUpOrGiftBean.getPropUrl());
                break;
            case 2:
                holder.getView(R.id.head_img_civ).setVisibility(View.VISIBLE);
                holder.getView(R.id.imageView_200).setVisibility(View.VISIBLE);
                PicUtils.showPic((ImageView) holder.getView(R.id.imageView_200), dressUpOrGiftBean.getPropUrl());
                PicUtils.showPic((ImageView) holder.getView(R.id.head_img_civ), new LocalUserUtils().getHeadPortrait());
                break;
            case 3:
                holder.getView(R.id.imageView_W260).setVisibility(View.VISIBLE);
                PicUtils.showPic((ImageView) holder.getView(R.id.imageView_W260), dressUpOrGiftBean.getPropUrl());
                break;
            case 4://聊天气泡
                holder.getView(R.id.contentText).setVisibility(View.VISIBLE);//气泡控件
                // The mark is used directly as a drawable name; an empty mark, a name with no
                // matching drawable (identifier 0), or a failure while setting the resource all
                // fall back to qpk0.
                if (TextUtils.isEmpty(dressUpOrGiftBean.getMark())){
                    holder.getView(R.id.contentText).setBackgroundResource(R.drawable.qpk0);
                }else {
                    int mResourceId = getContext().getResources().getIdentifier("" + dressUpOrGiftBean.getMark(), "drawable",
                            getContext().getPackageName());
                    if (mResourceId == 0) {
                        holder.getView(R.id.contentText).setBackgroundResource(R.drawable.qpk0);
                    }else {
                        try {
                            holder.getView(R.id.contentText).setBackgroundResource(mResourceId);
                        } catch (Exception e) {
                            holder.getView(R.id.contentText).setBackgroundResource(R.drawable.qpk0);
                        }
                    }
                }
                break;
            case 5:
                holder.getView(R.id.imageView_200).setVisibility(View.VISIBLE);
                PicUtils.showPic((ImageView) holder.getView(R.id.imageView_200), dressUpOrGiftBean.getPropUrl());
                break;
            case 6:
                holder.getView(R.id.imageView_200).setVisibility(View.VISIBLE);
                PicUtils.showPic((ImageView) holder.getView(R.id.imageView_200), dressUpOrGiftBean.getPropUrl());
                break;
            case 7:
                holder.getView(R.id.head_img_civ).setVisibility(View.VISIBLE);
                holder.getView(R.id.imageView_200_bg).setVisibility(View.VISIBLE);
                PicUtils.showPic((ImageView) holder.getView(R.id.head_img_civ), new LocalUserUtils().getHeadPortrait());
                PicUtils.showPic((ImageView) holder.getView(R.id.imageView_200_bg), dressUpOrGiftBean.getPropUrl());
                break;
            case 8:
                holder.getView(R.id.imageView_200).setVisibility(View.VISIBLE);
                PicUtils.showPic((ImageView) holder.getView(R.id.imageView_200), dressUpOrGiftBean.getPropUrl());
                break;
            case 9:
                holder.getView(R.id.imageView_280).setVisibility(View.VISIBLE);
                PicUtils.showPic((ImageView) holder.getView(R.id.imageView_280), dressUpOrGiftBean.getPropUrl());
                break;
            case 10:
                holder.getView(R.id.contentText).setVisibility(View.VISIBLE);
                // Here the drawable name is r_cb followed by the mark, so mark 3 looks up r_cb3;
                // an unknown name gives 0 and falls back to qpk0.
                int resId = getContext().getResources().getIdentifier("r_cb" + dressUpOrGiftBean.getMark(), "drawable", getContext().getPackageName());
                if (resId != 0) {
                    holder.getView(R.id.contentText).setBackgroundResource(resId);
                } else {
                    holder.getView(R.id.contentText).setBackgroundResource(R.drawable.qpk0);
                }
                break;
        }

        holder.setText(R.id.name_tv, dressUpOrGiftBean.getPropName());
        // Type 1 shows fixed texts saying the item is already in the backpack and "got it"; every
        // other type shows the days left from getDuration and a "dress up now" button.
        if (dressUpOrGiftBean.getPropType() == 1){
            holder.setText(R.id.time_tv, "已存在背包");
            holder.setText(R.id.dress_up_tv, "知道了");
        }else{
            holder.setText(R.id.time_tv, "剩余(" + dressUpOrGiftBean.getDuration() + ")天");
            holder.setText(R.id.dress_up_tv, "立即装扮");
        }

        holder.setOnClickListener(R.id.dress_up_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and end calls bracket the click for instrumentation; end runs after
                // either branch, before the asynchronous result arrives.
                MethodInfo.onClickEventEnter(v, DialogShopBuySuccess.class);
                // For type 1 the button only closes; otherwise it sends a wear request with the
                // prop id, the value 1 and the prop type.
                if (dressUpOrGiftBean.getPropType() == 1){
                    dismiss();
                }else {
                    viewModel.newUseDressUp(dressUpOrGiftBean.getPropId(), 1, dressUpOrGiftBean.getPropType(), new MineSubscriber<String>() {
                        @Override
                        public void next(BaseObject<String> baseObject) {
                            ToastUtils.showToastShort("穿戴成功！");
                            // Only type 4 stores its mark locally as the user's current chat
                            // bubble, after the success toast and before closing.
                            if (dressUpOrGiftBean.getPropType() == 4)
                                new LocalUserUtils().setChatBubbleMark(dressUpOrGiftBean.getMark());
                            dismiss();
                        }

                        // On failure nothing happens and the dialog stays open.
                        @Override
                        public void error(BaseObject<String> baseObject) {

                        }
                    });
                }
                MethodInfo.onClickEventEnd();
            }
        });

        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, DialogShopBuySuccess.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

    }

    @Override
    public int intLayoutId() {
        // This layout has to contain every view id looked up in convertView.
        return R.layout.dialog_shopping_buy_success;
    }
}
