/*
 * Lists the games a user can apply for, grouped by kind, and sends a chosen game to the
 * application page. initData shows the loading state and asks GameSelectPresenter for the games.
 * The presenter calls back result(), which builds two matching lists, game groups and kind labels,
 * and installs a fresh adapter. The game click listener comes from setListener and is handed to
 * that adapter, so setListener has to run before result() for clicks to do anything. A per-game
 * order switch is toggled straight through GameSelectModel, and a return with result code 102
 * reloads the whole list.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.ApplyGameListBean;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.GameInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameSelectListAdapter;
import com.melvifen.by.mvp.contract.ApplyGameListContract;
import com.melvifen.by.mvp.contract.CheckIcContract;
import com.melvifen.by.mvp.presenter.GameSelectPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.model.GameSelectModel;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 大神申请第一步，首先请求所有可申请游戏
 * 然后请求是否实名，没有实名跳转实名，否则跳转游戏介绍
 */
public class GameSelectActivity extends BaseActivity implements ApplyGameListContract.ApplyGameListView, CheckIcContract.CheckIcView{

    private CustomTitleBar mCustomTitleBar;

    /**
     * Holds one row per non-empty game kind, and each row shows that kind's games.
     */
    private RecyclerView mGameKindRv;
    /**
     * Replaced on every result() call rather than updated, so it always matches the latest lists.
     */
    private GameSelectListAdapter mGameKindListAdapter;

    /**
     * Parallel to mGameKindNams: index i of this list holds the games for the label at index i of
     * that one.
     */
    private List<List<GameInfo>> mApplyGameNames;
    private List<String> mGameKindNams;

    /**
     * Created lazily by the first http() call and then reused.
     */
    private GameSelectPresenter mGameSelectPresenter;
    private GameSelectModel mGameSelectModel;

    // 获取所有可申请游戏
    private final int GET_ALL_APPLY_GAME = 0x00;
    // 检测是否实名
    private final int CHECK_IC = 0x01;

    /**
     * Stays -1 until a game is clicked, so checkResult would pass -1 if it ran before any click.
     */
    private int mApplyGameId = -1;
    private int mCheckIcCardStatus = -1;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_game_select;
    }

    @Override
    protected void initView() {
        mCustomTitleBar = (CustomTitleBar) findViewById(R.id.mCustomTitleBar);
        mGameKindRv = (RecyclerView) findViewById(R.id.game_kind_list);
        mCustomTitleBar.setCenterText("选择游戏");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The order-switch toggle calls this model directly rather than going through the
        // presenter.
        mGameSelectModel = new GameSelectModel();
    }

    @Override
    protected void initData() {
        // The loading state shown here is cleared by mLoadService.showSuccess() in result().
        initLoading(null);
        http(GET_ALL_APPLY_GAME);
    }

    /**
     * Asks the user to complete real-name checks. Confirm closes the dialog and opens
     * UserAttestationActivity, and cancel and close only dismiss it. Each button ignores repeat
     * taps for 2 seconds, and its subscription is registered through addDisPosable.
     */
    private void showIdentity() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_identity_tip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        TextView confirm = holder.getView(R.id.dialog_confirm);
                        TextView title = holder.getView(R.id.dialog_loading_title);
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_confirm))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(v -> {
                                    dialog.dismiss();
                                    startActivity(new Intent(mContext, UserAttestationActivity.class));
                                })
                        );
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_cancel))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(v -> dialog.dismiss())
                        );
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_img_close))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(v -> dialog.dismiss())
                        );
                    }
                })
                .setHeight(430)
                .setMargin(31)
                .show(getSupportFragmentManager());
    }

    /**
     * A type of 1 shows the "under review" text, and any other value shows the "already a 大神 for
     * this game" text. Both buttons only dismiss the dialog, with the same 2-second throttle.
     */
    private void showLoading(int type) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_loading_identity_anchor)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        TextView title = holder.getView(R.id.dialog_loading_title);
                        TextView content = holder.getView(R.id.dialog_loading_content);
                        if (type == 1) {
                            title.setText("正在审核中");
                            content.setText("正在审核中，请耐心等待");
                        } else {
                            title.setText("已是该游戏大神");
                            content.setText("你已经是该游戏大神了，你可以开始该游戏的接单");
                        }
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_confirm))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(v -> dialog.dismiss())
                        );
                        addDisPosable(RxView.clicks(holder.getView(R.id.dialog_img_close))
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(v -> dialog.dismiss())
                        );
                    }
                })
                .setMargin(31)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        // 游戏选择监听
        mGameClickListener = new GameSelectListAdapter.GameClickListener() {
            @Override
            public void success(GameInfo info) {
                // The id is kept in a field so checkResult can send the same game later.
                mApplyGameId = info.getId();
                // 调整跳转
                Intent intent = new Intent(mContext, IdentityGameAnchorActivity.class);
                intent.putExtra("id", mApplyGameId);
                // Request code 101 is sent, but onActivityResult checks only the result code
                // (102), not the request code.
                startActivityForResult(intent,101);
            }

            @Override
            public void isOpen(final int parentPosition, final int position, final GameInfo info) {
                Map<String, Object> params = new HashMap<>();
                params.put("hostId", info.getHostId());
                // The request type is the opposite of the current state: orderSwitch 0 sends type
                // 1, and 1 (or any other value) sends type 0.
                if (info.getOrderSwitch() == 0){            //switch:0-未开通,1-已开通
                    params.put("type", 1);
                }else {
                    params.put("type", 0);
                }
                mGameSelectModel.hostSwitch(params, new MySubscriber() {
                    @Override
                    public void next(BaseData data) {
                        // The local switch flips only when the server returns code 0. Other codes
                        // and the error callback leave the item and the UI unchanged.
                        if (data.getCode() == 0){
                            if (info.getOrderSwitch() == 0){
                                 info.setOrderSwitch(1);
                            }else {
                                 info.setOrderSwitch(0);
                            }
                            // Writes the item back into the group at parentPosition. Because each
                            // adapter row is a whole kind, the entire row is redrawn, not a single
                            // game.
                            mGameKindListAdapter.getData().get(parentPosition).set(position,info);
                            mGameKindListAdapter.notifyItemChanged(parentPosition);
                        }
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
            }

            @Override
            public void error(int code) {

            }
        };
    }

    /**********************************************************
     *
     *                      网络区域
     *
     * *********************************************************/
    private GameSelectListAdapter.GameClickListener mGameClickListener;
    /**
     * Both request types send an empty parameter map. Any other type value creates the presenter
     * but sends nothing.
     */
    private void http(int type) {
        if (mGameSelectPresenter == null) {
            mGameSelectPresenter = new GameSelectPresenter(this, this);
        }

        HashMap<String, Object> map = new HashMap<>();
        switch (type) {
            case GET_ALL_APPLY_GAME:
                mGameSelectPresenter.applyGame(map);
                break;
            case CHECK_IC:
                mGameSelectPresenter.checkIc(map);
                break;
        }
    }

    @Override
    public void result(ApplyGameListBean bean) {
        mLoadService.showSuccess();
        mApplyGameNames = new ArrayList<>();
        mGameKindNams = new ArrayList<>();
        List<GameInfo> data1 = new ArrayList<>();
        List<GameInfo> data2 = new ArrayList<>();
        List<GameInfo> data3 = new ArrayList<>();
        List<GameInfo> data4 = new ArrayList<>();
        List<GameInfo> data5 = new ArrayList<>();
        // A missing category becomes an empty list, so the copies and isEmpty checks below never
        // see null.
        List<GameInfo> pc = bean.getData().getPc() == null ? data1 : bean.getData().getPc();
        List<GameInfo> mobile = bean.getData().getMobile() == null ? data2 : bean.getData().getMobile();
        List<GameInfo> recreation = bean.getData().getRecreation() == null ? data3 : bean.getData().getRecreation();
        List<GameInfo> mentality = bean.getData().getMentality() == null ? data4 : bean.getData().getMentality();
        List<GameInfo> literature = bean.getData().getLiterature() == null ? data5 : bean.getData().getLiterature();
        // Copying each list means that set() calls made later through the adapter change these
        // copies, not the lists inside the bean.
        pc = new ArrayList<>(pc);
        mobile = new ArrayList<>(mobile);
        recreation = new ArrayList<>(recreation);
        mentality = new ArrayList<>(mentality);
        literature = new ArrayList<>(literature);
        // Kinds are added in a fixed order (PC, mobile, recreation, mentality, literature) and
        // empty ones are skipped, so indexes shift. For example, with no PC games, mobile games
        // become row 0.
        if (!pc.isEmpty()) {
            mApplyGameNames.add(pc);
            mGameKindNams.add("PC端游");
        }
        if (!mobile.isEmpty()) {
            mApplyGameNames.add(mobile);
            mGameKindNams.add("手游");
        }
        if (!recreation.isEmpty()) {
            mApplyGameNames.add(recreation);
            mGameKindNams.add("娱乐");
        }
        if (!mentality.isEmpty()) {
            mApplyGameNames.add(mentality);
            mGameKindNams.add("心理咨询");
        }
        if (!literature.isEmpty()) {
            mApplyGameNames.add(literature);
            mGameKindNams.add("文艺生活");
        }
        // The listener attached here is whatever setListener has already assigned to
        // mGameClickListener.
        mGameKindListAdapter = new GameSelectListAdapter(mContext, mApplyGameNames, mGameKindNams);
        mGameKindListAdapter.setGameClickListener(mGameClickListener);
        mGameKindRv.setAdapter(mGameKindListAdapter);
        // The layout manager is set after the adapter, but both are in place before the next
        // layout pass.
        mGameKindRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void checkResult(BaseObject object) {
        // Code 0 saves cmi_is_cert = 1 and opens the application page for the stored game id. Any
        // other code opens the real-name page instead.
        if (object.code == 0){
            SPUserUtils.putInt("cmi_is_cert",1);
            Intent intent = new Intent(mContext, IdentityGameAnchorActivity.class);
            intent.putExtra("id", mApplyGameId);
            startActivity(intent);
        }else {
            startActivity(new Intent(this,UserAttestationActivity.class));
        }
    }


    /**********************************************************
     *
     *                      复写区域
     *
     * *********************************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with result code 102 reloads the games, and result() then rebuilds the
        // adapter from scratch.
        if ((resultCode == 102)){
            http(GET_ALL_APPLY_GAME);
        }
    }
}
