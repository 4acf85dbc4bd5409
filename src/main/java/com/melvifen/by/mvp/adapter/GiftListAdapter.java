/*
 * Feeds a list of InputAction entries to a classic ListView-style widget using the
 * chat_input_layout_gift cell. Each cell shows an icon, a content line and a title. The position
 * is the item id. A convertView handed back by the widget is reused instead of being inflated
 * again.
 */
package com.melvifen.by.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.p.component_data.bean.InputAction;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

import java.util.List;

public class GiftListAdapter extends BaseAdapter {
    private List<InputAction> baseActions;
    private Context context;

    public GiftListAdapter(Context context, List<InputAction> baseActions) {
        this.context = context;
        this.baseActions = baseActions;
    }

    @Override
    public int getCount() {
        // The list is used as given and not null-checked, so it must be non-null.
        return baseActions.size();
    }

    @Override
    public Object getItem(int position) {
        return baseActions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Inflates only when the widget has no view to recycle. Passing the parent with false uses
        // its layout params without attaching the view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_input_layout_gift, viewGroup, false);
        }
        InputAction action = baseActions.get(i);

        // A positive local resource id wins. Otherwise the action string is loaded as an image,
        // with ic_default_face as the fallback.
        if (action.getIconResId() > 0) {
            ((ImageView) convertView.findViewById(R.id.imageView))
                    .setImageResource(action.getIconResId());
        } else {
            PicUtils.showPic(context, ((ImageView) convertView.findViewById(R.id.imageView)), action.getAction(), R.drawable.ic_default_face);
        }

        // Empty content or title clears the TextView, so a reused cell does not keep the text
        // it last showed.
        ((TextView) convertView.findViewById(R.id.textView)).setText(action.getContent());
        ((TextView) convertView.findViewById(R.id.title)).setText(action.getTitle());

        return convertView;
    }
}
