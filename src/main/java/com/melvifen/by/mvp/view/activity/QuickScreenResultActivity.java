/*
 * Asks the presenter for a match made from the game, price and attribute ids passed in the intent,
 * and shows the result. Each match replaces the header, the follow state and both tab fragments.
 * Ordering is left to the skill fragment, which exists only after a match. Following toggles
 * through the same presenter, and after each success the follow label is updated from the local
 * bean rather than refetched.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.FollowBean;
import com.p.component_data.bean.QuickMatchBean;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.ChangeAttentionContract;
import com.melvifen.by.mvp.contract.QuickMatchContract;
import com.melvifen.by.mvp.presenter.QuickScreenPresenter;
import com.melvifen.by.mvp.view.fragment.QuickDynamicFragment;
import com.melvifen.by.mvp.view.fragment.QuickSkillFragment;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 快速匹配结果：the anchor the server matched to the chosen game, price and attributes, with the
 * anchor's skills (to order) and dynamics; "换一个" asks for another match.
 */
public class QuickScreenResultActivity extends BaseActivity implements QuickMatchContract.QuickMatchView,
        ChangeAttentionContract.ChangeAttentionView {

    /**
     * The three extras are copied unchanged into the match request; missing numbers become 0 and
     * missing attrIds becomes null.
     */
    private static final String INTENT_GAME_ID = "gameId";
    private static final String INTENT_PRICE_ID = "priceId";
    private static final String INTENT_ATTR_IDS = "attrIds";

    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvFollow;
    private TextView mTvTabSkill;
    private TextView mTvTabDynamic;
    private QuickScreenPresenter mPresenter;
    private QuickMatchBean mMatch;
    private QuickSkillFragment mSkillFragment;
    private QuickDynamicFragment mDynamicFragment;

    /**
     * @param attrIds the chosen attribute ids joined by commas, the price's left out
     */
    public static void newStart(Context context, int gameId, long priceId, String attrIds) {
        Intent intent = new Intent(context, QuickScreenResultActivity.class);
        intent.putExtra(INTENT_GAME_ID, gameId);
        intent.putExtra(INTENT_PRICE_ID, priceId);
        intent.putExtra(INTENT_ATTR_IDS, attrIds);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_quick_screen_result;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        initFinishByImgLeft();
        bindTitleMiddle("匹配结果");
        mIvHead = bindViewById(R.id.iv_head);
        mTvName = bindViewById(R.id.tv_name);
        mTvFollow = bindViewById(R.id.tv_follow);
        mTvTabSkill = bindViewById(R.id.tv_tab_skill);
        mTvTabDynamic = bindViewById(R.id.tv_tab_dynamic);
        // One presenter serves both contracts: match results come back in matchResult, and follow
        // results in addSuccess and cancelSuccess.
        mPresenter = new QuickScreenPresenter();
        mPresenter.setQuickMatchView(this);
        mPresenter.setChangeAttentionView(this);
    }

    @Override
    protected void initData() {
        // The first match runs once the views are bound; "换一个" repeats the same request.
        match();
    }

    private void match() {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", getIntent().getIntExtra(INTENT_GAME_ID, 0));
        map.put("priceId", getIntent().getLongExtra(INTENT_PRICE_ID, 0));
        map.put("attrIds", getIntent().getStringExtra(INTENT_ATTR_IDS));
        mPresenter.quickMatch(map);
    }

    @Override
    protected void setListener() {
        // Each button ignores further taps for 2 seconds after one is accepted, which keeps
        // repeated taps from sending duplicate requests.
        addDisPosable(RxView.clicks(bindViewById(R.id.tv_next))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> match()));
        addDisPosable(RxView.clicks(bindViewById(R.id.tv_order))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Before the first successful match there is no skill fragment, so the tap
                    // does nothing.
                    if (mSkillFragment != null) {
                        mSkillFragment.getNewOrderListener().newOrder();
                    }
                }));
        addDisPosable(RxView.clicks(mTvFollow)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (mMatch == null) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("followUserId", mMatch.getUserId());
                    // isFollow 0 means not followed; any other value sends a cancel.
                    if (mMatch.getIsFollow() == 0) {
                        mPresenter.addAttention(map);
                    } else {
                        mPresenter.cancelAttention(map);
                    }
                }));
        mTvTabSkill.setOnClickListener(v -> showTab(mSkillFragment));
        mTvTabDynamic.setOnClickListener(v -> showTab(mDynamicFragment));
    }

    @Override
    public void matchResult(QuickMatchBean bean) {
        // An empty answer keeps whatever earlier match is on screen and only shows the toast.
        if (bean == null || TextUtils.isEmpty(bean.getUserId())) {
            ToastUtils.showToastShort("暂时没有匹配到合适的人，换个条件试试吧");
            return;
        }
        mMatch = bean;
        PicUtils.showPicWithCircle(mContext, mIvHead, bean.getHeadPortrait() + "", R.drawable.ic_default_play_with);
        mTvName.setText(bean.getNickname());
        showFollow();
        // Each match brings its own pages.
        mSkillFragment = QuickSkillFragment.newInstance(bean.getUserId(), bean.getNickname());
        mDynamicFragment = QuickDynamicFragment.newInstance(bean.getUserId());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, mSkillFragment)
                .add(R.id.frame_content, mDynamicFragment)
                .commitAllowingStateLoss();
        showTab(mSkillFragment);
    }

    private void showTab(Fragment fragment) {
        // Before any match both fragments are null, so tab taps are ignored.
        if (mSkillFragment == null) {
            return;
        }
        mTvTabSkill.setSelected(fragment == mSkillFragment);
        mTvTabDynamic.setSelected(fragment == mDynamicFragment);
        // Exactly one of the two pages stays visible; for example, tapping the dynamic tab shows
        // mDynamicFragment and hides mSkillFragment.
        getSupportFragmentManager().beginTransaction()
                .show(fragment)
                .hide(fragment == mSkillFragment ? mDynamicFragment : mSkillFragment)
                .commitAllowingStateLoss();
    }

    private void showFollow() {
        mTvFollow.setVisibility(View.VISIBLE);
        mTvFollow.setText(mMatch.getIsFollow() == 0 ? "+关注" : "已关注");
    }

    @Override
    public void addSuccess(FollowBean followBean) {
        ToastUtils.showToastShort("关注成功，并已订阅对方动态~");
        // The local bean is updated only after the server succeeds, so the label follows the
        // confirmed state and the next tap sends the opposite request.
        mMatch.setIsFollow(1);
        showFollow();
    }

    @Override
    public void cancelSuccess(FollowBean followBean) {
        ToastUtils.showToastShort(getString(R.string.cancel_attention_success));
        mMatch.setIsFollow(0);
        showFollow();
    }
}
