package com.melvifen.by.mvvm.view.activity.chatroom.music;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAddLocalMusicBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.AddLocalMusicViewModel;

/**
 * 添加本地音乐：the phone's songs to check, upload and add to the play list; RESULT_OK once
 * added.
 */
public class AddLocalMusicActivity extends MyBaseActivity<ActivityAddLocalMusicBinding, AddLocalMusicViewModel> {

    private static final String INTENT_PLAY_LIST_ID = "playListId";

    public static void startActivity(Activity activity, int playListId, int requestCode) {
        Intent intent = new Intent(activity, AddLocalMusicActivity.class);
        intent.putExtra(INTENT_PLAY_LIST_ID, playListId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        setTitle("添加本地音乐");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mViewModel = new AddLocalMusicViewModel(this, getIntent().getIntExtra(INTENT_PLAY_LIST_ID, -1), dataBinding);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_local_music;
    }
}
