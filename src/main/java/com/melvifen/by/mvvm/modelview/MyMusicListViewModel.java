/*
 * Drives the screen that lists the user's music playlists for a room. It fetches pages of
 * playlists into a RecyclerView with pull-to-refresh, and lets the user create, rename or delete a
 * playlist through dialogs. The constructor wires up the list and sends the first page request.
 * Each successful response fills one list object that the adapter also displays, so changes reach
 * the screen through notifyDataSetChanged. currPosition and type are shared between tap handlers
 * and dialogs, so a row tap or menu choice must set them before the dialog or request that reads
 * them.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.MyMusicListBean;
import com.p.component_data.bean.MyMusicListItemBean;
import com.p.component_retrofit.BuildParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityMyMusicListBinding;
import com.melvifen.by.mvvm.adapter.MyMusicListAdapter;
import com.melvifen.by.mvvm.base.BaseViewModel;
import com.melvifen.by.mvvm.model.MyMusicListModel;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.music.MusicListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMusicListViewModel extends BaseViewModel {

    /**
     * Backing data for the adapter: initRecyclerView and the page-1 branch of getPlayList hand
     * this same object to setNewData. Code therefore edits it in place and calls
     * notifyDataSetChanged rather than building a new list.
     */
    private List<MyMusicListItemBean> list = new ArrayList<>();
    private MyMusicListModel model;
    private AppCompatActivity activity;
    private ActivityMyMusicListBinding binding;
    private MyMusicListAdapter adapter;
    /**
     * The 1-based page to fetch next. It is reset to 1 by pull-to-refresh and after a playlist is
     * created. getPlayList advances it only while more pages remain, so with totalPage 3 it goes
     * 1, 2, 3 and then stays at 3.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int roomId;
    /**
     * When true, a row tap returns the picked playlist to the calling activity and finishes it.
     * When false, the tap opens the playlist once the audio permission is granted.
     */
    private boolean isSelect;

    //播放列表ID
    private static final String INTENT_PLAY_LIST_ID = "playListId";
    //播放列表名称
    private static final String INTENT_PLAY_LIST_NAME = "playListName";
    //直播间ID
    private static final String INTENT_ROOM_ID = "roomId";

    /**
     * The activity supplies the Application for BaseViewModel and also hosts dialogs, permission
     * requests and results. The binding must already be inflated, because initRecyclerView uses
     * its views at once and starts the first request.
     */
    public MyMusicListViewModel(AppCompatActivity application, int roomId, boolean isSelect, ActivityMyMusicListBinding binding) {
        super(application.getApplication(), application);
        this.activity = application;
        this.binding = binding;
        this.roomId = roomId;
        this.isSelect = isSelect;
        model = new MyMusicListModel();
        initRecyclerView();
    }

    /**
     * Wires refresh, the adapter, the empty view and both click listeners, then requests page 1.
     */
    private void initRecyclerView() {

        //上啦刷新下拉加载
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes getPlayList clear the list before it adds the
                // response.
                pageIndex = 1;
                getPlayList();
            }
        });
        adapter = new MyMusicListAdapter(activity, R.layout.item_my_music_list_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(adapter);
        // Layout the adapter shows in place of rows while the list is empty.
        View emptyView;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        if (layoutInflater instanceof LayoutInflater) {
            emptyView = XMLParseInstrumentation.inflate(layoutInflater, R.layout.layout_empty_view, null, false);
        } else {
            emptyView = layoutInflater.inflate(R.layout.layout_empty_view, null, false);
        }
        adapter.setEmptyView(emptyView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_more_iv) {
                    // Remembered so the menu's rename and delete actions can find the row through
                    // this index.
                    currPosition = position;
                    //更多
                    showMoreDialog();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currPosition = position;
                if (isSelect) {
                    Intent intent = new Intent();
                    // The caller reads these three extras from the result, under the key constants
                    // declared above.
                    intent.putExtra(INTENT_ROOM_ID, roomId);
                    intent.putExtra(INTENT_PLAY_LIST_ID, list.get(currPosition).getId());
                    intent.putExtra(INTENT_PLAY_LIST_NAME, list.get(currPosition).getPlayListName());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    // READ_MEDIA_AUDIO is requested before the playlist screen opens. onGranted
                    // goes on only when every requested permission was granted.
                    XXPermissions.with(activity)
                            .permission("android.permission.READ_MEDIA_AUDIO")
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    MusicListActivity.startActivity(activity, roomId, list.get(currPosition).getId(), list.get(currPosition).getPlayListName(), null);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never means the user has blocked further prompts, so the
                                    // app's system permission settings page is opened instead of
                                    // asking again.
                                    if (never) {
                                        ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(getApplication(), permissions);
                                    } else {
                                        ToastUtils.showToastShort("使用该功能，需要开启对应的权限，请同意或者去应用权限设置里面打开权限");
                                    }
                                }
                            });
                }


            }
        });

        // The adapter is bound to the shared list, which the page-1 response of getPlayList fills.
        getPlayList();
        adapter.setNewData(list);
    }

    /**
     * 当前操作的歌单在列表中的位置
     */
    private int currPosition;

    /**
     * Title view of the name dialog, looked up again each time that dialog's view is converted.
     */
    private TextView titleTv;

    /**
     * Bottom sheet of actions for the row at currPosition: cancel, rename (opens the name dialog
     * in rename mode) and delete (sends the delete request straight away). Tapping outside the
     * sheet closes it.
     */
    private void showMoreDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_music_list_edit_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {

                        holder.getConvertView().findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each click handler wraps its work between
                                // MethodInfo.onClickEventEnter and onClickEventEnd, and calls End
                                // on every exit path.
                                MethodInfo.onClickEventEnter(view, MyMusicListViewModel.class);
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        holder.getConvertView().findViewById(R.id.dialog_rename_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MethodInfo.onClickEventEnter(view, MyMusicListViewModel.class);
                                // type must be set before the dialog is shown, because
                                // showNewMusicListNameDialog reads it to choose the title and the confirm action.
                                type = 2;
                                //重命名
                                showNewMusicListNameDialog();
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        holder.getConvertView().findViewById(R.id.dialog_delete_list_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MethodInfo.onClickEventEnter(view, MyMusicListViewModel.class);
                                //删除列表
                                deletePlayList();
                                // Dismissing the sheet right after sending the request does not
                                // stop it; the response still updates the list.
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

    /**
     * 输入框
     */

    private EditText nameEdt;
    /**
     * The name dialog most recently built by showNewMusicListNameDialog. createPlayList and
     * updatePlayList act on success only when it is non-null.
     */
    private NiceDialog dialog;

    /**
     * 1为新建歌单 2为重命名歌单
     */
    private int type = 1;

    /**
     * 新建/重命名歌单
     */
    public void showNewMusicListNameDialog() {
        // The mode is copied before type is reset to 1. The listeners below keep this dialog's
        // mode, while the next call creates a new playlist unless type is set again.
        final int dialogType = type;
        type = 1;
        dialog = NiceDialog.init();
        dialog.setLayoutId(R.layout.dialog_new_music_list_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        titleTv = holder.getConvertView().findViewById(R.id.title_tv);
                        if (dialogType == 1) {
                            titleTv.setText("新建歌单");
                        } else {
                            titleTv.setText("重命名歌单");
                        }

                        // Kept in a field so the confirm handler reads the text from the dialog
                        // now showing.
                        nameEdt = holder.getConvertView().findViewById(R.id.name_edt);

                        holder.getConvertView().findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MyMusicListViewModel.class);
                                // This dialog is the convertView parameter, which shadows the
                                // field of the same name.
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        holder.getConvertView().findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, MyMusicListViewModel.class);
                                // Trimming turns a name made only of spaces into an empty string,
                                // so the tap is ignored and the dialog stays open.
                                String listName = nameEdt.getText().toString().trim();

                                if (TextUtils.isEmpty(listName)) {
                                    // onClickEventEnd is called before the early return so it
                                    // still pairs with onClickEventEnter.
                                    MethodInfo.onClickEventEnd();
                                    return;
                                }
                                // dialogType chooses the request: 1 creates a playlist, and any
                                // other value renames the one at currPosition.
                                if (dialogType == 1) {
                                    createPlayList(roomId, listName);
                                } else {
                                    updatePlayList(roomId, listName);
                                }
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });

                    }
                })
                .setOutCancel(true)
                .setHeight(175)
                .setMargin(40)
                .setGravity(Gravity.CENTER)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Sends the id of the playlist at currPosition for deletion. On success it stops background
     * music if that playlist is the one playing, then removes the row locally without reloading.
     */
    private void deletePlayList() {
        Map<String, Object> map = new HashMap<>();
        final MyMusicListItemBean item = list.get(currPosition);
        map.put("id", item.getId());
        model.deletePlayList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                ToastUtil.toastShortMessage("删除成功");

                if (BackgroundMusicUtils.getInstance(activity).getMyMusicListId() == item.getId()) {
                    //如果正在播放的音乐列表 被删除了 则立馬停止播放
                    BackgroundMusicUtils.getInstance(activity).stopBackGroundMusic();
                }
                // The item captured when the request was sent is the one removed.
                list.remove(item);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    /**
     * Marks the row of the playlist now playing. Every row is unchecked, and only the row whose id
     * equals the BackgroundMusicUtils list id is checked. Nothing changes when that id is -1 or
     * the list is empty.
     */
    public void reFreshData() {

        if (BackgroundMusicUtils.getInstance(activity).getMyMusicListId() != -1 && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(false);
                if (BackgroundMusicUtils.getInstance(activity).getMyMusicListId() == list.get(i).getId()) {
                    list.get(i).setChecked(true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 创建歌单
     */
    private void createPlayList(int roomId, String name) {
        // Sent as a JSON body built by BuildParams, unlike the map parameters that getPlayList and
        // deletePlayList pass straight to the model.
        Map map = new HashMap();
        map.put("roomId", roomId);
        map.put("playListName", name);
        model.creatPlayList(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The success work runs through runOnUiThread because it touches the dialog, the
                // adapter and the views. Reloading from page 1 replaces the list so that the new
                // playlist appears.
                if (dialog != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toastShortMessage("创建成功");
                            dialog.dismiss();
                            pageIndex = 1;
                            getPlayList();
                        }
                    });

                }

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }

    /**
     * 重命名歌单
     */
    private void updatePlayList(int roomId, String name) {
        Map map = new HashMap();
        map.put("roomId", roomId);
        map.put("playListName", name);
        // The id is read from the row at currPosition when the request is built. The success
        // handler later writes the new name into the row at currPosition at that moment.
        map.put("id", list.get(currPosition).getId());
        model.updatePlayList(BuildParams.getInstance().getBodyByJson(map), new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (dialog != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toastShortMessage("修改成功");
                            dialog.dismiss();
                            // The name is changed locally instead of reloading, so the row keeps
                            // its place in the list.
                            list.get(currPosition).setPlayListName(name);
                            adapter.notifyDataSetChanged();
                        }
                    });

                }

            }

            @Override
            public void error(BaseData data) {

            }
        });

    }


    /**
     * 获取歌单列表
     */
    private void getPlayList() {
        // Requests page pageIndex of the room's playlists, with pageSize rows (10) per page.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        model.getPlayList(map, new MineSubscriber<MyMusicListBean>() {
            @Override
            public void next(BaseObject<MyMusicListBean> object) {

                // Both indicators are stopped whichever gesture started the request.
                binding.mSmartRefreshLayout.finishRefresh();
                binding.mSmartRefreshLayout.finishLoadMore();
                Log.e("object", object.toString());
                // Page 1 replaces the contents and rebinds the adapter; later pages append to the
                // same list.
                if (pageIndex == 1) {
                    list.clear();
                    if (object.getData().getList().size() > 0) {
                        list.addAll(object.getData().getList());
                    }
                    adapter.setNewData(list);
                } else {
                    list.addAll(object.getData().getList());
                }
                //如果当前有正在播放的音乐列表
                if (BackgroundMusicUtils.getInstance(activity).getMyMusicListId() != -1) {
                    // Checks only the playlist that BackgroundMusicUtils is playing; this is
                    // skipped when that id is -1.
                    for (int i = 0; i < list.size(); i++) {

                        list.get(i).setChecked(false);

                        if (BackgroundMusicUtils.getInstance(activity).getMyMusicListId() == list.get(i).getId()) {

                            list.get(i).setChecked(true);

                        }
                    }

                }
                // Example: with totalPage 2, loading page 1 sets pageIndex to 2 and turns
                // load-more on. After page 2, the test 2 < 2 fails, so load-more is turned off and
                // pageIndex stays at 2.
                if (pageIndex < object.getData().getTotalPage()) {

                    pageIndex++;
                    binding.mSmartRefreshLayout.setEnableLoadMore(true);

                } else {

                    binding.mSmartRefreshLayout.setEnableLoadMore(false);

                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(BaseObject<MyMusicListBean> object) {
                Log.e("error", object.toString());
            }
        });
    }
}
