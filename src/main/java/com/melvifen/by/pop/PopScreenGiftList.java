/*
 * Presents a two-row gift filter, status 0 for all gifts and status 1 for the other row, as a
 * popup anchored to a view and built from a Fragment. A click reports the status to the caller's
 * PopScreenGiftInterface, moves the check mark and dismisses. setStatus lets the caller mark the
 * current choice beforehand. Placement depends on Utils.isSimulator(): when true,
 * BOTTOM|CENTER_HORIZONTAL; otherwise the gravity field plus a 30 dp top margin on the root
 * layout.
 */
package com.melvifen.by.pop;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.utils.ScreenUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.Utils;

import razerdp.basepopup.BasePopupWindow;

public class PopScreenGiftList extends BasePopupWindow implements View.OnClickListener {
    public int gravity = Gravity.CENTER_HORIZONTAL;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    public boolean blur;

    private TextView allGift;
    /**
     * 0 marks the all-gifts row; any nonzero value puts the check on the other row.
     */
    public int status;
    private TextView moreBigGift;
    private ImageView allCheckedIv;
    private LinearLayout llRoot;
    private ImageView moreBigCheckedIv;
    private PopScreenGiftInterface popScreenGiftInterface;

    public interface PopScreenGiftInterface {
        default void currSelectStatus(int status){}
    }
    public void setPopScreenGiftInterface(PopScreenGiftInterface popScreenGiftInterface) {
        this.popScreenGiftInterface = popScreenGiftInterface;
    }

    /**
     * Writes to the check-mark views, so it must come after onViewCreated has bound them.
     */
    public void setStatus(int status) {
        this.status = status;
        moreBigCheckedIv.setVisibility(status!=0?View.VISIBLE:View.GONE);
        allCheckedIv.setVisibility(status!=0?View.GONE:View.VISIBLE);
    }

    public PopScreenGiftList(Fragment fragment) {
        super(fragment);
        setContentView(R.layout.pop_screen_gift_list);
    }

    @Override
    public void onViewCreated(View contentView) {
        allGift = contentView.findViewById(R.id.all_gift_tv);
        moreBigGift = contentView.findViewById(R.id.more_big_tv);
        allCheckedIv = contentView.findViewById(R.id.all_checked_iv);
        moreBigCheckedIv = contentView.findViewById(R.id.more_big_checked_iv);

        // The margin is added only when Utils.isSimulator() is false, which is also when show()
        // uses the plain gravity field.
        if (!Utils.isSimulator()){
            llRoot = findViewById(R.id.ll_root);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)llRoot.getLayoutParams();
            layoutParams.setMargins(0,  ScreenUtil.getPxByDp(getContext(),30) , 0, 0);
            llRoot.setLayoutParams(layoutParams);
        }

        allGift.setOnClickListener(this);
        moreBigGift.setOnClickListener(this);

        super.onViewCreated(contentView);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, PopScreenGiftList.class);
        // With no listener a click neither reports nor dismisses, but the end call still runs so
        // the MethodInfo pair stays balanced.
        if(popScreenGiftInterface == null){
            MethodInfo.onClickEventEnd();
            return;
        }
        // The listener is told before the check marks move; the status field changes only through
        // setStatus, not here.
        switch (v.getId()) {
            case R.id.all_gift_tv:
                popScreenGiftInterface.currSelectStatus(0);
                allCheckedIv.setVisibility(View.VISIBLE);
                moreBigCheckedIv.setVisibility(View.GONE);
                break;
            case R.id.more_big_tv:
                popScreenGiftInterface.currSelectStatus(1);
                allCheckedIv.setVisibility(View.GONE);
                moreBigCheckedIv.setVisibility(View.VISIBLE);
                break;
        }
        // Reached for any click once a listener is set, including ids outside the two cases.
        dismiss();
        MethodInfo.onClickEventEnd();
    }

    public void show(View view) {
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, Utils.isSimulator()? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL:gravity);
        setBackgroundColor(ContextCompat.getColor(BanyouApplication.getInstance(),R.color.transform_00));
        showPopupWindow(view);
    }
}
