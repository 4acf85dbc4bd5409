/*
 * Drives a screen that lists songs found on the device and adds the checked ones to a playlist.
 * The constructor scans local music, fills the RecyclerView and binds clicks. Adding copies the
 * checked songs into songPaths and uploads their files in one multipart request. It then pairs
 * each returned URL with the song at the same index and posts the playlist id and song list as
 * JSON. On success the activity returns RESULT_OK and finishes. A loading indicator shows from the
 * start of the upload until the add request ends or the upload fails.
 */
package com.melvifen.by.mvvm.modelview;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.ConstantsUtil;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.UploadFilesResult;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAddLocalMusicBinding;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.adapter.AddLocalMusicListAdapter;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.bean.Song;
import com.melvifen.by.mvvm.model.AddLocalMusicModel;
import com.melvifen.by.mvvm.utils.LocalMusicUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddLocalMusicViewModel extends BaseViewModel {


    private AppCompatActivity activity;
    private ActivityAddLocalMusicBinding binding;
    private AddLocalMusicListAdapter adapter;
    private int playListId;//歌单ID
    private int isAllChecked = 0; //1全选,-1不全选，0少于或等于0首
    private AddLocalMusicModel musicModel;


    /**
     * Snapshot of the checked songs, rebuilt by getSelectMusic before each button action. The
     * upload callback reads it by index, so it must not change while a request is in flight.
     */
    private List<Song> songPaths = new ArrayList<>();
    /**
     * The full scanned list, shared with the adapter. The item click and the select-all button
     * change its checked flags directly.
     */
    private List<Song> songs;

    public AddLocalMusicViewModel(AppCompatActivity activity,
                                  int playListId,
                                  ActivityAddLocalMusicBinding binding) {
        super(activity.getApplication(), activity);
        this.binding = binding;
        this.activity = activity;
        this.playListId = playListId;
        musicModel = new AddLocalMusicModel();

        // Scanning runs before the click bindings, so songs and adapter already exist when any
        // handler fires.
        getLocalMusicList();
        setOnClick();
    }

    private void setOnClick() {
        // Works as a toggle. If any song is checked, all are cleared and the label reads 全选.
        // Otherwise all are checked and the label reads 不全选, unless isAllChecked is -1. For
        // example, with 3 of 10 songs checked, one tap clears all three.
        add(RxView.clicks(binding.allCheckedTv)
                .subscribe(unit -> {
                    getSelectMusic();
                    if (songPaths.size() > 0) {
                        for (int i = 0; i < songs.size(); i++) {
                            songs.get(i).setChecked(false);
                        }
                        isAllChecked = 0;
                        binding.allCheckedTv.setText("全选");
                        adapter.notifyDataSetChanged();
                    } else {
                        if (isAllChecked == -1)
                            return;
                        for (int i = 0; i < songs.size(); i++) {
                            songs.get(i).setChecked(true);
                        }
                        adapter.notifyDataSetChanged();
                        isAllChecked = 1;
                        binding.allCheckedTv.setText("不全选");
                    }
                }));

        add(RxView.clicks(binding.songAgreementTv)
                .subscribe(unit -> WebViewActivity
                        .newStart(activity,
                                ConstantsUtil.MUSIC_RULE,
                                "歌曲分享服务规则")));

        // Refreshes the selection first so the upload sees the current checked state.
        add(RxView.clicks(binding.addSongListTv)
                .subscribe(unit -> {
                    getSelectMusic();
                    uploadFile();
                }));
    }


    public void uploadFile() {
        // With nothing checked, this returns before the loading indicator is shown, so no request
        // is made.
        if (songPaths.size() == 0)
            return;
        showLoading();
        List<MultipartBody.Part> mList = new ArrayList<>();
        for (int i = 0; i < songPaths.size(); i++) {
            File mFile1 = new File(songPaths.get(i).getPath());
            try {
                // If building the part throws, the encoded name is URL-encoded as UTF-8 and tried
                // once more. If that also fails, the song gets no part.
                mList.add(MultipartBody.Part.createFormData("fileNames", StringUtils.hanzi2base64(mFile1.getName()),
                        RequestBody.create(MediaType.parse("audio/*"), mFile1)));
            } catch (Exception e) {
                try {
                    mList.add(MultipartBody.Part.createFormData("fileNames", URLEncoder.encode(StringUtils.hanzi2base64(mFile1.getName()), "UTF-8"),
                            RequestBody.create(MediaType.parse("audio/*"), mFile1)));
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }

            }

        }
        MySubscriber mMySubscriber = new MySubscriber() {
            @Override
            public void next(BaseData baseData) {
                UploadFilesResult uploadFilesResult = (UploadFilesResult) baseData;
                HashMap<String, Object> map = new HashMap<>();
                List<Map<String, String>> list = new ArrayList<>();
                // Loops over the returned URLs, not over songPaths, and pairs URL i with songPaths
                // entry i. For example, checked songs A and B yield [{A, url0}, {B, url1}].
                for (int i = 0; i < uploadFilesResult.getData().size(); i++) {
                    Map<String, String> song = new HashMap<>();
                    song.put("name", songPaths.get(i).getName());
                    song.put("singer", songPaths.get(i).getSinger());
                    song.put("path", uploadFilesResult.getData().get(i));
                    list.add(song);
                }
                // The body becomes {id: playListId, songList: [...]} and is converted to JSON in
                // addSong.
                map.put("id", playListId);
                map.put("songList", list);
                addSong(map);
            }

            @Override
            public void error(BaseData baseData) {
                Log.e("BaseData", baseData.toString());
                // Only the loading indicator is closed, and the screen stays open so the user can
                // try again.
                closeLoading();
            }
        };
        musicModel.uploadFile(mList, mMySubscriber);
    }


    private void addSong(HashMap<String, Object> map) {
        musicModel.addSong(BuildParams.getInstance().getBodyByJson(map),
                new MySubscriber() {
                    @Override
                    public void next(BaseData baseData) {
                        closeLoading();
                        ToastUtils.showToastLong("上传成功");
                        activity.setResult(AppCompatActivity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public void error(BaseData baseData) {
                        closeLoading();
                    }
                });
    }

    /**
     * Keeps the checked songs in list order. With none checked, songPaths ends up empty, and
     * uploadFile then does nothing.
     */
    private void getSelectMusic() {
        songPaths.clear();
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).isChecked())
                songPaths.add(songs.get(i));
        }
    }


    /**
     * Scans the device on the calling thread, then refreshes the list and the count label, for
     * example 本地歌曲（12首）. It also closes any loading indicator that cleanMusic opened.
     */
    public void getLocalMusicList() {
        songs = LocalMusicUtils.getmusic(activity);
        initRecyclerView();
        binding.countSongNumberTv.setText("本地歌曲（" + songs.size() + "首）");
        closeLoading();
    }

    /**
     * Empties the shared list and shows a scanning state with the loading indicator.
     * getLocalMusicList refills the list and closes the indicator.
     */
    public void cleanMusic() {
        songs.clear();
        adapter.setNewData(songs);
        binding.countSongNumberTv.setText("正在扫描中...");
        showLoading();
    }

    private void initRecyclerView() {
        // The adapter and layout manager are set up only once; later calls just hand the adapter
        // the current songs list.
        if (adapter == null) {
            adapter = new AddLocalMusicListAdapter(activity, R.layout.item_add_local_music_layout);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.mRecyclerView.setLayoutManager(linearLayoutManager);
            binding.mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Item taps are single-select: every song is unchecked before the tapped one
                    // is checked, unlike the select-all button.
                    for (int i = 0; i < songs.size(); i++) {
                        songs.get(i).setChecked(false);
                    }
                    songs.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                }
            });
        }
        adapter.setNewData(songs);
    }
}
