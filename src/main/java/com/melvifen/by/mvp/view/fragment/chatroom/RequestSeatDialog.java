/*
 * Presents pending seat requests in a bottom dialog and lets the host accept, refuse or clear
 * them. with() stores a new object in the public static field. addListener sets the callback and
 * returns that stored object, and show() configures and displays it over the ordered map of
 * requests. Handling an item removes its entry from the shared map, redraws the list and reports
 * the choice to the callback. The dialog closes once the map is empty.
 */
package com.melvifen.by.mvp.view.fragment.chatroom;

import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.OrderMap;
import com.p.component_data.bean.CustomMessage;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.RequestSeatAdapter;

public class RequestSeatDialog extends NiceDialog {
    public static RequestSeatDialog instance = null;

    private Context mContext;
    /**
     * Must be set through addListener before any button is pressed, because the click handlers
     * call it directly.
     */
    private ResponseSeatCallback mResponseSeatCallback;
    public static RequestSeatDialog with(Context context) {
        return instance = new RequestSeatDialog(context);
    }

    private RequestSeatDialog(Context context) {
        mContext = context;
    }

    public RequestSeatDialog() {
    }

    public RequestSeatDialog addListener(ResponseSeatCallback callback){
        this.mResponseSeatCallback = callback;
        return instance;
    }

    public void show(FragmentManager manager,OrderMap<Integer, CustomMessage> messages) {
        instance
                .setLayoutId(R.layout.dialog_request_seat)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        RequestSeatAdapter requestSeatAdapter=new RequestSeatAdapter(mContext,messages);
                        RecyclerView rv= (RecyclerView) holder.getView(R.id.request_seta_rv);
                        rv.setAdapter(requestSeatAdapter);
                        rv.setLayoutManager(new LinearLayoutManager(mContext));
                        requestSeatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            // Adapter items are the map keys, and the message is then looked up in
                            // the map by that key.
                            Integer key = requestSeatAdapter.getItem(position);
                            CustomMessage customMessage = messages.get(key);
                            // Integer.parseInt throws NumberFormatException if the message's
                            // userId is not a decimal integer.
                            int userId = Integer.parseInt(customMessage.userId);
                            // Removal and redraw happen before the switch, so they run for any
                            // child view click; only the two button ids below reach the callback.
                            messages.remove(userId);
                            requestSeatAdapter.notifyDataSetChanged();
                            // Type 0 reports acceptance and type 1 reports refusal to the
                            // callback.
                            switch (view.getId()) {
                                case R.id.agree_apply://同意申请
                                    mResponseSeatCallback.response(userId,0,customMessage);
                                    break;
                                case R.id.disagree_apply:// 拒绝申请
                                    mResponseSeatCallback.response(userId,1,customMessage);
                                    break;
                            }
                            // Handling the last request closes the dialog by itself.
                            if(messages.isEmpty()){
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_clear, v -> {
                            // The callback does the clearing; the list is redrawn afterward so it
                            // shows whatever the callback changed.
                            mResponseSeatCallback.clear();
                            requestSeatAdapter.notifyDataSetChanged();
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setHeight(500)
                .show(manager);
    }

    public interface ResponseSeatCallback{
        void response(int accountId,int type,CustomMessage customMessage);
        void clear();
    }
}
