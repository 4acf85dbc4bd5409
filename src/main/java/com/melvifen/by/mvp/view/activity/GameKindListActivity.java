/*
 * Builds a two-level list of game categories from a JSON list cached in shared preferences under
 * game_list. initData parses the cached list and sorts each GameInfo into one of five buckets by
 * its type string. It then keeps only the non-empty buckets, adding each bucket and its display
 * label to two parallel lists at the same index. Both lists go to GameKindListAdapter, which the
 * RecyclerView shows vertically. If parsing gives no list, the page shows an error toast and
 * closes.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.GameInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameKindListAdapter;
import com.melvifen.by.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GameKindListActivity extends BaseActivity {

    /**
     * mGameKindList 游戏种类二级列表
     * mGameKinds 一级列表的游戏种类
     */
    private List<List<GameInfo>> mGameKindList;
    private List<String>         mGameKinds;
    /**
     * Every game parsed from preferences, before grouping.
     */
    private List<GameInfo>       mGameInfos;

    private CustomTitleBar       mCustomTitleBar;
    private RecyclerView         mGameKindRv;
    private GameKindListAdapter  mGameKindListAdapter;

    @Override
    protected void initView() {
        mGameKindRv = findViewById(R.id.game_kind_list);
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mCustomTitleBar.setCenterText("更多");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initData() {
        mGameKindList = new ArrayList<>();
        mGameKinds = new ArrayList<>();
        List<GameInfo> pcGameKind = new ArrayList<>();
        List<GameInfo> mobileGameKind = new ArrayList<>();
        List<GameInfo> recreationGameKind = new ArrayList<>();
        List<GameInfo> mentalityGameKind = new ArrayList<>();
        List<GameInfo> literatureGameKind = new ArrayList<>();

        // If parsing yields null, the check below shows a toast and closes the page.
        String gameInfos = SPCommenUtils.getString("game_list", "");
        mGameInfos = new Gson().fromJson(gameInfos, new TypeToken<List<GameInfo>>() {}.getType());

        if (mGameInfos == null) {
            ToastUtil.toastShortMessage("加载出错，请稍后再试");
            this.finish();
            // The return stops the loop below from running on a null list, because finish does not
            // end this method.
            return;
        }

        for (GameInfo gameInfo : mGameInfos) {
            // A type other than the five listed matches no case and is left out of every bucket.
            switch (gameInfo.getType()) {
                case "pc":
                    pcGameKind.add(gameInfo);
                    break;
                case "mobile":
                    mobileGameKind.add(gameInfo);
                    break;
                case "recreation":
                    recreationGameKind.add(gameInfo);
                    break;
                case "mentality":
                    mentalityGameKind.add(gameInfo);
                    break;
                case "literature":
                    literatureGameKind.add(gameInfo);
                    break;
            }
        }

        // Buckets are checked in a fixed order and empty ones are skipped, which keeps the two
        // lists aligned by index; with only mobile and literature games, mGameKinds is [手游, 文艺生活],
        // and mGameKindList holds those two buckets in the same order.
        if (!pcGameKind.isEmpty()) {
            mGameKindList.add(pcGameKind);
            mGameKinds.add("端游");
        }

        if (!mobileGameKind.isEmpty()) {
            mGameKindList.add(mobileGameKind);
            mGameKinds.add("手游");
        }

        if (!recreationGameKind.isEmpty()) {
            mGameKindList.add(recreationGameKind);
            mGameKinds.add("娱乐");
        }

        if (!mentalityGameKind.isEmpty()) {
            mGameKindList.add(mentalityGameKind);
            mGameKinds.add("心理咨询");
        }

        if (!literatureGameKind.isEmpty()) {
            mGameKindList.add(literatureGameKind);
            mGameKinds.add("文艺生活");
        }

        // The adapter gets both lists and pairs each bucket with the label at the same index.
        mGameKindListAdapter = new GameKindListAdapter(mContext, mGameKindList, mGameKinds);
        mGameKindRv.setAdapter(mGameKindListAdapter);
        mGameKindRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_game_kind_list;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
