/*
 * A bottom dialog for choosing what kind of room to create. It offers a voice-room entry, hidden
 * when gameId is "0", and a two-column grid of game types that GameChatRoomViewModel loads for
 * gameId. Callers build it with with(Activity), chain the setters and then call showDialog, which
 * fills the layout through a convert listener. If roomId was not supplied, the listener asks
 * HomeModelView for the user's own room and stores the id the LiveData emits. A tap either hands
 * the chosen game id to callBack and closes (checkout mode), or opens DialogCreateRoomGameType,
 * whose dismissal also closes this dialog.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.GameTypeInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.DialogCreateRoomTypeListAdapter;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description 创建房间类型选择
 */
public class DialogCreateRoomSelectGameType extends NiceDialog {
    /**
     * Activity given to with(); it is used for the view models, the progress dialog, the grid
     * layout and the follow-up dialog. The public no-argument constructor leaves it null.
     */
    private Activity mContext;
    /**
     * Backing list handed to the adapter and indexed by position in item clicks. It is refilled in
     * place, so the adapter and the click handler always see the same instance.
     */
    private List<GameTypeInfo> list = new ArrayList<>();
    private DialogCreateRoomTypeListAdapter adapter;
    private EnterChatRoomProgressDialog mProgressDialog;
    private GameChatRoomViewModel mGameChatRoomViewModel;
    private HomeModelView homeModelView;
    // "0" hides the voice room entry, "-1" is the default
    private String gameId = "-1";
    /**
     * Null until setRoomId supplies it or HomeModelView emits the user's room id. While it is
     * null, a tap on the voice entry only logs analytics.
     */
    private Integer roomId;
    /**
     * When true, selections are reported to callBack and the dialog closes, instead of opening the
     * create-game dialog.
     */
    private boolean isCheckout;
    /**
     * Last dialog built by with(), cleared when that dialog is destroyed. showDialog configures
     * and shows this object, which is not always the object it is called on.
     */
    private static DialogCreateRoomSelectGameType instance;
    /**
     * Optional and read only in checkout mode. When it is null the dialog still dismisses, but no
     * one is notified.
     */
    private CheckoutRoomTypeCallBack callBack;

    /**
     * Leaves mContext, the view models and the progress dialog null; only with() initialises them.
     */
    public DialogCreateRoomSelectGameType() {

    }

    /**
     * Each call replaces the static instance, so the most recent builder is the one that
     * showDialog configures.
     */
    public static DialogCreateRoomSelectGameType with(Activity mContext) {
        instance = new DialogCreateRoomSelectGameType(mContext);
        return instance;
    }

    private DialogCreateRoomSelectGameType(Activity mContext) {
        this.mContext = mContext;
        mProgressDialog = new EnterChatRoomProgressDialog(mContext);
        mGameChatRoomViewModel = new GameChatRoomViewModel(mContext);
        homeModelView = new HomeModelView(mContext.getApplication());
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * Setters return this for chaining, e.g.
     * with(activity).setGameId("0").setCheckout(true).setCallBack(cb).
     */
    public DialogCreateRoomSelectGameType setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public DialogCreateRoomSelectGameType setRoomId(Integer roomId) {
        this.roomId = roomId;
        return this;
    }

    public boolean isCheckout() {
        return isCheckout;
    }

    public DialogCreateRoomSelectGameType setCheckout(boolean checkout) {
        isCheckout = checkout;
        return this;
    }

    public CheckoutRoomTypeCallBack getCallBack() {
        return callBack;
    }

    public DialogCreateRoomSelectGameType setCallBack(CheckoutRoomTypeCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs when a ChatRoomLoadingFinshingEvent is delivered to this subscriber. It logs the window
     * action, closes the entering-room progress dialog and then closes this dialog.
     */
    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_CHOICE_PARTY_TYPE_WINDOW_ACTION, null);
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older dialog's destruction from clearing the reference to a
        // newer dialog built by a later with().
        if (instance == this) {
            instance = null;
        }
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_CHOICE_PARTY_TYPE_WINDOW_ACTION, null);
    }

    public void showDialog(FragmentManager manager, final LifecycleOwner owner) {
        // Logs with mContext rather than getContext(), because the fragment is not attached yet at
        // this point.
        MobclickAgentUtils.onEventClickObject(mContext, MobclickAgentUtils.PAGE_CHOICE_PARTY_TYPE_WINDOW_ACTION, null);
        instance
                .setLayoutId(R.layout.dialog_create_room_select_type_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
                        // TextUtils.equals treats a null gameId as not equal to "0", so the voice
                        // entry stays visible in that case.
                        holder.getView(R.id.voice_content_ll).setVisibility(TextUtils.equals(gameId, "0") ? View.GONE : View.VISIBLE);
                        // The own-room request is sent before observing. The observer is bound to
                        // owner and writes roomId whenever the LiveData emits.
                        if (roomId == null) {
                            homeModelView.intoOwnChat();
                            homeModelView.getRoomIdMutableLiveData().observe(owner, new Observer<Integer>() {
                                @Override
                                public void onChanged(Integer integer) {
                                    roomId = integer;
                                }
                            });
                        }
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MethodInfo.onClickEventEnter(view, DialogCreateRoomSelectGameType.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        holder.getView(R.id.create_voice_room_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MethodInfo.onClickEventEnter(view, DialogCreateRoomSelectGameType.class);
                                // Taps that arrive before a room id exists are ignored, but the
                                // analytics event below is still sent.
                                if (roomId != null) {
                                    if (isCheckout) {
                                        if (callBack != null) {
                                            // An empty string stands for the voice room, as
                                            // opposed to a game id from the grid.
                                            callBack.checkoutRoomType("");
                                        }
                                        dismiss();
                                    } else {
                                        // A null GameTypeInfo selects the voice room. The child
                                        // dialog runs in this fragment's child manager, and its
                                        // dismiss listener closes this dialog too, so finishing
                                        // the second step closes both.
                                        DialogCreateRoomGameType type1 = DialogCreateRoomGameType.with(mContext).setRoomId(roomId).setGameTypeInfo(null);
                                        type1.setOnDismissListener(new NiceDialog.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                dismiss();
                                            }
                                        });
                                        type1.showDialog(getChildFragmentManager(), owner);
                                    }

                                }
                                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_CHOICE_PARTY_TYPE_WINDOW_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_VOICE_BUTTON);
                                MethodInfo.onClickEventEnd();
                            }
                        });

                        setRecyclerViewData(holder, owner);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(270)
                .setDimAmount(0.4f)
                .show(manager);
    }

    /**
     * Builds a new adapter over list every time the convert listener runs, laid out as a grid with
     * two columns.
     */
    private void setRecyclerViewData(ViewHolder holder, final LifecycleOwner owner) {
        adapter = new DialogCreateRoomTypeListAdapter(list);
        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In checkout mode the tapped row's id is reported, e.g. position 2 sends
                // list.get(2).getGameId().
                if (isCheckout) {
                    if (callBack != null) {
                        callBack.checkoutRoomType(list.get(position).getGameId());
                    }
                    dismiss();
                } else {
                    DialogCreateRoomGameType type1 = DialogCreateRoomGameType.with(mContext).setRoomId(roomId).setGameTypeInfo(list.get(position));
                    type1.setOnDismissListener(new NiceDialog.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            dismiss();
                        }
                    });
                    type1.showDialog(getChildFragmentManager(), owner);
                }

                // Analytics are keyed on position alone, so positions 0 to 3 log four fixed events
                // whatever the server returns there. Positions 4 and above log nothing.
                switch (position) {
                    case 0:
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_CHOICE_PARTY_TYPE_WINDOW_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_FLIGHT_CHESS_GAME_BUTTON);
                        break;
                    case 1:
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_CHOICE_PARTY_TYPE_WINDOW_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_GUESSING_GAME);
                        break;
                    case 2:
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_CHOICE_PARTY_TYPE_WINDOW_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_DATRS_GAME);
                        break;
                    case 3:
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_CHOICE_PARTY_TYPE_WINDOW_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_GO_BANG_GAME);
                        break;
                    default:
                        break;
                }
            }
        });

        // The menu request is sent first, then the observer is attached. LiveData hands the latest
        // value to the observer once owner is active, so a fast response is not lost.
        mGameChatRoomViewModel.getNewGameMenu(gameId);
        mGameChatRoomViewModel.getGameMenuListMutableLiveData().observe(owner, new Observer<List<GameTypeInfo>>() {
            @Override
            public void onChanged(List<GameTypeInfo> typeInfoList) {
                list.clear();
                list.addAll(typeInfoList);
                adapter.setNewData(list);
            }
        });
    }


    /**
     * Hides the soft keyboard for v's window. getActivity() must be non-null, so this only works
     * while the fragment is attached.
     */
    protected void hideInputKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Receives the chosen game id in checkout mode, or "" for the voice room.
     */
    public interface CheckoutRoomTypeCallBack {
        void checkoutRoomType(String gameType);
    }
}
