/*
 * Renders the microphone seats of a game room and keeps their game readiness and speaking
 * indicators current. convert picks the seat look from boss, lock and mute flags, the avatar and
 * the player state. updateSeat records a user's state in stateMap, and refreshSeat reapplies those
 * recorded states when a new seat list replaces the old one. setUserTake takes audio volume
 * reports, marks the items that are speaking, and toggles the speaking icon on the row views that
 * are bound.
 */
package com.melvifen.by.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAParser;
import com.p.component_data.bean.GameStatusInfo;
import com.p.component_data.bean.MicroInfo;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.TextFontUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户上麦
 *
 */


public class GameMicAdapter extends BaseQuickAdapter<MicroInfo, BaseViewHolder> {
    // 禁麦透明度
    private float alpha = 0.2F;

    //非禁麦透明度
    private float noAlpha = 1F;

    private int chatType;
    /**
     * Maps a uid string to the last game state reported for it. Entries are never removed, so a
     * state survives a full seat list reload.
     */
    private Map<String, GameStatusInfo.PlayerState> stateMap;
    private SVGAParser svgaParser;
    private FragmentActivity mFragmentActivity;

    private int dataSum;

    /**
     * The activity is only stored. The SVGA parser is built on the application context.
     */
    public GameMicAdapter(int layoutResId, List<MicroInfo> data, FragmentActivity mFragmentActivity) {
        super(layoutResId, data);
        this.mFragmentActivity=mFragmentActivity;
        svgaParser = new SVGAParser(BanyouApplication.getInstance());
        stateMap = new HashMap<>();
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroInfo microInfo) {
        CircleImageView micImg = helper.getView(R.id.user_head);

        // These checks write the seat status back into the model. The lock check comes second, so
        // a boss seat that is also locked ends with status 2.
        if (microInfo.getBossLocation() == 1){
            microInfo.setSeatStatus(1);
        }

        if (microInfo.getLockMicrophone() == 1){
            microInfo.setSeatStatus(2);
        }

        // With the library's setGone, true means shown, so the mute icon appears only when the
        // microphone is closed.
        if (microInfo.getCloseMicrophone() == 1) {
            helper.setGone(R.id.mute_iv, true);
        } else {
            helper.setGone(R.id.mute_iv, false);
        }

        // Statuses 0 and 1 render the same way. A status other than 0, 1 or 2 leaves the name and
        // avatar as the recycled view last set them.
        switch (microInfo.getSeatStatus()) {
            case 0://没人
            case 1://有人
                helper.setText(R.id.user_name, TextUtils.isEmpty(microInfo.getNickname())
                        ? "" : microInfo.getNickname());
                helper.setTextColor(R.id.user_name, getIntColor(R.color.white));
                // Expects the colour string to hold at least two ';'-separated parts, used as the
                // two gradient stops, for example "a;b" gives stops a and b.
                if (!TextUtils.isEmpty(microInfo.getNickname()) &&!TextUtils.isEmpty(microInfo.getNicknameColor())){
                    String[] split = microInfo.getNicknameColor().split(";");
                    helper.setText(R.id.user_name, TextFontUtils.
                            getRadiusGradientSpan(TextUtils.isEmpty(microInfo.getNickname()) ? "" :
                                    microInfo.getNickname(), split[0], split[1]));
                }
                micImg.setImageResource(R.drawable.icon_empty_mic);
                micImg.setBorderColor(getIntColor(R.color.white));
                break;
            case 2://锁麦
                helper.setTextColor(R.id.user_name, getIntColor(R.color.white));

                if (!TextUtils.isEmpty(microInfo.getNickname()) &&!TextUtils.isEmpty(microInfo.getNicknameColor())){
                    String[] split = microInfo.getNicknameColor().split(";");
                    helper.setText(R.id.user_name, TextFontUtils.
                            getRadiusGradientSpan(TextUtils.isEmpty(microInfo.getNickname()) ? "" :
                                    microInfo.getNickname(), split[0], split[1]));
                }else {
                    helper.setText(R.id.user_name, TextUtils.isEmpty(microInfo.getNickname())
                            ? "" : microInfo.getNickname());
                }

                micImg.setImageResource(R.drawable.ic_close_mic_status);
                micImg.setBorderColor(getIntColor(R.color.c_33ffffff));
                break;
        }

        // Runs after the switch, so a present portrait replaces the empty or locked seat image and
        // sets a different border colour.
        if (!TextUtils.isEmpty(microInfo.getHeadPortrait())) {
            PicUtils.showPic(mContext, (ImageView) helper.getView(R.id.user_head), "" + microInfo.getHeadPortrait(), R.drawable.ic_default_face);
            micImg.setBorderColor(getIntColor(R.color.txt_ff));
        } else {
            micImg.setBorderColor(getIntColor(R.color.c_33ffffff));
        }

        ImageView gameReadyingIv = helper.getView(R.id.game_readying_iv);
        // The icon is reset to visible first because IDLE is the only state that hides it and the
        // view may be recycled.
        gameReadyingIv.setVisibility(View.VISIBLE);
        switch (microInfo.getPlayerState()) {
            case IDLE:
                gameReadyingIv.setVisibility(View.GONE);
                break;
            case JOIN:
                gameReadyingIv.setImageResource(R.drawable.icon_game_unready);
                break;
            case READY:
                gameReadyingIv.setImageResource(R.drawable.icon_game_ready);
                break;
            case PLAY:
                gameReadyingIv.setImageResource(R.drawable.icon_game_palying);
                break;
        }
    }

    /**
     * Stores the state before searching, so a user not currently on a seat still gets the state
     * once refreshSeat brings them in. Only the first row whose uid matches is updated and
     * redrawn.
     */
    public void updateSeat(String uid, GameStatusInfo.PlayerState playerState) {
        stateMap.put(uid, playerState);
        for (int i = 0; i < getData().size(); i++) {
            if (TextUtils.equals(uid, String.valueOf(getData().get(i).getUid()))) {
                getData().get(i).setPlayerState(playerState);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Changes the passed items in place, giving each one whose uid is in stateMap its recorded
     * state, then installs the list.
     */
    public void refreshSeat(List<MicroInfo> newData) {
        for (int i = 0; i < newData.size(); i++) {
            if (stateMap.containsKey(String.valueOf(newData.get(i).getUid()))) {
                newData.get(i).setPlayerState(stateMap.get(String.valueOf(newData.get(i).getUid())));
            }
        }

        setNewData(newData);
        notifyDataSetChanged();
    }

    public int getIntColor(int id) {
        return mContext.getResources().getColor(id);
    }

    /**
     * The playing flags of all items are cleared first, so a user absent from this report stops
     * counting as speaking. A user with a closed microphone is never marked as speaking. The
     * position counter always equals i.
     */
    public void setUserTake(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
        int position = 0;
        for (int i = 0; i < getData().size(); i++) {
            MicroInfo chatRoomMicInfo = (MicroInfo) getData().get(i);
            ((MicroInfo) getData().get(i)).setPlaying(false);
            for (TRTCCloudDef.TRTCVolumeInfo trtcVolumeInfo : userVolumes) {
                if (chatRoomMicInfo.getCloseMicrophone() == 1){
                    continue;
                }

                if (trtcVolumeInfo.userId.equals(chatRoomMicInfo.getUid() + "")) {
                    ((MicroInfo) getData().get(i)).setPlaying(true);
                    upDataUserTake(position);
                }
            }
            position++;
        }
        // A second pass hides the icon for every item left not playing, after all items have been
        // decided.
        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).isPlaying()) {
                upDataUserTakeStop(i);
            }
        }
    }

    /**
     * getViewByPosition returns null for rows that are not bound to a visible view, so off-screen
     * seats are skipped and left for convert.
     */
    public void upDataUserTake(int position) {
        //更新itemView中的speaking_iv图标可见即代表该用户正在说话
        ImageView iconAnim = (ImageView) getViewByPosition(position, R.id.user_speaking_iv);
        if (iconAnim != null && iconAnim.getVisibility() == View.GONE) {
            iconAnim.setVisibility(View.VISIBLE);
        }
    }

    public void upDataUserTakeStop(int position) {
        //更新itemView中的speaking_iv隐藏即代表该用户未在说话
        ImageView iconAnim = (ImageView) getViewByPosition(position, R.id.user_speaking_iv);
        if (iconAnim != null) {
            iconAnim.setVisibility(View.GONE);
        }
    }



}
