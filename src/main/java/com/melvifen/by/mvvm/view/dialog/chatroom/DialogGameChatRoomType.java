/*
 * Shows a dialog that asks GameChatRoomViewModel for the game menu and hands each list it
 * publishes to GameChatRoomTypeLayout. Every game type picked in that layout is passed on to the
 * OnSelectGameType callback, if one is set. The callback field is read only when a pick happens,
 * so setting it after show still takes effect.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.GameTypeInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.widget.GameChatRoomTypeLayout;

import java.util.ArrayList;
import java.util.List;

public class DialogGameChatRoomType extends BaseNiceDialogNoAni {

    /**
     * Optional caller callback; while it is null, picks in the layout are dropped.
     */
    private OnSelectGameType selectGameType;

    public void setSelectGameType(OnSelectGameType selectGameType) {
        this.selectGameType = selectGameType;
    }

    private GameChatRoomViewModel mGameChatRoomViewModel;
    private GameChatRoomTypeLayout gameChatRoomTypeLayout;


    @Override
    protected void dismissCallBack() {
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_game_chat_room_type;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // A new view model is built each time the view is bound, so the game menu is requested
        // again on every bind.
        mGameChatRoomViewModel = new GameChatRoomViewModel(getActivity());
        gameChatRoomTypeLayout = holder.getView(R.id.mGameChatRoomTypeLayout);
        mGameChatRoomViewModel.getGameMenu();
        List<GameTypeInfo> datas=new ArrayList<>();
       // The dialog is the lifecycle owner, so updates stop with it. Each new list replaces the
       // layout's data and installs a fresh selection listener that forwards to selectGameType.
       mGameChatRoomViewModel.getGameMenuListMutableLiveData().observe(this, new Observer<List<GameTypeInfo>>() {
           @Override
           public void onChanged(List<GameTypeInfo> gameTypeInfos) {
               gameChatRoomTypeLayout.setGameTypeData(gameTypeInfos,getChildFragmentManager()).setSelectGameType(new GameChatRoomTypeLayout.SelectGameType() {
                   @Override
                   public void gameType(GameTypeInfo gameTypeInfo) {
                       // The null check lets the dialog be shown without any callback.
                       if (selectGameType!=null){
                           selectGameType.selectGameType(gameTypeInfo);
                       }
                   }
               });
           }
       });


    }



    //隐藏软键盘
    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager).setWidth(-1).setHeight(180).setGravity(Gravity.CENTER);
    }
    /**
     * The caller implements this to receive the GameTypeInfo chosen in the layout.
     */
    public interface OnSelectGameType{
        void selectGameType(GameTypeInfo gameTypeInfo);
    }
}
