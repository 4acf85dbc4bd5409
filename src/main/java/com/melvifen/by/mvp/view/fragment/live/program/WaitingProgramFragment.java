/*
 * Shows a paged list of programme order records for one room in a RecyclerView, with type used
 * both as the status filter sent to ProgramViewModel and as the adapter's display mode. getData
 * builds each request from page, roomId and type. The observer that initViewModel registers once
 * takes each result, rebuilds or extends dataList, renumbers it, advances page, and notifies the
 * adapter and an optional finish listener. That observer uses recyclerView and
 * waitingProgramAdapter, which initView assigns, so results must not arrive before initView has
 * run. Tapping an item's llHosts child turns that item's mic users into MicroInfo objects and
 * shows them in DialogOrderMicDetail.
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.WaitingProgramAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待点播
 **/
public class WaitingProgramFragment extends BaseFragment {
    private Context mContext;
    /**
     * Sent as the status parameter of every request and passed to the adapter; in the observer, 0
     * selects ascending numbering.
     */
    private int type;
    private int roomId;

    public WaitingProgramFragment() {
    }

    /**
     * type and roomId also go into the arguments Bundle, so a fragment the system recreates with
     * the no-arg constructor reads them back in onCreate, and takes its activity as mContext.
     */
    public WaitingProgramFragment(Context context, int type, int roomId) {
        mContext = context;
        this.type = type;
        this.roomId = roomId;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("roomId", roomId);
        setArguments(args);
    }

    private RecyclerView recyclerView;
    private WaitingProgramAdapter waitingProgramAdapter;
    private List<UserProgrammeOrderBean.DataBean> dataList = new ArrayList<>();
    private DialogOrderMicDetail dialogOrderMicDetail;
    private ProgramViewModel programViewModel;
    /**
     * One-based number of the next page to request; getData(true) resets it to 1, and the observer
     * advances it only when a response says more pages remain.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            roomId = getArguments().getInt("roomId");
        }
        // Replaces any context given to the constructor with the context the fragment is currently
        // attached to.
        mContext = requireContext();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_waiting_program;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initView() {
        // The view model is also created in getData, so the observer exists whichever runs first;
        // the null check in initViewModel keeps it to a single registration.
        initViewModel();
        recyclerView = (RecyclerView) bindViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the same list object that the observer clears and fills, which is
        // why notifyDataSetChanged alone shows new rows.
        waitingProgramAdapter = new WaitingProgramAdapter(mContext, dataList, type);
        recyclerView.setAdapter(waitingProgramAdapter);
        waitingProgramAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llHosts) {
                    if (dialogOrderMicDetail != null) {
                        dialogOrderMicDetail = null;
                    }
                    List<MicroInfo> microInfos = new ArrayList<>();
                    // position comes from the adapter and indexes dataList directly, because both
                    // hold the same rows.
                    for (UserProgrammeOrderBean.ProgramMicroUsersBean usersBean : dataList.get(position).getProgramMicroUsers()) {
                        MicroInfo microInfo = new MicroInfo();
                        microInfo.setHeadPortrait(usersBean.getHeadImg());
                        microInfo.setGender(usersBean.getSex());
                        microInfo.setNickname(usersBean.getName());
                        microInfos.add(microInfo);
                    }
                    dialogOrderMicDetail = DialogOrderMicDetail.with(mContext)
                            .setMics(microInfos);
                    dialogOrderMicDetail.showDialog(getChildFragmentManager());
                }
            }
        });
    }

    @Override
    protected void initData() {
        getData(true);
    }

    public void getData(boolean isFirst) {
        if (isFirst) {
            page = 1;
        }
        initViewModel();
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Fixed page size of 15 rows per request.
        params.put("limit", 15);
        params.put("roomId", roomId);
        params.put("status", type);
        programViewModel.getUserProgrammeOrder(params);
    }

    private void initViewModel() {
        if (programViewModel == null) {
            programViewModel = new ProgramViewModel(BanyouApplication.getInstance());
            programViewModel.getUserProgrammeOrderMutableLiveData().observeForever(new Observer<UserProgrammeOrderBean>() {
                @Override
                public void onChanged(UserProgrammeOrderBean userProgrammeOrderBean) {
                    // page still holds the number of the page just returned, because it is only
                    // incremented further down, so a first page replaces the list and later pages
                    // append to it.
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(userProgrammeOrderBean.getList());
                    // Every row is renumbered, not only the new ones; for example, with type 1 and
                    // a total of 40, two pages of 15 are numbered 40 down to 11, while type 0
                    // numbers them 1 to 30.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (type != 0) { // numbered downwards from the total count unless type is 0
                            dataList.get(i).setPos(userProgrammeOrderBean.getTotalCount() - i);
                        } else {
                            dataList.get(i).setPos(i + 1);
                        }
                    }
                    // After the last page has arrived, page is left unchanged.
                    if (!userProgrammeOrderBean.isLastPage()) {
                        page++;
                    }
                    // Emptiness is judged by the server's total count, not by the size of
                    // dataList.
                    recyclerView.setVisibility(userProgrammeOrderBean.getTotalCount() == 0 ? View.GONE : View.VISIBLE);
                    bindViewById(R.id.layout_empty).setVisibility(userProgrammeOrderBean.getTotalCount() == 0 ? View.VISIBLE : View.GONE);
                    waitingProgramAdapter.notifyDataSetChanged();
                    if (finishRefreshOrLoadMoreListener != null) {
                        // hasMore is the negation of isLastPage, so the host can tell whether to
                        // keep offering load-more.
                        finishRefreshOrLoadMoreListener.finish(userProgrammeOrderBean.getTotalCount(), !userProgrammeOrderBean.isLastPage());
                    }
                }
            });
        }
    }

    public interface FinishRefreshOrLoadMoreListener {
        void finish(int totalCount, boolean hasMore);
    }

    private FinishRefreshOrLoadMoreListener finishRefreshOrLoadMoreListener;

    /**
     * Only one listener is held: setting another replaces it, and null turns the callback off.
     */
    public void setFinishRefreshOrLoadMoreListener(FinishRefreshOrLoadMoreListener finishRefreshOrLoadMoreListener) {
        this.finishRefreshOrLoadMoreListener = finishRefreshOrLoadMoreListener;
    }

}
