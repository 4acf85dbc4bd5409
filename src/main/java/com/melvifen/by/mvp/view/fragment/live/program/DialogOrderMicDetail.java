/*
 * Shows a list of MicroInfo entries in a vertical RecyclerView inside a bottom-anchored dialog. A
 * caller builds it with with(context), passes the list with setMics and then calls showDialog. The
 * list is read only when the dialog's view is converted, so setMics must be called before
 * showDialog. The static instance field links the builder calls, and onDestroy clears it along
 * with the context.
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_data.bean.MicroInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.OrderMicDetailAdapter;

import java.util.List;

public class DialogOrderMicDetail extends NiceDialog {

    /**
     * Most recently built dialog. with() overwrites it, and setMics and showDialog act on it
     * rather than on this.
     */
    private static DialogOrderMicDetail instance;
    private Context mContext;
    private RecyclerView recyclerView;
    private OrderMicDetailAdapter orderMicDetailAdapter;
    private List<MicroInfo> microInfos;

    public static DialogOrderMicDetail with(Context context) {
        instance = new DialogOrderMicDetail(context);
        return instance;
    }

    /**
     * Returns the static instance, not this. A chain therefore reaches this object only while no
     * later with() call has replaced it.
     */
    public DialogOrderMicDetail setMics(List<MicroInfo> microInfos) {
        this.microInfos = microInfos;
        return instance;
    }


    private DialogOrderMicDetail(Context context) {
        this.mContext = context;
    }

    /**
     * Fragments need a public no-arg constructor to be re-created. A dialog made this way has a
     * null context and a null list.
     */
    public DialogOrderMicDetail() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops the destruction of an older dialog from clearing a newer one
        // that a later with() call stored.
        if (instance == this) {
            instance = null;
        }
        mContext = null;
    }

    public void showDialog(FragmentManager fragmentManager) {
        instance.setLayoutId(R.layout.dialog_order_mic_detail)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        holder.getView(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogOrderMicDetail.class);
                                dialog.dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // The adapter is rebuilt each time the view is converted, over whatever
                        // list setMics last stored, with mContext as its context.
                        recyclerView = holder.getView(R.id.recyclerView);
                        orderMicDetailAdapter = new OrderMicDetailAdapter(mContext, microInfos);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(orderMicDetailAdapter);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(530)
                .show(fragmentManager);
    }
}
