/*
 * Turns live-room chat messages into colored one-line texts. convert picks a builder by message
 * type (mute, admin change, gift, kick or plain chat), and each builder joins names with fixed
 * phrases, then colors ranges by character offset. Every builder colors the sender's nickname by
 * gender; target names use txt_ffd, and gift text also gets txt_ff0737. The offsets depend on each
 * fixed phrase's exact length, including its "\b" separator characters, so changing a phrase means
 * recalculating its spans.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.p.component_base.base.MyBaseQuickAdapter;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.SilenceInfo;
import com.melvifen.by.R;

import java.util.List;

public class LiveMessageListAdapter extends MyBaseQuickAdapter<CustomMessage, BaseViewHolder> {

    private String userId;

    public LiveMessageListAdapter(Context context, List<CustomMessage> data) {
        super(context, R.layout.item_live_message, data);
        // Reads the user id once at construction from stored preferences under "cmi_user_id".
        userId = SPUserUtils.getString("cmi_user_id");
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMessage item) {
        SpannableString string;
        // SetAdmin and CancelAdmin share one builder, which checks mType again to choose its
        // phrase. Any type not listed falls through to a plain nickname-plus-text line.
        switch (item.mType) {
            case Beforbid:
                string = getSilenceMsg(item);
                break;
            case SetAdmin:
            case CancelAdmin:
                string = getAdmin(item);
                break;
            case LiveGift:
                string = getGiftMsg(item);
                break;
            case LiveUserOutRoom:
                string = getOutRoomMsg(item);
                break;
            default:
                string = getNormalMsg(item);
                break;
        }
        helper.setText(R.id.live_msg_content_new, string);
    }

    private int getColorForGender(String gender) {
        // Gender "2" maps to txt_fcd, and any other value, including null, maps to txt_cff;
        // TextUtils.equals accepts null.
        return TextUtils.equals(gender, "2") ?
                ContextCompat.getColor(mContext, R.color.txt_fcd) :
                ContextCompat.getColor(mContext, R.color.txt_cff);
    }

    private int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    private SpannableString getNormalMsg(CustomMessage message) {
        // Two "\b" characters separate the name from the text, and only the nickname range gets
        // the gender color.
        String content = message.nickname + "\b\b" + message.text;
        SpannableString string = new SpannableString(content);
        string.setSpan(new ForegroundColorSpan(getColorForGender(message.gender)), 0, message.nickname.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return string;
    }

    private SpannableString getSilenceMsg(CustomMessage message) {
        SilenceInfo silenceInfo = (SilenceInfo) message.data;
        String content;
        // A silenceTime of 0 yields the un-mute phrase, and any other value yields the mute
        // phrase.
        if (silenceInfo.silenceTime == 0)
            content = message.nickname + "\b对\b" + silenceInfo.silenceName + "\b取消了禁言";
        else
            content = message.nickname + "\b对\b" + silenceInfo.silenceName + "\b设置了禁言";
        int nameSize1 = message.nickname.length();
        int nameSize2 = silenceInfo.silenceName.length();
        SpannableString string = new SpannableString(content);
        string.setSpan(new ForegroundColorSpan(getColorForGender(message.gender)), 0, nameSize1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The connector "\b对\b" is three characters, so the target name runs from nameSize1+3 to
        // nameSize1+3+nameSize2. For example, nickname "Ann" and target "Bo" color indices 6 and
        // 7.
        string.setSpan(new ForegroundColorSpan(getColor(R.color.txt_ffd)), nameSize1 + 3, nameSize2 + nameSize1 + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return string;
    }

    private SpannableString getAdmin(CustomMessage message) {
        String content;
        if (message.mType == MsgType.SetAdmin) {
            content = message.nickname + "\b设置了\b" + message.processName + "\b为管理员";
        } else {
            content = message.nickname + "\b取消了\b" + message.processName + "\b的管理员身份";
        }
        SpannableString string = new SpannableString(content);
        int nameSize1 = message.nickname.length();
        int nameSize2 = message.processName.length();
        string.setSpan(new ForegroundColorSpan(getColorForGender(message.gender)), 0, nameSize1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Both admin connectors are five characters long, so the target name ends at
        // nameSize1+5+nameSize2. For example, names of 3 and 2 characters put that end at 10.
        string.setSpan(new ForegroundColorSpan(getColor(R.color.txt_ffd)), nameSize1 + 4, nameSize2 + nameSize1 + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return string;
    }

    private SpannableString getGiftMsg(CustomMessage message) {
        String content = message.nickname + "\b送给\b" + message.processName + "\b" + message.text;
        int nameSize1 = message.nickname.length();
        int nameSize2 = message.processName.length();
        SpannableString string = new SpannableString(content);
        string.setSpan(new ForegroundColorSpan(getColorForGender(message.gender)), 0, nameSize1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // With the four-character connector "\b送给\b", the target name ends at
        // nameSize1+4+nameSize2. After one more "\b", the gift text starts at
        // nameSize1+nameSize2+5 and is colored to the end; for example, lengths 3 and 2 give 9 and
        // 10.
        string.setSpan(new ForegroundColorSpan(getColor(R.color.txt_ffd)), nameSize1 + 3, nameSize2 + nameSize1 + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(new ForegroundColorSpan(getColor(R.color.txt_ff0737)), nameSize2 + nameSize1 + 5, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return string;
    }

    private SpannableString getOutRoomMsg(CustomMessage message) {
        String content = message.nickname + "\b已将\b" + message.processName + "\b踢出聊天室，拜谢各位稳定聊天室良好氛围";
        int nameSize1 = message.nickname.length();
        int nameSize2 = message.processName.length();
        SpannableString string = new SpannableString(content);
        string.setSpan(new ForegroundColorSpan(getColorForGender(message.gender)), 0, nameSize1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Uses the same four-character connector layout as the gift message, and the closing
        // phrase after the target name stays uncolored.
        string.setSpan(new ForegroundColorSpan(getColor(R.color.txt_ffd)), nameSize1 + 3, nameSize2 + nameSize1 + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return string;
    }
}
