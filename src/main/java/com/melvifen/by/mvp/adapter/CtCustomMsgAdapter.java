/*
 * Turns chat-room custom messages into rows of item_ct_msg. convert first hides the two optional
 * sub-layouts, then switches on the message's mType to decide which sub-layout shows and which
 * builder produces the styled text. Each builder joins fixed Chinese fragments with \b characters
 * around names and places ForegroundColorSpans at offsets computed from those fragment lengths.
 * Changing a fragment therefore means changing its offsets. Colors come either from the sender's
 * gender through getColorForGender or from fixed color resources.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.SilenceInfo;
import com.melvifen.by.R;

import java.util.List;

public class CtCustomMsgAdapter extends MyBaseQuickAdapter<CustomMessage, BaseViewHolder> {
    private String userId;
    /**
     * Room id shown by the greeting line, fixed for the life of the adapter.
     */
    private int roomid;
    public CtCustomMsgAdapter(Context context, List<CustomMessage> data, int roomid) {
        super(context, R.layout.item_ct_msg, data);
        this.roomid = roomid;
        // Read once from SPUserUtils at construction, so a later change to the stored value is not
        // seen by this adapter.
        userId = SPUserUtils.getString("cmi_user_id");
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomMessage item) {
        // In BaseViewHolder, setGone with false hides a view and true shows it. Both sub-layouts
        // start hidden because reused rows may still show a previous message's layout.
        helper.setGone(R.id.layout_enter_room, false);
        helper.setGone(R.id.layout_chat_info, false);
        switch (item.mType) {
            case Greeting:
                helper.setText(R.id.live_msg_content_new, getGreeting(item));
                break;
            case Beforbid:
                helper.setText(R.id.live_msg_content_new, getSilenceMsg(item));
                break;
            // Both admin types share one builder, which checks mType itself to choose between the
            // set and cancel wording.
            case CancelAdmin:
            case SetAdmin:
                helper.setText(R.id.live_msg_content_new, getAdmin(item));
                break;
            // Gift rows show the sender's name, followed by "：", in the chat-info layout, with the
            // gift sentence as content.
            case CtGift:
                helper.setText(R.id.live_msg_content_new, getGiftMsg(item));
                helper.setGone(R.id.layout_chat_info, true);
                helper.setText(R.id.user_name, item.nickname + "：");
                break;
            case CtUserOutRoom:
                helper.setText(R.id.live_msg_content_new, getOutRoomMsg(item));
                break;
            case CtJoinRoom:
                helper.setGone(R.id.layout_enter_room, true);
                break;
            // Any type not listed is treated as a plain chat line: its raw text goes into the
            // content view and the sender's name into the chat-info layout.
            default:
                Log.e("hello", item.toString());
                helper.setGone(R.id.layout_chat_info, true);
                helper.setText(R.id.live_msg_content_new, item.text);
                helper.setText(R.id.user_name, item.nickname + "：");
                break;
        }
    }

    /**
     * "聊天室id:" is six characters, so the room id starts at index 6. For room 1024 the span covers
     * indexes 6 to 10 and is colored by the message's gender.
     */
    private SpannableString getGreeting(CustomMessage item) {
        String id = String.valueOf(roomid);
        String text = "聊天室id:" + id + "\b" + item.text;
        SpannableString ss1 = new SpannableString(text);
        ss1.setSpan(new ForegroundColorSpan(getColorForGender(item.gender)), 6, 6 + id.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    /**
     * A gender string of exactly "2" selects txt_fcd. Any other value, including null, selects
     * txt_cff.
     */
    private int getColorForGender(String sex) {
        return TextUtils.equals(sex, "2") ? ContextCompat.getColor(mContext, R.color.txt_fcd) : ContextCompat.getColor(mContext, R.color.txt_cff);
    }

    private int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    /**
     * After the nickname come \b, 已, 将 and \b, four characters, so processName starts at length +
     * 4. For "Tom" kicking "Ann", the first span covers 0 to 3 and the second covers 7 to 10 in
     * txt_ffd.
     */
    private SpannableString getOutRoomMsg(CustomMessage item) {
        String text = item.nickname + "\b已将\b" + item.processName + "\b踢出聊天室，拜谢各位稳定聊天室良好氛围";
        int length = item.nickname.length();
        int nameLength = item.processName.length();
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(getColorForGender(item.gender)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getColor(R.color.txt_ffd)), length + 1 + 3, length + nameLength + 1 + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * "送给\b" is three characters, so processName occupies 3 to len + 3 and is colored yellow. For
     * "Ann" that is 3 to 6, followed by \b, the gift count, "个" and the gift text.
     */
    private SpannableString getGiftMsg(CustomMessage item) {
        Log.e("CustomMessage", item.toString());
        String text = "送给\b" + item.processName + "\b" + item.getGiftCount() + "个" + item.text;
        int len = item.processName.length();
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(getColor(R.color.yellow)), 3, len + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Puts the nickname, two \b separators and the text together, tinting only the nickname (0 to
     * its length) by gender.
     */
    private SpannableString getNormalMsg(CustomMessage item) {
        SpannableString ss = new SpannableString(item.nickname + "\b\b" + item.text);
        ss.setSpan(new ForegroundColorSpan(getColorForGender(item.gender)), 0, item.nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * item.data must be a SilenceInfo for silence messages, or the cast throws ClassCastException.
     * A silenceTime of 0 picks the "取消了禁言" wording and any other value picks "设置了禁言".
     */
    private SpannableString getSilenceMsg(CustomMessage item) {
        SilenceInfo silenceInfo = (SilenceInfo) item.data;
        String text = silenceInfo.silenceTime == 0 ? item.nickname + "\b对\b" + silenceInfo.silenceName + "\b取消了禁言" :
                item.nickname + "\b对\b" + silenceInfo.silenceName + "\b设置了禁言";
        int len = item.nickname.length();
        int silenceNamelen = silenceInfo.silenceName.length();
        SpannableString ss = new SpannableString(text);
        // The nickname plus "\b对\b" is len + 3 characters, so silenceName is colored from len + 3.
        // For "Tom" silencing "Ann" that is 6 to 9.
        ss.setSpan(new ForegroundColorSpan(getColor(R.color.yellow)), len + 3, len + silenceNamelen + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * "\b设置了\b" and "\b取消了\b" are both five characters, so processName starts at nameLen + 5 in
     * either wording. The second span starts one character earlier, at the separator, and ends
     * with the name: for "Tom" and "Ann" it covers 7 to 11.
     */
    private SpannableString getAdmin(CustomMessage item) {
        String text = item.mType == MsgType.SetAdmin ? item.nickname + "\b设置了\b" + item.processName + "\b为管理员"
                : item.nickname + "\b取消了\b" + item.processName + "\b的管理员身份";
        SpannableString ss = new SpannableString(text);
        int nameLen = item.nickname.length();
        int lennn = item.processName.length();
        ss.setSpan(new ForegroundColorSpan(getColorForGender(item.gender)), 0, nameLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getColor(R.color.txt_ffd)), nameLen + 4, nameLen + 5 + lennn, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
