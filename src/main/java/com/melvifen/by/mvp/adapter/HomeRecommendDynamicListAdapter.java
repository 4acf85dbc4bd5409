/*
 * Binds each recommended post to a card row with a cover image or GIF, optional text, the author's
 * avatar and nickname, and a like icon with its count. convert runs for each visible row and
 * resets every view it touches, because rows are recycled and a stale height, visibility or icon
 * would otherwise carry over. Taps on the author area go out through ClickAreaListener, which the
 * host registers with setClickAreaListener.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.openrum.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_data.bean.HomeRecommendDynamicBean;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.GifLoadCallback;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

import okhttp3.OkHttpClient;

import pl.droidsonroids.gif.GifImageView;

public class HomeRecommendDynamicListAdapter extends MyBaseQuickAdapter<HomeRecommendDynamicBean.DataBean.DynamicListBean, BaseViewHolder> {

    private OkHttpClient mOkHttpClient = OkHttp3Instrumentation.init();

    private GifLoadCallback mGifLoadCallback;
    public void setGifLoadCallback(GifLoadCallback gifLoadCallback) {
        mGifLoadCallback = gifLoadCallback;
    }

    private int mRadius;
    private int mElevation;


    public HomeRecommendDynamicListAdapter(Context context, List<HomeRecommendDynamicBean.DataBean.DynamicListBean> data) {
        super(context, R.layout.item_home_recommend_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendDynamicBean.DataBean.DynamicListBean item) {
        GifImageView head = helper.getView(R.id.dynamic_head);
        QMUILinearLayout cardView = helper.getView(R.id.card_view);
        // Dimensions are read in pixels for the current display and truncated to int. The radius
        // is applied on every bind so a recycled card keeps the same rounded corners.
        mElevation = (int) (mContext.getResources().getDimension(R.dimen.dp_2));
        mRadius = (int) (mContext.getResources().getDimension(R.dimen.dp_10));
        cardView.setRadius(mRadius);
        String imgs = "";
        // The still image loads first. If a GIF URL is also present, the second showPic call
        // targets the same view, so the GIF is what ends up shown.
        if (!TextUtils.isEmpty(item.getImgs())) {
            imgs = item.getImgs();
            PicUtils.showPic(head, item.getImgs());
        }
        if (!TextUtils.isEmpty(item.getGif())) {
            PicUtils.showPic(head, item.getGif());
        }

        ViewGroup.LayoutParams params = head.getLayoutParams();
        // With neither image nor GIF, the media view collapses to zero height. Otherwise it uses
        // the post's own height, falling back to 260 pixels when that is 0 or negative; for
        // example, a height of -1 gives 260.
        if (TextUtils.isEmpty(item.getGif()) && TextUtils.isEmpty(imgs)) {
            params.height = 0;
        } else {
            params.height = item.getHeight() > 0 ? item.getHeight() : 260;
        }

        head.setLayoutParams(params);

        if (TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.dynamic_content).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.dynamic_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.dynamic_content, item.getContent());
        }
        ImageView userIconIV = helper.getView(R.id.user_icon);
        PicUtils.showPicWithCircle(mContext, userIconIV, item.getHeadPortrait() + "", R.drawable.ic_default_play_with);
        helper.setText(R.id.user_name, item.getNickname());
        ImageView ivZan = helper.getView(R.id.iv_zan_icon);
        // getIsZan of 0 selects the plain like icon, and any other value selects the liked icon.
        ivZan.setImageDrawable(item.getIsZan() == 0 ? ContextCompat.getDrawable(mContext, R.drawable.ic_zan)
                : ContextCompat.getDrawable(mContext, R.drawable.ic_zan_yes));
        helper.setText(R.id.tv_zan_count, String.valueOf(item.getZanCount()));
        // The listener is called without a null check, so setClickAreaListener must run before a
        // user can tap the author area.
        helper.getView(R.id.ll_user_area).setOnClickListener(v -> mClickAreaListener.onClickUser(item.getUid()));
    }

    /**
     * Callbacks the host implements for taps inside a row. This adapter fires only onClickUser,
     * passing the post author's uid.
     */
    public interface ClickAreaListener {
        void onClickZan(int isNeedCannel, boolean isZan);

        void onClickUser(String userId);
    }

    private ClickAreaListener mClickAreaListener;

    public void setClickAreaListener(ClickAreaListener listener) {
        mClickAreaListener = listener;
    }

}
