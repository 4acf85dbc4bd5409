/*
 * Binds visitor records to rows of a visitor list. The isVip flag decides how much of each visitor
 * is shown. When isVip is false, the head image is blurred and circle-cropped, the blur overlays
 * and the look button are shown, and the follow button is hidden. When isVip is true, the head is
 * loaded through PicUtils, and the follow button appears only for visitors not yet followed.
 * convert reads isVip at bind time, so rows already bound keep their old look until they are
 * rebound.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.ViewUtils;
import com.p.component_data.bean.VisitorListInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.center.blurview.ShapeBlurView;

public class UserListNewAdapter extends MyBaseQuickAdapter<VisitorListInfo.DataBean.VisitorRecordListBean, BaseViewHolder> {

    /**
     * These mirror the hide modes in UserListAdapter. convert in this class does not read
     * hideType.
     */
    public final static int HIDE_ATTENTION_ALL = 1;
    public final static int HIDE_ATTENTION_CANCEL = 2;


    public UserListNewAdapter(Context context, List<VisitorListInfo.DataBean.VisitorRecordListBean> data) {
        super(context, R.layout.item_visitor_user_list, data);
    }

    private int hideType;

    public int getHideType() {
        return hideType;
    }

    public void setHideType(int hideType) {
        this.hideType = hideType;
    }

    /**
     * It defaults to false, so every row starts blurred until setVip(true) is called.
     */
    private boolean isVip = false;

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorListInfo.DataBean.VisitorRecordListBean item) {
        String headImg = "" + item.getHeadPortrait();
        ImageView user_head = helper.getView(R.id.user_head);
        // A blur of radius 25 and a circle crop are chained into one transformation. The .gif
        // check is case-sensitive: a name ending in ".GIF" takes the static path and is not loaded
        // as an animated GIF.
        if (!isVip) {
            MultiTransformation multi = new MultiTransformation(new BlurTransformation(25), new CircleCrop());
            if (headImg.endsWith(".gif")) {
                Glide.with(mContext).asGif()
                        .load(headImg)
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(user_head);
            } else {
                Glide.with(mContext).load(headImg)
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(user_head);
            }
        } else {
            PicUtils.showHeadPic(mContext, helper.getView(R.id.user_head), headImg, R.drawable.ic_default_face);
        }

        TextView user_nickname = helper.getView(R.id.user_nickname);
        TextView user_remarksName = helper.getView(R.id.user_remarksName);
        ViewUtils.showGender(mContext, (TextView) helper.getView(R.id.user_age), item.getGender());//性别

        helper.setText(R.id.user_nickname, StringUtils.stringSub(item.getNickname()));
        // For empty remarks this sets "()" or "(null)", but the branch below hides the view in
        // that case.
        helper.setText(R.id.user_remarksName, StringUtils.stringSub("(" + item.getRemarksName() + ")"));

        if (!TextUtils.isEmpty(item.getRemarksName())) {
            user_remarksName.setVisibility(View.VISIBLE);
            user_remarksName.setText(StringUtils.stringSub("(" + item.getRemarksName() + ")"));
        } else {
            user_remarksName.setVisibility(View.GONE);
        }


        // Passing !isVip shows the look button and the three blur overlays for non-VIP viewers and
        // hides them for VIP viewers.
        helper.setGone(R.id.look_tv, !isVip);
        helper.setGone(R.id.blurview, !isVip);
        helper.setGone(R.id.blurview2, !isVip);
        helper.setGone(R.id.blurview_remarks, !isVip);

        if (TextUtils.isEmpty(item.getAutograph())) {
            helper.getView(R.id.user_sign).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.user_sign, item.getAutograph())
                    .getView(R.id.user_sign).setVisibility(View.VISIBLE);
        }
        // Each blur view takes its text view's LayoutParams object, so the overlay is laid out
        // exactly like the nickname or remark name it covers.
        ShapeBlurView shapeBlurView = helper.getView(R.id.blurview);
        shapeBlurView.setLayoutParams(user_nickname.getLayoutParams());

        ShapeBlurView shapeBlurView2 = helper.getView(R.id.blurview_remarks);

        shapeBlurView2.setLayoutParams(user_remarksName.getLayoutParams());

        ViewUtils.showGender(mContext, (TextView) helper.getView(R.id.user_age), item.getGender());//性别


        ImageView user_details_attention_iv = helper.getView(R.id.user_details_attention_iv);
        // The follow button shows only when the viewer is VIP and the visitor is not followed
        // (isFollow other than 1).
        if (isVip && item.getIsFollow() != 1) {
            user_details_attention_iv.setVisibility(View.VISIBLE);
        } else {
            user_details_attention_iv.setVisibility(View.GONE);
        }
        if (item.getIsFollow() == 1) {
            user_details_attention_iv.setImageResource(R.drawable.icon_attion_yes);
        } else {
            user_details_attention_iv.setImageResource(R.drawable.icon_attion_no);
        }
        // The look button reaches the child-click listener only while it is visible, which is the
        // non-VIP case.
        helper.addOnClickListener(R.id.look_tv);
        helper.setText(R.id.time_tv, TimeUtils.getWxtime(item.getAccessTime()));
        helper.addOnClickListener(R.id.user_details_attention_iv);
    }
}
