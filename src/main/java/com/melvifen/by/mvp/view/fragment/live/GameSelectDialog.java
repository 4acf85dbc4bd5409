/*
 * Shows a bottom dialog that lists games read from shared preferences, grouped by type, and passes
 * the tapped game's id and name to the caller's listener. with() creates a dialog and stores it in
 * the static instance. showDialog then rebuilds the grouped lists, configures instance rather than
 * the receiver, and shows it. convertView builds the RecyclerView adapter from those lists. A tap
 * on a game reports it and dismisses instance, so with() must be called before showDialog.
 */
package com.melvifen.by.mvp.view.fragment.live;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_data.bean.GameInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.GameSelectListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GameSelectDialog extends NiceDialog {
    /**
     * Every call to with() overwrites this field, and so does the view of the dialog shown, which
     * may be one the system re-created. showDialog and the click listener both act on it, so only
     * the most recently created dialog is configured and dismissed.
     */
    private static GameSelectDialog instance;
    private Context mContext;
    private List<List<GameInfo>> mGameKindList; // 游戏类型list
    private List<String> mGameKinds; // 游戏类型列表
    private List<GameInfo> mGameInfos;
    private GameSelectListener mGameSelectListener;


    public static GameSelectDialog with(Context context) {
        instance = new GameSelectDialog(context);
        return instance;
    }

    /**
     * Public no-argument constructor lets the framework re-create the dialog fragment; a dialog
     * made this way has a null mContext until its fields are set some other way.
     */
    public GameSelectDialog() {
    }

    private GameSelectDialog(Context context) {
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when this dialog is still the stored one, so destroying an older dialog
        // does not drop a newer one created by with().
        if (instance == this) {
            instance = null;
        }
    }

    // 弹窗展示方式
    public void showDialog(FragmentManager fragmentManager, GameSelectListener gameSelectListener) {
        // A null listener means nothing is shown, because the click handler calls
        // mGameSelectListener without a null check.
        if (gameSelectListener == null) {
            return;
        }
        // The lists are rebuilt on every call and must be ready before convertView reads them for
        // the adapter.
        getGameList();

        mGameSelectListener = gameSelectListener;

        instance.setLayoutId(R.layout.dialog_game_list)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        instance = (GameSelectDialog) dialog;
                        RecyclerView gameRv = holder.getView(R.id.game_rv);
                        // mGameKindList and mGameKinds are parallel: the label at index i names
                        // the group at index i.
                        GameSelectListAdapter adapter = new GameSelectListAdapter(mContext, mGameKindList, mGameKinds);
                        adapter.setGameClickListener(mGameClickListener);
                        gameRv.setAdapter(adapter);
                        gameRv.setLayoutManager(new LinearLayoutManager(mContext));
                        TextView closeBtn = holder.getView(R.id.tv_close_btn);
                        closeBtn.setOnClickListener((view) -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setDimAmount(0.8f)
                .show(fragmentManager);
    }

    /**
     * Only success acts: it forwards the game's id and name and then dismisses the current
     * instance. error and isOpen do nothing.
     */
    private GameSelectListAdapter.GameClickListener mGameClickListener = new GameSelectListAdapter.GameClickListener() {
        @Override
        public void success(GameInfo gameInfo) {
            mGameSelectListener.selectGameId(gameInfo.getId(), gameInfo.getGameName());
            instance.dismiss();
        }

        @Override
        public void error(int code) {
        }

        @Override
        public void isOpen(int position, int isOpen, GameInfo gameInfo) {
        }
    };

    private void getGameList() {
        // 游戏列表
        mGameKinds = new ArrayList<>();
        mGameKindList = new ArrayList<>();
        List<GameInfo> pc = new ArrayList<>();
        List<GameInfo> mobile = new ArrayList<>();
        List<GameInfo> recreation = new ArrayList<>();
        List<GameInfo> mentality = new ArrayList<>();
        List<GameInfo> literature = new ArrayList<>();

        // The stored list is JSON under the key "game_list". If parsing returns null, the check
        // below substitutes an empty list, so the dialog opens with no groups.
        String result = SPCommenUtils.getString("game_list", "");
        Gson gson = new Gson();
        Type type = new TypeToken<List<GameInfo>>(){}.getType();
        mGameInfos = gson.fromJson(result, type);
        if (mGameInfos == null) {
            mGameInfos = new ArrayList<>();
        }
        for (GameInfo gameInfo : mGameInfos) {
            // Any type other than the five listed is dropped and appears in no group.
            switch (gameInfo.getType()) {
                case "pc":
                    pc.add(gameInfo);
                    break;
                case "mobile":
                    mobile.add(gameInfo);
                    break;
                case "recreation":
                    recreation.add(gameInfo);
                    break;
                case "mentality":
                    mentality.add(gameInfo);
                    break;
                case "literature":
                    literature.add(gameInfo);
                    break;
            }
        }

        // Groups are appended in the fixed order pc, mobile, recreation, mentality, literature,
        // and each label is added only together with its non-empty group, which keeps both lists
        // aligned. For example, if only mobile and literature games exist, mGameKindList has two
        // entries and mGameKinds is ["手游", "文艺生活"].
        if (!pc.isEmpty()) {
            mGameKindList.add(pc);
            mGameKinds.add("端游");
        }

        if (!mobile.isEmpty()) {
            mGameKindList.add(mobile);
            mGameKinds.add("手游");
        }

        if (!recreation.isEmpty()) {
            mGameKindList.add(recreation);
            mGameKinds.add("娱乐");
        }

        if (!mentality.isEmpty()) {
            mGameKindList.add(mentality);
            mGameKinds.add("心理咨询");
        }

        if (!literature.isEmpty()) {
            mGameKindList.add(literature);
            mGameKinds.add("文艺生活");
        }
    }

    /**
     * Receives the chosen game's id and name before the dialog is dismissed.
     */
    public interface GameSelectListener {
        void selectGameId(int gameId, String gameName);
    }
}
