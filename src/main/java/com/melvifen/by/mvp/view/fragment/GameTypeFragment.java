/*
 * Shows one page of game types, laid out by how many items it receives: a single item gets an
 * image only, 2 or 4 items a two-column grid, 3 items a three-column grid, and 5 items the first
 * as an image with the other four in a two-column grid. Arguments must be supplied through
 * newInstance, because onCreate reads them and initView needs the list. Taps on the image or on a
 * grid row pass the chosen GameTypeInfo to the listener set with setItemOnClickListener, if one is
 * set.
 */
package com.melvifen.by.mvp.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_data.bean.GameTypeInfo;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.design.SimpleDividerItemDecoration;
import com.melvifen.by.mvvm.adapter.GameTypeListAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.widget.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GameTypeFragment extends BaseFragment {


    /**
     * Bundle keys for the int and the parcelable list that newInstance writes and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "size";
    private static final String ARG_PARAM2 = "param2";

    private int size;
    private ArrayList<GameTypeInfo> gameTypeInfos;

    private GameTypeListAdapter adapter;
    /**
     * Items shown in the grid; the adapter's row index i maps directly to an index in this list.
     */
    List<GameTypeInfo> list = new ArrayList<>();

    private ImageView gameTypeIv;
    private RecyclerView mRecyclerView;
    private GameTypeOnItemOnClickListener itemOnClickListener;

    private String mParam1;

    public static GameTypeFragment newInstance(int param1, List<GameTypeInfo> param2) {
        GameTypeFragment fragment = new GameTypeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        // The cast means param2 must be an ArrayList of Parcelable items; any other List type
        // throws ClassCastException here.
        args.putParcelableArrayList(ARG_PARAM2, (ArrayList<? extends Parcelable>) param2);
        fragment.setArguments(args);
        return fragment;
    }

    public GameTypeFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            size = getArguments().getInt(ARG_PARAM1);
            gameTypeInfos = getArguments().getParcelableArrayList(ARG_PARAM2);
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public GameTypeFragment setItemOnClickListener(GameTypeOnItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
        return this;

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_game_type_layout;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initView() {
        gameTypeIv = (ImageView) bindViewById(R.id.game_type_iv);
        mRecyclerView = (RecyclerView) bindViewById(R.id.mRecyclerView);
        gameTypeIv.setVisibility(View.GONE);
        // The list must hold at least one item because get(0) is read below. Any count outside 1
        // to 5 gets no layout manager and leaves the grid list empty.
        switch (gameTypeInfos.size()) {
            case 1:
                gameTypeIv.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                break;
            case 3:
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                list.addAll(gameTypeInfos);
                break;
            case 2:
            case 4:
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                list.addAll(gameTypeInfos);
                break;
            case 5:
                gameTypeIv.setVisibility(View.VISIBLE);
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                // subList(1, 5) skips the first item, which the image already shows: with 5 items,
                // the image shows item 0 and the grid shows items 1 to 4.
                list.addAll(gameTypeInfos.subList(1, 5));
                break;
            default:
        }
        // The first item's picture is loaded in every case, including when the image view is
        // hidden.
        PicUtils.showPic(gameTypeIv, gameTypeInfos.get(0).getImageUrl());
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext(),
                ContextCompat.getDrawable(BanyouApplication.getInstance(), R.drawable.shape_rv_decoration_fff),
                DensityUtils.dp2px(getContext(), 10f)));

        adapter = new GameTypeListAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.selectGameType(list.get(i));
                }
            }
        });
        gameTypeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    // The image always stands for item 0 of the arguments list.
                    itemOnClickListener.selectGameType(gameTypeInfos.get(0));
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    public interface GameTypeOnItemOnClickListener {
        void selectGameType(GameTypeInfo gameTypeInfo);
    }
}
