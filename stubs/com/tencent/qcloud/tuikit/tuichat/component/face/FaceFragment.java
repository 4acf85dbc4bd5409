// Stand-in for TUIChat's FaceFragment (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.component.face): the
// face panel under an input. No sticker art ships with the stand-in, so it offers the Unicode emoji, with delete
// and send keys.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;

import java.util.ArrayList;
import java.util.List;

public class FaceFragment extends BaseInputFragment {
    /** The Emoticons block of Unicode: U+1F600 to U+1F64F. */
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int LAST_EMOJI = 0x1F64F;

    private OnFaceInputListener listener;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public void setListener(OnFaceInputListener listener) {
        this.listener = listener;
    }

    /** The panel's height in px, or a LayoutParams constant. */
    public void setHeight(int height) {
        this.height = height;
        if (getView() != null) {
            getView().getLayoutParams().height = height;
            getView().requestLayout();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout panel = new LinearLayout(inflater.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        List<String> emoji = new ArrayList<>();
        for (int cp = FIRST_EMOJI; cp <= LAST_EMOJI; cp++) {
            emoji.add(new String(Character.toChars(cp)));
        }
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, emoji) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView cell = (TextView) super.getView(position, convertView, parent);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onEmojiClicked(emoji.get(position));
            }
        });
        panel.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(200)));
        LinearLayout keys = new LinearLayout(inflater.getContext());
        keys.setGravity(Gravity.END);
        keys.addView(key("⌫", v -> {
            if (listener != null) {
                listener.onDeleteClicked();
            }
        }));
        keys.addView(key("发送", v -> {
            if (listener != null) {
                listener.onSendClicked();
            }
        }));
        panel.addView(keys);
        return panel;
    }

    private TextView key(String text, View.OnClickListener click) {
        TextView key = new TextView(requireContext());
        int pad = ScreenUtil.getPxByDp(12);
        key.setPadding(pad, pad / 2, pad, pad / 2);
        key.setText(text);
        key.setTextColor(Color.WHITE);
        key.setBackgroundColor(Color.rgb(0x3d, 0x7e, 0xff));
        key.setOnClickListener(click);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
        key.setLayoutParams(lp);
        return key;
    }
}
