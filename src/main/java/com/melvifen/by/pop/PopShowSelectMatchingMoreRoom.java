/*
 * A popup that inflates dialog_match_room_select_type_layout, binds its RecyclerView, and is shown
 * at explicit x and y coordinates with BOTTOM | CENTER gravity relative to an anchor.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

public class PopShowSelectMatchingMoreRoom extends BasePopupWindow {
    public PopShowSelectMatchingMoreRoom(Context context) {
        super(context);
        setContentView(R.layout.dialog_match_room_select_type_layout);
    }

    private RecyclerView mRecyclerView;

    @Override
    public void onViewCreated(View contentView) {
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);

        super.onViewCreated(contentView);
    }

    //----------------------------pop start-----------------------
    public int gravity = Gravity.BOTTOM | Gravity.CENTER;
    public boolean blur;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;

    private int marginWidth;
    private View triangleView;

    /**
     * Applies blur, gravity and the background color from R.color.transform_00 before the popup is
     * displayed at x, y.
     */
    public void show(int x, int y) {
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(x, y);
    }

    /**
     * Because call has an empty default body, implementers do not need to override it.
     */
    public interface CallHelloInterface {
        default void call() {
        }
    }

    //----------------------------pop end ---------------------
}
