/*
 * Shows the live list of one game: the name goes into the title, and the id is passed to the list
 * fragment hosted in the frame.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melvifen.by.R;
import com.melvifen.by.mvp.view.fragment.live.GameLiveItemFragment;
import com.melvifen.by.mvvm.base.BaseActivity;

/**
 * The lives of one game, titled with the game's name.
 */
public class OneKindOfGamesLiveActivity extends BaseActivity {

    /**
     * Both extras are read back in initView; a missing gameId reaches the fragment as 0.
     */
    public static void newStart(Context context, String gameName, int gameId) {
        Intent intent = new Intent(context, OneKindOfGamesLiveActivity.class);
        intent.putExtra("gameName", gameName);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fragment_title;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        initFinishByImgLeft();
        bindTitleMiddle(getIntent().getStringExtra("gameName"));
        // After re-creation the fragment manager already holds the restored fragment, so a second
        // one is not added over it.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_content, GameLiveItemFragment.newInstance(getIntent().getIntExtra("gameId", 0))).commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}
