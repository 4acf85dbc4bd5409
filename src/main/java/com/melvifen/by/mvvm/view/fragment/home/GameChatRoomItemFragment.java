/*
 * Builds game tabs over a ViewPager for one room type, with one GameChatRoomItemLiveFragment per
 * tab. onCreateView asks GameChatRoomViewModel for the game menu. When the list arrives, the
 * observer inserts an extra first entry, and initTab builds the child fragments, the pager adapter
 * and the tab titles from that list in the same order. refresh forwards to every child fragment
 * once tabs exist.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.p.component_data.bean.GameTypeInfo;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentGameChatRoomItemBinding;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;

import java.util.ArrayList;
import java.util.List;

public class GameChatRoomItemFragment extends MyBaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from ARG_PARAM1 in onCreate and passed unchanged to every child fragment.
     */
    private int roomType;
    private String mParam2;
    private FragmentGameChatRoomItemBinding binding;
    private List<Fragment> mFragment = new ArrayList<>();
    private List<GameTypeInfo> gameTypeInfos;
    private GameChatRoomViewModel mGameChatRoomViewModel;

    public static GameChatRoomItemFragment newInstance(int type, String param2) {
        GameChatRoomItemFragment fragment = new GameChatRoomItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomType = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentGameChatRoomItemBinding) getDataBinding(R.layout.fragment_game_chat_room_item);
        mGameChatRoomViewModel = new GameChatRoomViewModel(getActivity());
        // The request goes out before observing; LiveData still delivers the latest value to the
        // observer once it becomes active.
        mGameChatRoomViewModel.getGameMenu();
        mGameChatRoomViewModel.getGameMenuListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<GameTypeInfo>>() {
            @Override
            public void onChanged(List<GameTypeInfo> gameTypeInfos) {
                // The received list itself is kept and changed in place.
                GameChatRoomItemFragment.this.gameTypeInfos = gameTypeInfos;
                GameTypeInfo gameTypeInfo = new GameTypeInfo();
                gameTypeInfo.setGameName("全部");
                gameTypeInfo.setGameId("");
                // The inserted entry goes to index 0, so the tab count is the menu size plus one:
                // 4 games give 5 tabs, with the inserted entry first.
                GameChatRoomItemFragment.this.gameTypeInfos.add(0, gameTypeInfo);
                initTab();
            }
        });
        return binding.getRoot();
    }


    private void initTab() {
        // Cleared first, so a second menu result rebuilds the tabs instead of adding duplicates.
        mFragment.clear();
        for (int i = 0; i < gameTypeInfos.size(); i++) {
            // Fragment i gets the game id of entry i, which keeps pager positions in step with
            // gameTypeInfos.
            mFragment.add(GameChatRoomItemLiveFragment.newInstance(roomType, gameTypeInfos.get(i).getGameId()));
        }
        // getChildFragmentManager keeps the pages tied to this fragment.
        binding.mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mFragment));
        String[] titleString = new String[gameTypeInfos.size()];
        for (int i = 0; i < gameTypeInfos.size(); i++) {
            titleString[i] = gameTypeInfos.get(i).getGameName();
        }
        // Titles follow the same order as mFragment, so title i labels page i.
        binding.tl10.setViewPager(binding.mViewPager, titleString);
        for (int i = 0; i < gameTypeInfos.size(); i++) {
            TextView textView = binding.tl10.getTitleView(i);
            textView.setBackgroundResource(R.drawable.shape_ffffff_20_radius_aph3);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            // A raw int in MarginLayoutParams is in pixels, so the gap is 10 px on every screen
            // density.
            layoutParams.leftMargin = 10;
            textView.setLayoutParams(layoutParams);
        }
    }

    public void refresh() {
        // Returns early before the first menu result, when no tabs exist yet.
        if (binding.mViewPager.getAdapter() == null || mFragment.isEmpty())
            return;
        for (int i = 0; i < mFragment.size(); i++) {
            ((GameChatRoomItemLiveFragment) mFragment.get(i)).refresh();
        }
    }
}
