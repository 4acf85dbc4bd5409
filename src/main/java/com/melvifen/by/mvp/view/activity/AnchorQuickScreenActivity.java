/*
 * Lets the user pick attribute filters for one game and start a quick match. The game id arrives
 * as an intent extra. getBundle looks up that game's name and cover in a JSON game list cached in
 * shared preferences. http asks QuickScreenPreparePresenter for the game's attributes, which come
 * back through reGameAttribute and fill a GameScreenAdapter. Tapping start-match collects the
 * adapter's selected attributes, keeps the price attribute apart from the rest, and opens
 * QuickScreenResultActivity with the game id, price id and a comma-joined id list. initData writes
 * into the views bound in initView, so initView has to run first.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.AppBarStateChangeListener;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.GameAttributeInfo;
import com.p.component_data.bean.GameInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameScreenAdapter;
import com.melvifen.by.mvp.contract.GetGameAttributeContract;
import com.melvifen.by.mvp.presenter.QuickScreenPreparePresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AnchorQuickScreenActivity extends BaseActivity implements GetGameAttributeContract.GetGameAttributeView {

    private RecyclerView mRvScreen;
    private TextView mTvClearScreen;
    private TextView mTvStartMatch;
    private GameScreenAdapter mGameScreenAdapter;
    private QuickScreenPreparePresenter mQuickScreenPreparePresenter;
    private ImageView mImgCover;
    private int mGameId;
    /**
     * Selected attributes, captured when start-match is tapped; null if the adapter did not exist
     * yet.
     */
    private List<GameAttributeInfo.DataBean.ChildAttrListBean> mAttributes;
    /**
     * Id of the most recently selected attribute whose alias is "price"; it starts at 0.
     */
    private long mPriceId;
    /**
     * Cached game entry whose id equals mGameId; null when no cached list exists or no entry
     * matches.
     */
    private GameInfo mInfo;
    private TextView mTvGameName;
    private ImageView mImgBack;
    private RelativeLayout mRlGameTitle;

    /**
     * The extra key "gameid" matches the one getBundle reads, which falls back to 0 when the extra
     * is missing.
     */
    public static void newStart(Context context, int gameid) {
        Intent intent = new Intent(context, AnchorQuickScreenActivity.class);
        intent.putExtra("gameid", gameid);
        context.startActivity(intent);
    }

    @Override
    public void reGameAttribute(GameAttributeInfo gameAttributeInfo) {
        bindScreen(gameAttributeInfo.getData());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_quick_screen;
    }

    @Override
    protected void initView() {
        mRvScreen = bindViewById(R.id.game_screen_rv);
        mTvClearScreen = bindViewById(R.id.tv_clear_screen);
        mTvStartMatch = bindViewById(R.id.tv_start_match);
        mImgCover = findViewById(R.id.game_play_with_cover);
        mRlGameTitle = findViewById(R.id.rl_game_title);
        mImgBack = bindViewById(R.id.img_back);
        mTvGameName = findViewById(R.id.game_name);
    }

    @Override
    protected void initData() {
        getBundle();
        http();
        // When mInfo is null, the name and cover keep whatever the layout shows by default.
        if (mInfo != null) {
            mTvGameName.setText(mInfo.getGameName());
            PicUtils.showPic(mContext, mImgCover, "" + mInfo.getCover(), 0);
        }
    }

    @Override
    protected void initWindow(boolean transparentStatus) {
        // Ignores the requested flag and always asks the base class for a non-transparent status
        // bar.
        super.initWindow(false);
    }

    private void getBundle() {
        mGameId = getIntent().getIntExtra("gameid", 0);
        // With no cached list the default is an empty string, for which Gson returns null; the
        // null check below covers that.
        String json = SPCommenUtils.getString("game_list", "");
        Gson gson = new Gson();
        Type type = new TypeToken<List<GameInfo>>() {
        }.getType();
        List<GameInfo> list = gson.fromJson(json, type);
        if (list == null) {
            return;
        }
        // The first entry whose int id equals mGameId wins, and the loop stops there.
        for (GameInfo info : list) {
            if (info.getId() == mGameId) {
                mInfo = info;
                break;
            }
        }
    }

    @Override
    protected void setListener() {
        // Clearing does something only after the attribute response has created the adapter.
        addDisPosable(RxView.clicks(mTvClearScreen).subscribe(o -> {
            if (null != mGameScreenAdapter) {
                mGameScreenAdapter.clearselect();
            }
        }));
        // throttleFirst keeps the first tap and drops further taps for 2 seconds, so a quick
        // double tap opens the result screen once.
        addDisPosable(RxView.clicks(mTvStartMatch).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            startMatch();
        }));
        AppBarLayout appBarLayout = findViewById(R.id.game_play_with_appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // The compact title row is visible only in the fully collapsed state. Expanded and
                // in-between states use INVISIBLE, so the row keeps its layout space.
                if (state == State.COLLAPSED) {
                    mRlGameTitle.setVisibility(View.VISIBLE);
                } else {
                    mRlGameTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        addDisPosable(RxView.clicks(mImgBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    finish();
                }));
    }

    private void startMatch() {
        // A missing adapter (attributes not loaded yet) counts as an empty selection and leads to
        // the toast below.
        mAttributes = null != mGameScreenAdapter ? mGameScreenAdapter.getSelectAttribute() : null;
        StringBuilder stringBuilder = new StringBuilder();
        if (null!=mAttributes&&!mAttributes.isEmpty()) {
            for (GameAttributeInfo.DataBean.ChildAttrListBean bean : mAttributes){
                // 价格单独传，不拼入属性 id 列表
                if (TextUtils.equals(bean.getAlias(), "price")) {
                    mPriceId = bean.getId();
                } else {
                    // Each non-price id gets a comma in front, so a non-empty builder always
                    // starts with one comma that has to be removed.
                    stringBuilder.append(",").append(bean.getId());
                }
            }
            // Example: selecting ids 3 and 7 plus a price attribute with id 12 builds ",3,7".
            // Deleting the first char gives "3,7", and mPriceId becomes 12. If only price was
            // picked, the builder stays empty, indexOf returns -1, and an empty string is sent.
            if (stringBuilder.indexOf(",") == 0) {
                stringBuilder.deleteCharAt(0);
                LogUtils.e(TAG,stringBuilder.toString());
            }
            QuickScreenResultActivity.newStart(mContext, mGameId, mPriceId, stringBuilder.toString());
        }else {
            ToastUtils.showToastShort("请选择你要快速匹配的属性");
        }
    }

    private void http() {
        // The presenter is created and the request made only on the first call. Later calls do
        // nothing, so the attributes are fetched once per activity.
        if (mQuickScreenPreparePresenter == null) {
            mQuickScreenPreparePresenter = new QuickScreenPreparePresenter();
            mQuickScreenPreparePresenter.setGetGameAttributeView(this);
            Map<String, Object> params = new HashMap<>();
            params.put("gameId", mGameId);
            mQuickScreenPreparePresenter.getGameAttribute(params);
        }
    }

    /**
     * 绑定筛选的数据
     */
    private void bindScreen(List<GameAttributeInfo.DataBean> dataBeans) {
        // The adapter and layout manager are set only when the first data arrives. Data from any
        // later callback is dropped.
        if (mGameScreenAdapter == null) {
            mGameScreenAdapter = new GameScreenAdapter(mContext, dataBeans);
            mRvScreen.setAdapter(mGameScreenAdapter);
            mRvScreen.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

}
