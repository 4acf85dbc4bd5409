/*
 * A frame that shows the room's top contributors as a horizontal list and reports a tap on a head
 * picture as a user id. Every constructor inflates the same layout into this frame and finds the
 * list, so the view works from code or XML. initView(list) builds the adapter, layout manager and
 * click handler on first use and only swaps the data on later calls. The click listener is read
 * when a tap happens, so it may be set before or after the data.
 */
package com.melvifen.by.mvp.view.fragment.chatroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_data.bean.ChatTopUserList;
import com.melvifen.by.R;
import com.melvifen.by.mvp.listener.CtClickUserListener;

import java.util.List;

/**
 * 点赞列表
 */
public class ThumPeopleLayout extends FrameLayout {
    private RecyclerView mThumRv;
    private ThumFansAdapter mThumFansAdapter;
    private CtClickUserListener mCtClickUserListener;

    public ThumPeopleLayout(Context context) {
        super(context);
        initView();
    }

    public ThumPeopleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ThumPeopleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ThumPeopleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // The inflated layout is attached to this frame (last argument true), so findViewById
        // below finds the list inside it.
        XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), R.layout.layout_thum_people, this, true);
        mThumRv = findViewById(R.id.thum_fans_rv);
    }

    public void initView(List<ChatTopUserList.ChatRoomContributesBean> list) {
        // The first call creates the adapter and configures the list once; later calls only
        // replace the data, so the click handler is not added again.
        if (mThumFansAdapter == null) {
            mThumFansAdapter = new ThumFansAdapter(getContext(), list);
            mThumRv.setAdapter(mThumFansAdapter);
            mThumRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            mThumFansAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The item at the tapped position supplies getId(), which is passed on; taps are
                // ignored while no listener is set.
                ChatTopUserList.ChatRoomContributesBean userList = (ChatTopUserList.ChatRoomContributesBean) adapter.getItem(position);
                if (mCtClickUserListener != null) {
                    mCtClickUserListener.clickUser(userList.getId());
                }
            });
        } else {
            mThumFansAdapter.setNewData(list);
        }
    }

    public void setCtClickUserListener(CtClickUserListener ctClickUserListener) {
        mCtClickUserListener = ctClickUserListener;
    }
}
