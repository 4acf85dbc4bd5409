package com.melvifen.by.mvvm.view.activity.chatroom.music;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityMyMusicListBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.MyMusicListViewModel;

/**
 * 我的歌单：the room's play lists. In select mode a tapped list goes back to the caller;
 * otherwise it opens that list's songs. The action bar offers a new list.
 */
public class MyMusicListActivity extends MyBaseActivity<ActivityMyMusicListBinding, MyMusicListViewModel> {

    private static final String INTENT_ROOM_ID = "roomId";
    private static final String INTENT_IS_SELECT = "isSelect";
    private static final int MENU_NEW_LIST = 1;

    /**
     * A null requestCode starts the screen without waiting for a result.
     */
    public static void startActivity(Activity activity, int roomId, boolean isSelect, Integer requestCode) {
        Intent intent = new Intent(activity, MyMusicListActivity.class);
        intent.putExtra(INTENT_ROOM_ID, roomId);
        intent.putExtra(INTENT_IS_SELECT, isSelect);
        if (requestCode == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        setTitle("我的歌单");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mViewModel = new MyMusicListViewModel(this, getIntent().getIntExtra(INTENT_ROOM_ID, 0),
                getIntent().getBooleanExtra(INTENT_IS_SELECT, false), dataBinding);
        dataBinding.setViewModel(mViewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks again the list that plays now; a list's songs screen may have changed it.
        mViewModel.reFreshData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_NEW_LIST, Menu.NONE, "新建歌单").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_NEW_LIST) {
            mViewModel.showNewMusicListNameDialog();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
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
        return R.layout.activity_my_music_list;
    }
}
