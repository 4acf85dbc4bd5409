/*
 * Shows the user's friend-making strategies for one of three types, lets the user add, edit,
 * delete, enable or disable them, and plays each strategy's voice clip. FastMakeFriendViewModel
 * does the loading and the changes, and the activity observes its three LiveData results. After a
 * successful change, the activity calls getList, which requests the list again for the current
 * type. Each list result replaces the shared list, rebuilds the header with the friend count and
 * clears the playing row. Tab clicks change the type and start a pull-to-refresh, and any
 * RESULT_OK from a started page reloads the list.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.FastMakeFriendDataBean;
import com.p.component_data.bean.FastMakeFriendListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityFastMakeFriendBinding;
import com.melvifen.by.mvp.adapter.FastMakeFriendAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.FastMakeFriendViewModel;
import com.melvifen.by.mvvm.utils.MediaHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FastMakeFriendActivity extends MyBaseActivity {

    private ActivityFastMakeFriendBinding binding;

    private FastMakeFriendViewModel viewModel;

    private FastMakeFriendAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each list result, and the
     * five-item limit check reads this same object.
     */
    private List<FastMakeFriendListBean> list = new ArrayList<>();
    private View headView, emptyView;
    private TextView countTv;
    private TextView addFastStrategyTv;
    /**
     * Strategy type sent with each list request and to the add/edit page: 0, 1 or 2, set by the
     * chat, home-page and room tabs; it starts at 0.
     */
    private int type;
    /**
     * Data index of the row currently marked as playing, or -1 when no row is marked.
     */
    private int mPosition = -1;

    /**
     * A null requestCode starts the page plainly; any other value starts it for a result with that
     * code.
     */
    public static void startActivity(Activity activity, Integer requestCode) {

        Intent intent = new Intent(activity, FastMakeFriendActivity.class);

        if (requestCode == null) {

            activity.startActivity(intent);
        } else {

            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        binding = (ActivityFastMakeFriendBinding) dataBinding;

        viewModel = new FastMakeFriendViewModel(this);

        initRecyclerView();

        // Requests the first list for type 0; the observer registered below still gets the result,
        // because LiveData delivers its latest value once the activity is active.
        getList();

        viewModel.getStrategyListMutableLiveData().observe(this, new Observer<FastMakeFriendDataBean>() {
            @Override
            public void onChanged(FastMakeFriendDataBean bean) {
                // Ends the refresh animation on every result, including a null one, so a failed
                // load does not leave the spinner running.
                binding.mSmartRefreshLayout.finishRefresh();

                if (bean != null) {
                    SpannableString spannableString = new SpannableString("今日已交友 " + bean.getFriendsCount() + " 人，请尽快回复消息哦～");
                    // The text before the count is six characters, so the count starts at index 6;
                    // for a count of 12 the span covers indexes 6 to 8, making only the number
                    // dark and bold.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_111111)), 6, String.valueOf(bean.getFriendsCount()).length() + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 6, String.valueOf(bean.getFriendsCount()).length() + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    countTv.setText(spannableString);

                    list.clear();
                    list.addAll(bean.getHostUserPloyVos());
                    adapter.setNewData(list);
                    // The rows were rebuilt, so an old playing index may no longer match its row;
                    // clearing it stops the next voice click from un-marking an unrelated item.
                    mPosition = -1;

                    // Removing the header first keeps repeated loads from stacking a second one;
                    // it is added back only when there are rows, so an empty list shows just the
                    // empty view.
                    adapter.removeHeaderView(headView);

                    if (list.size() > 0) {
                        adapter.addHeaderView(headView);
                        binding.addContentLl.setVisibility(View.VISIBLE);
                    } else {
                        binding.addContentLl.setVisibility(View.GONE);
                    }
                }
            }
        });

        viewModel.getBaseDataMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData bean) {
                // Code 0 means the change succeeded, and the list is then reloaded for the current
                // type so the row shows its new state.
                if (bean.getCode() == 0) {
                    getList();
                }
            }
        });

        viewModel.getDeleteStrategyMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData bean) {
                if (bean.getCode() == 0) {
                    ToastUtil.toastShortMessage("删除成功");

                    getList();
                }
            }
        });
    }

    private void initRecyclerView() {

        adapter = new FastMakeFriendAdapter(this, list);

        // The header and empty views are inflated once and reused; countTv and addFastStrategyTv
        // keep references into them for the observer and the click handlers.
        headView = LayoutInflater.from(this).inflate(R.layout.head_fast_make_friend_view, null);

        countTv = headView.findViewById(R.id.count_tv);

        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_fast_make_friend_view, null);

        addFastStrategyTv = emptyView.findViewById(R.id.add_fast_strategy);

        adapter.setEmptyView(emptyView);

        binding.mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                FastMakeFriendListBean bean = (FastMakeFriendListBean) adapter.getData().get(position);

                switch (view.getId()) {

                    case R.id.edt_iv:

                        // Edit opens the add page with the current type and this bean under
                        // request code 200; onActivityResult reloads the list on RESULT_OK.
                        AddFastStrategyActivity.startActivity(FastMakeFriendActivity.this, type, bean,200);
                        break;
                    case R.id.delete_iv:

                        showConfirmDialog(
                                0,
                                "温馨提示",
                                "确认删除此条交友策略？",
                                "取消",
                                "确认",
                                new ConfirmDialog.ConfirmCallback() {

                                    @Override
                                    public void confirm() {
                                        // Deletion runs only on confirm; its success result shows
                                        // a toast and reloads the list.
                                        viewModel.deleteStrategy(bean.getId());
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                        break;

                    case R.id.strategy_status_iv:

                        // Flips the enable flag: a useStatus of 0 sends 1, and any other value
                        // sends 0.
                        viewModel.enableStrategy(bean.getId(), bean.getUseStatus() == 0 ? 1 : 0);
                        break;

                    case R.id.imageIv:

                        PictureActivity.start(mContext, bean.getImage());
                        break;

                    case R.id.layout_play_voice:
                        // adapter positions are offset by one for the header view
                        if (mPosition != -1) {

                            ((FastMakeFriendListBean) adapter.getData().get(mPosition)).setPlaying(false);
                            // Un-marks the previously playing row, so only one row is marked at a
                            // time.
                            adapter.notifyItemChanged(mPosition + 1);
                        }

                        // Marks the clicked row; for example, clicking data row 2 refreshes
                        // adapter item 3 because the header comes first.
                        mPosition = position;
                        ((FastMakeFriendListBean) adapter.getData().get(position)).setPlaying(true);
                        adapter.notifyItemChanged(position + 1);

                        // The completion listener reads mPosition when it fires, not when it was
                        // created, so it un-marks whichever row is current at that moment.
                        MediaHelper.playSound(bean.getVoice(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (mPosition != -1) {
                                    ((FastMakeFriendListBean) adapter.getData().get(mPosition)).setPlaying(false);
                                    adapter.notifyItemChanged(mPosition + 1);
                                }
                            }
                        });

                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

                FastMakeFriendTipsActivity.startActivity(FastMakeFriendActivity.this, null);
            }
        });

        // Load-more is off, so only pull-to-refresh calls onRefresh, which reloads the full list
        // for the current type.
        binding.mSmartRefreshLayout.setEnableLoadMore(false);
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getList();
            }
        });

        // Each tab sets type before restyling, because setFastTypeTextView ends with a refresh
        // that reads it.
        addClick(binding.chatTypeTv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {

                type = 0;
                setFastTypeTextView(binding.chatTypeTv);
            }
        });

        addClick(binding.homePageTypeTv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                type = 1;
                setFastTypeTextView(binding.homePageTypeTv);
            }
        });

        addClick(binding.roomTypeTv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                type = 2;
                setFastTypeTextView(binding.roomTypeTv);
            }
        });

        // The empty view's add button skips the count check because that view only shows when the
        // list has no rows.
        addClick(addFastStrategyTv, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {

                AddFastStrategyActivity.startActivity(FastMakeFriendActivity.this, type, null,200);
            }
        });

        addClick(binding.addFastStrategy, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Limits each type to five strategies: with five rows loaded, the add page is not
                // opened.
                if (list.size() >= 5) {
                    ToastUtil.toastShortMessage("每个交友策略类型只可添加5个");
                    return;
                }
                AddFastStrategyActivity.startActivity(FastMakeFriendActivity.this, type, null,200);
            }
        });
    }

    /**
     * Resets all three tabs to the unselected color with no background, then styles the chosen
     * one, so one tab looks selected.
     */
    private void setFastTypeTextView(TextView textView){

        binding.chatTypeTv.setTextColor(ContextCompat.getColor(this, R.color.c_6a6b66));
        binding.homePageTypeTv.setTextColor(ContextCompat.getColor(this, R.color.c_6a6b66));
        binding.roomTypeTv.setTextColor(ContextCompat.getColor(this, R.color.c_6a6b66));

        binding.chatTypeTv.setBackground(null);
        binding.homePageTypeTv.setBackground(null);
        binding.roomTypeTv.setBackground(null);

        textView.setTextColor(ContextCompat.getColor(this, R.color.c_111111));
        textView.setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);

        MediaHelper.release();

        // Ending any running refresh first lets autoRefresh start a new one, whose onRefresh calls
        // getList with the newly set type.
        binding.mSmartRefreshLayout.finishRefresh();
        binding.mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code is accepted, so a RESULT_OK from any page this activity started reloads
        // the list.
        if (resultCode == Activity.RESULT_OK) {

            getList();
        }
    }

    private void getList() {

        viewModel.getStrategyList(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaHelper.stop();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fast_make_friend;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
