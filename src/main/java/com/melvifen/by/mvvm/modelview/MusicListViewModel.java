/*
 * Drives the music-list screen for one play list of a room. It pages songs into a RecyclerView,
 * mirrors the shared BackgroundMusicUtils player in a bottom bar, and lets the user move or delete
 * songs and add local files. The constructor works in order: it renders the bar from the player's
 * current song, sets up the list and requests page one, loads the room's play lists for the move
 * dialog, then registers click and player listeners. Player callbacks and server responses both
 * write into the shared list field and keep its checked flags in step with the playing song. When
 * a row's more icon is tapped, its index is stored in currPosition, and the move and delete
 * requests read it later.
 */
package com.melvifen.by.mvvm.modelview;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.MusicListBean;
import com.p.component_data.bean.MusicListItemBean;
import com.p.component_data.bean.MyMusicListItemBean;
import com.p.component_retrofit.BuildParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityMusicListBinding;
import com.melvifen.by.mvvm.adapter.MusicListAdapter;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.MusicListModel;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.LocalMusicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.music.AddLocalMusicActivity;
import com.melvifen.by.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicListViewModel extends BaseViewModel {
    private AppCompatActivity activity;
    private ActivityMusicListBinding binding;
    /**
     * Backing rows shown by the adapter. Page one replaces the contents and later pages append,
     * and this same list object is handed to the player on item taps.
     */
    private List<MusicListItemBean> list = new ArrayList<>();
    private MusicListAdapter adapter;
    private MusicListModel model;
    /**
     * Index of the row whose more icon was last tapped; movingSongs and deleteSong read it after
     * their dialogs close.
     */
    private int currPosition;
    private int roomId;
    /**
     * The room's play lists, filled by getAllPlayList. It stays null until that response arrives,
     * and movingSongs returns early while it is null.
     */
    private List<MyMusicListItemBean> musicListItemBeans;
    /**
     * Id of the play list whose songs are paged. It is -1 until set by the constructor or
     * setPlayListId, and getSongList sends it as playListId.
     */
    private int playListId = -1;
    /**
     * Page to fetch next, starting at 1; getSongList advances it after each response until the
     * server's total page count is reached.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<String> singList = new ArrayList<>();//用于移动歌曲的歌单名称列表
    public void setPlayListId(int playListId) {
        this.playListId = playListId;
    }
    public MusicListViewModel(AppCompatActivity activity,int roomId,int playListId, ActivityMusicListBinding binding) {
        super(activity.getApplication(), activity);
        this.binding = binding;
        this.activity = activity;
        this.roomId = roomId;
        this.playListId = playListId;
        model = new MusicListModel();
        // The count comes from scanning local audio through LocalMusicUtils, not from the server
        // list.
        binding.countSongNumberTv.setText("本地歌曲（" + LocalMusicUtils.getmusic(activity).size() + "首）");
        // Shows or hides the bottom bar according to what the shared player is already playing; a
        // null song hides it.
        initView(BackgroundMusicUtils.getInstance(activity).getCurPlayMusic());
        initRecyclerView();
        getAllPlayList();
        setOnClickListener(activity, binding);
    }

    private void setOnClickListener(AppCompatActivity activity, ActivityMusicListBinding binding) {
        binding.playPouseCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MusicListViewModel.class);
                 // Selected means paused: the state is toggled first, and the new state then
                 // decides whether to pause or resume.
                 binding.playPouseCk.setSelected(!binding.playPouseCk.isSelected());
                if(binding.playPouseCk.isSelected()){//暂停
                    BackgroundMusicUtils.getInstance(activity.getApplicationContext()).pauseBackGroundMusic();
                }else{//播放
                    BackgroundMusicUtils.getInstance(activity.getApplicationContext()).resumeBackGroundMusic();
                }
                MethodInfo.onClickEventEnd();
            }
        });
        binding.playLastMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MusicListViewModel.class);
                BackgroundMusicUtils.getInstance(activity.getApplicationContext()).playLastMusic();
                MethodInfo.onClickEventEnd();
            }
        });
        binding.playNextMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MusicListViewModel.class);
                BackgroundMusicUtils.getInstance(activity.getApplicationContext()).playNextMusic();
                MethodInfo.onClickEventEnd();
            }
        });
        binding.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar's progress is passed as is when the user lifts the finger, so
                // moving the thumb causes no seek until release.
                int progress = seekBar.getProgress();
                //设置seek位置
                BackgroundMusicUtils.getInstance(activity.getApplicationContext()).seekMusicToPosInMS(progress);
            }
        });
        binding.playStatusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MusicListViewModel.class);
                // Cycles the play mode: values below 3 step up by one, and 3 or above wraps back
                // to PLAY_TYPE_LOOP. The icon is then redrawn from the new mode.
                if (BackgroundMusicUtils.getInstance(activity.getApplicationContext()).getPlayType() < 3) {
                    BackgroundMusicUtils.getInstance(activity.getApplicationContext()).setPlayType(BackgroundMusicUtils.getInstance(activity).getPlayType() + 1);
                } else {
                    BackgroundMusicUtils.getInstance(activity.getApplicationContext()).setPlayType(BackgroundMusicUtils.PLAY_TYPE_LOOP);
                }
                setPlayStatusImg(activity,binding);
                MethodInfo.onClickEventEnd();
            }
        });
        BackgroundMusicUtils.getInstance(activity.getApplicationContext()).setPlayTXAudioEffectManagerListener(new BackgroundMusicUtils.PlayTXAudioEffectManagerListener() {
            @Override
            public void onStart(MusicListItemBean bean) {
                // Runs when a song starts: redraws the bar and records this play list as the one
                // being played. It then unchecks every row, checks the rows whose id equals the
                // playing song's id, and refreshes the adapter.
                initView(bean);
                BackgroundMusicUtils.getInstance(activity).setMyMusicListId(playListId);//记录当前播放的歌单
                if (BackgroundMusicUtils.getInstance(activity).getCurPlayMusic() != null) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                        if (BackgroundMusicUtils.getInstance(activity).getCurPlayMusic().getId() == list.get(i).getId()) {
                            list.get(i).setChecked(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPlayProgress(int currentPosition, long curPtsMS, long durationMS) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both times arrive in milliseconds and are cut to whole seconds before
                        // formatting; for example 65400 ms becomes 65 seconds, shown as 01:05.
                        binding.payCurrTimeTv.setText(""+formattedTime(curPtsMS/1000));//时长-秒
                        binding.playTotalTimeTv.setText(""+formattedTime(durationMS/1000));//总时长-秒
                        // Percentage of the track played, truncated to an int; 45000 of 180000 ms
                        // gives 25.0, so the bar shows 25.
                        double num= curPtsMS * 1.0 / durationMS *100;
                        binding.mSeekBar.setProgress( (int) num);
                    }
                });
            }

            @Override
            public void onComplete() {
                // After a song ends, the bar is redrawn from whatever the player now reports as
                // current, which hides the bar when that is null.
                initView(BackgroundMusicUtils.getInstance(activity.getApplicationContext()).getCurPlayMusic());
            }
        });
    }

    /**
     * Renders the bottom bar for one song, or hides it for null. When the player is not playing,
     * no progress callbacks arrive, so this shows the stored position and duration and sets the
     * paused state. When it is playing, only the button state is set and onPlayProgress fills in
     * the times.
     */
    private void initView(MusicListItemBean bean) {
        if (bean == null) {
            setPlayView(View.GONE);
            return;
        }
        setPlayStatusImg(activity,binding);
        setPlayView(View.VISIBLE);
        binding.songNameTv.setText(bean.getName());
        binding.songSingerTv.setText(bean.getSinger());
        if (!BackgroundMusicUtils.getInstance(activity.getApplicationContext()).ismIsPlaying()){
            binding.payCurrTimeTv.setText(""+formattedTime(BackgroundMusicUtils.getInstance(activity).getmCurPtsMS()/1000));//时长-秒
            binding.playTotalTimeTv.setText(""+formattedTime(BackgroundMusicUtils.getInstance(activity).getmDurationMS()/1000));//总时长-秒
            // Same percentage as in onPlayProgress, computed from the player's last stored
            // position and duration.
            double num= BackgroundMusicUtils.getInstance(activity).getmCurPtsMS() * 1.0 / BackgroundMusicUtils.getInstance(activity).getmDurationMS() *100;
            binding.mSeekBar.setProgress( (int) num);
            binding.playPouseCk.setSelected(true);
        }else{
            binding.playPouseCk.setSelected(false);
        }
    }

    private void setPlayStatusImg(AppCompatActivity activity,ActivityMusicListBinding binding) {
        // Maps the three play modes to icons; any other mode value leaves the current image
        // unchanged.
        switch (BackgroundMusicUtils.getInstance(activity.getApplicationContext()).getPlayType()) {
            case BackgroundMusicUtils.PLAY_TYPE_LOOP://顺序播放
                binding.playStatusIv.setImageResource(R.mipmap.icon_loop);
                break;
            case BackgroundMusicUtils.PLAY_TYPE_SING_LOOP://单曲循环
                binding.playStatusIv.setImageResource(R.mipmap.icon_sing_loop);
                break;
            case BackgroundMusicUtils.PLAY_TYPE_RANDOM://随机播放
                binding.playStatusIv.setImageResource(R.mipmap.icon_random_song);
                break;
        }
    }

    private void setPlayView(int visibility) {
        binding.bottomPlayLl.setVisibility(visibility);
    }

    public void setVolume(View view) {
        showSetVolumeDialog();
    }

    public void addLocalMusic(View view) {
        // Both media permissions must be granted before the add-local-music screen opens with this
        // play list id and request code 102.
        XXPermissions.with(activity)
                .permission("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if(all) {
                            AddLocalMusicActivity.startActivity(activity, playListId, 102);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the system permission page for the denied
                        // permissions; a normal denial only shows a toast.
                        if (never) {
                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getApplication(), permissions);
                        } else {
                            ToastUtils.showToastShort("请开启权限");
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // Pull-down goes back to page one through refreshData, while load-more fetches the page
        // that pageIndex already points to.
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getSongList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        adapter = new MusicListAdapter(activity, R.layout.item_music_list_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Of the child views, only the more icon reacts; it stores the row index before
                // opening the edit dialog that acts on that row.
                if (view.getId() == R.id.item_more_iv) {
                    currPosition = position;
                    showMoreDialog();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole current list is given to the player so next, previous and the play
                // modes work over it, then the tapped position starts.
                BackgroundMusicUtils.getInstance(activity).setSongList(list);
                BackgroundMusicUtils.getInstance(activity).playBackgroundMusic(list.get(position).getUrl(), position);
            }
        });
        getSongList();
    }

    /**
     * Starting again from page one re-enables load-more, which getSongList turns off once the last
     * page has arrived.
     */
    public void refreshData() {
        pageIndex = 1;
        binding.mSmartRefreshLayout.setEnableLoadMore(true);
        getSongList();
    }

    private void showSetVolumeDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_set_volume_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        AppCompatSeekBar seekBar = (AppCompatSeekBar) holder.getConvertView().findViewById(R.id.mSeekBar);
                        // The dialog starts at the player's current background volume, and a new
                        // volume is applied only when the thumb is released.
                        seekBar.setProgress(BackgroundMusicUtils.getInstance(activity).getmBGMVolume());
                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                int progress = seekBar.getProgress();
                                //设置背景音乐音量
                                BackgroundMusicUtils.getInstance(activity).setBackGroundVolume(progress);
                            }
                        });
                        holder.getConvertView().findViewById(R.id.dialog_bottom_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MusicListViewModel.class);
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setHeight(250)
                .setDimAmount(0.1f)
                .setGravity(Gravity.BOTTOM)
                .show(activity.getSupportFragmentManager());
    }

    private void showMoreDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_music_edit_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        holder.getConvertView().findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MusicListViewModel.class);
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        holder.getConvertView().findViewById(R.id.move_music_list_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MusicListViewModel.class);
                                // Opens the play-list picker before this dialog is dismissed;
                                // currPosition still holds the row to move.
                                showSelectDialog();
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        holder.getConvertView().findViewById(R.id.delete_music_list_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MusicListViewModel.class);
                                deleteSong();
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setGravity(Gravity.BOTTOM)
                .show(activity.getSupportFragmentManager());
    }

    public void showSelectDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_music_list_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        holder.getConvertView().findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MusicListViewModel.class);
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        WheelView wheelView = holder.getConvertView().findViewById(R.id.mWheelView);
                        // The wheel lists play-list names in the same order as musicListItemBeans,
                        // so the selected index maps straight to a play list.
                        wheelView.setOffset(2);
                        wheelView.setItems(singList);
                        wheelView.setSeletion(0);
                        holder.getConvertView().findViewById(R.id.commit_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MusicListViewModel.class);
                                dialog.dismiss();
                                // The dialog is dismissed first, then the chosen wheel index is
                                // passed on as the target play-list index.
                                movingSongs(wheelView.getSeletedIndex());
                                MethodInfo.onClickEventEnd();
                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setGravity(Gravity.BOTTOM)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Sends the tapped row's song id together with the id of the play list at index pos. On
     * success the row is removed locally without reloading the page. No request is made while the
     * play lists are not yet loaded.
     */
    private void movingSongs(int pos) {
        if (musicListItemBeans == null) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put("id", list.get(currPosition).getId());
        map.put("playListId", musicListItemBeans.get(pos).getId());
        model.movingSongs(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                list.remove(currPosition);
                adapter.notifyDataSetChanged();
                ToastUtils.showToastLong("移动成功");
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * Requests one page for the current play list and merges it into list on the UI thread. Page
     * one clears and replaces the rows, and later pages append. The rows are then rechecked
     * against the playing song. If nothing is playing and rows exist, the first row starts playing
     * and is shown in the bar. With 3 pages in total, responses move pageIndex from 1 to 2 to 3,
     * and the third response disables load-more instead of advancing.
     */
    private void getSongList() {
        Map<String, Object> map = new HashMap<>();
        map.put("playListId", playListId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        model.getSongList(map, new MineSubscriber<MusicListBean>() {
            @Override
            public void next(BaseObject<MusicListBean> object) {
                // The refresh and load-more indicators stop as soon as any response arrives,
                // before the rows are merged.
                binding.mSmartRefreshLayout.finishRefresh();
                binding.mSmartRefreshLayout.finishLoadMore();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //把收到的数据加回到所有的数据列表中
                        if (pageIndex == 1) {
                            list.clear();
                            if (object.getData().getList().size() > 0) {
                                list.addAll(object.getData().getList());
                            }
                            // setNewData is called only for page one, so the adapter holds the
                            // same list object that later pages append to.
                            adapter.setNewData(list);
                        } else {
                            list.addAll(object.getData().getList());
                        }
                        if (BackgroundMusicUtils.getInstance(activity).getCurPlayMusic() != null) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setChecked(false);
                                if (BackgroundMusicUtils.getInstance(activity).getCurPlayMusic().getId() == list.get(i).getId()) {
                                    list.get(i).setChecked(true);
                                }
                            }
                        } else {
                            if (list.size() > 0) {
                                // Nothing is playing yet, so the loaded rows become the player's
                                // queue and the first one starts at once.
                                BackgroundMusicUtils.getInstance(activity).setSongList(list);
                                BackgroundMusicUtils.getInstance(activity).playBackgroundMusic(list.get(0).getUrl(), 0);
                                list.get(0).setChecked(true);
                                initView(list.get(0));
                            }
                        }
                        // pageIndex names the next page to load, so it advances only while pages
                        // remain; on the last page load-more is switched off.
                        if (pageIndex < object.getData().getTotalPage()) {
                            pageIndex++;
                        } else {
                            binding.mSmartRefreshLayout.setEnableLoadMore(false);
                        }
                        adapter.notifyDataSetChanged();
                        // Switches between the empty layout and the list layout according to the
                        // merged row count.
                        if (list.size() > 0) {
                            binding.noDataLl.setVisibility(View.GONE);
                            binding.haveDataLl.setVisibility(View.VISIBLE);
                        } else {
                            binding.noDataLl.setVisibility(View.VISIBLE);
                            binding.haveDataLl.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void error(BaseObject object) {
                // A failed request still stops both indicators, passing false to mark them
                // unsuccessful; the list and pageIndex stay as they were.
                binding.mSmartRefreshLayout.finishRefresh(false);
                binding.mSmartRefreshLayout.finishLoadMore(false);

            }
        });
    }

    /**
     * Deletes the song at currPosition on the server. On success it stops the player if that song
     * is the one playing, then removes the row locally.
     */
    private void deleteSong() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", list.get(currPosition).getId());
        model.deleteSong(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                ToastUtil.toastShortMessage("删除成功");
                // The id check has to run before the row is removed, because removal shifts the
                // next row into currPosition.
                if (BackgroundMusicUtils.getInstance(activity).getCurPlayMusic() != null) {
                    if (list.get(currPosition).getId() == BackgroundMusicUtils.getInstance(activity).getCurPlayMusic().getId()) {
                        BackgroundMusicUtils.getInstance(activity).stopBackGroundMusic();
                        // The player bar is hidden only when the deleted song was playing.
                        initView(null);
                    }
                }
                list.remove(currPosition);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(BaseData data) {
                Log.e("deleteSong", data.toString());
            }
        });
    }

    /**
     * 获取全部歌单列表
     */
    private void getAllPlayList() {
        // Loads every play list of the room. Names go into singList and beans into
        // musicListItemBeans in the same order, so a wheel index picks the matching play list id.
        // The constructor is the only caller, so singList is filled once.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        model.getAllPlayList(map, new MineSubscriber<List<MyMusicListItemBean>>() {
            @Override
            public void next(BaseObject<List<MyMusicListItemBean>> object) {
                musicListItemBeans = object.getData();
                for (int i = 0; i < object.getData().size(); i++) {
                    singList.add(object.getData().get(i).getPlayListName());
                }
            }

            @Override
            public void error(BaseObject<List<MyMusicListItemBean>> object) {

            }
        });
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and pads each value below 10 with
     * a zero. The hour field appears only when it is above zero: 3725 gives 01:02:05, and 125
     * gives 02:05.
     */
    private String formattedTime(long second) {
        long hours = second / 3600;             //转换小时数
        second = second % 3600;                 //剩余秒数
        long minutes = second / 60;             //转换分钟
        second = second % 60;                   //剩余秒数
        String str_hours = hours+"";
        String str_minutes = minutes+"";
        String str_second = second+"";
        if(hours<10){
            str_hours = "0"+str_hours;
        }
        if(minutes<10){
            str_minutes = "0"+str_minutes;
        }
        if(second<10){
            str_second = "0"+str_second;
        }
        if (hours > 0) {         //大于1小时
            return str_hours + ":" + str_minutes + ":" + str_second;
        } else {                //0到1小时
            return str_minutes + ":" + str_second;
        }
    }
}
