/*
 * Fills one pager page from a dynamic handed to newInstance(): the picture, the author's round
 * avatar, the name and the text, plus a tap area that opens the author's profile. The dynamic is
 * kept in a field rather than in the arguments, so initData and the click handler both check it
 * for null and leave the page empty or inert without it.
 */
package com.melvifen.by.mvp.view.fragment.home;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.p.component_data.bean.HomeRecommendDynamicBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.utils.PicUtils;

/**
 * One full-screen page of the random dynamics pager: the dynamic's picture (its GIF when it has
 * one), its text and its author, whose profile a tap on the author opens.
 */
public class RandomDynamicVideoFragment extends BaseFragment {

    private HomeRecommendDynamicBean.DataBean.DynamicListBean mDynamic;
    private ImageView mIvHead;
    private ImageView mIvUser;
    private TextView mTvName;
    private TextView mTvContent;

    public static RandomDynamicVideoFragment newInstance(HomeRecommendDynamicBean.DataBean.DynamicListBean dynamic) {
        RandomDynamicVideoFragment fragment = new RandomDynamicVideoFragment();
        fragment.mDynamic = dynamic;
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_random_dynamic_video;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initView() {
        mIvHead = bindViewById(R.id.dynamic_head);
        mIvUser = bindViewById(R.id.user_icon);
        mTvName = bindViewById(R.id.user_name);
        mTvContent = bindViewById(R.id.dynamic_content);
    }

    @Override
    protected void initData() {
        if (mDynamic == null) {
            return;
        }
        // A non-empty GIF wins over the still images; if both are empty, the picture view keeps
        // what the layout gives it.
        String pic = TextUtils.isEmpty(mDynamic.getGif()) ? mDynamic.getImgs() : mDynamic.getGif();
        if (!TextUtils.isEmpty(pic)) {
            PicUtils.showPic(mIvHead, pic);
        }
        // Concatenating with "" hands the avatar loader a String whatever the getter returns; the
        // default drawable is passed to the loader alongside it.
        PicUtils.showPicWithCircle(mContext, mIvUser, mDynamic.getHeadPortrait() + "", R.drawable.ic_default_play_with);
        mTvName.setText(mDynamic.getNickname());
        mTvContent.setText(mDynamic.getContent());
    }

    @Override
    protected void setListener() {
        // The click handler checks the dynamic again, so a page built without one ignores taps.
        bindViewById(R.id.ll_user_area).setOnClickListener(v -> {
            if (mDynamic != null) {
                UserDetailsActivity.neStart(mContext, mDynamic.getUid());
            }
        });
    }
}
