/*
 * Builds and shows a dialog asking to confirm a change to a member's room-admin role, with their
 * avatar, nickname and a label for the chosen status. Callers get an instance from with, chain the
 * setters, call initDialog, then call show; show does nothing if initDialog was never called. The
 * view-building listener and its click handlers read the fields only when they run, so values set
 * after initDialog still appear if they are set before the view is built. Confirm passes the
 * stored status back through ConfirmCallback, and cancel calls the callback's other method.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.utils.PicUtils;

/**
 * description: 设置管理确认弹窗
 */
public class RoomAdminConfirmDialog {


    /**
     * Status codes matched by the switch in initDialog; each picks one fixed label for content_tv,
     * and any other value falls to default and leaves that view as laid out.
     */
    public final static int ROOM_ADMIN_STATUS_SET_SUPER_ADMIN = 0;
    public final static int ROOM_ADMIN_STATUS_SET_ADMIN = 1;
    public final static int ROOM_ADMIN_STATUS_CANCEL_ADMIN = 2;

    private Context mContext;
    private int roomAdminStatus;
    private NiceDialog mNiceDialog;
    private String content;
    private ConfirmCallback mConfirmCallback;
    private String imgUrl;
    private int mTitleVisibility;
    private String mCancel;
    private String mConfirm;
    private String nikeName;
    /**
     * Returned by each chained setter so calls can be strung together on one instance.
     */
    private final RoomAdminConfirmDialog instance = this;


    /**
     * Returns null when context is null, so a chain written directly on the result needs a
     * non-null context.
     */
    public static RoomAdminConfirmDialog with(Context context, String imgUrl){
        if(context != null){
            return new RoomAdminConfirmDialog(context, imgUrl);
        }
        return null;
    }
    public RoomAdminConfirmDialog setConfirmCallback(ConfirmCallback confirmCallback){
        this.mConfirmCallback = confirmCallback;
        return instance;


    }


    private RoomAdminConfirmDialog(Context context, String imgUrl){
        this.imgUrl = imgUrl;
        mContext=context;

    }
    public RoomAdminConfirmDialog initDialog(){
        // Reuses an existing NiceDialog, so calling initDialog again only replaces its layout,
        // listener and size on the same dialog.
        if (mNiceDialog == null){
            mNiceDialog = NiceDialog.init();

        }
        mNiceDialog.setLayoutId(R.layout.dialog_room_admin_confirm)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {




                        holder.setText(R.id.nike_name_tv,nikeName);


                        switch (roomAdminStatus){
                            case 2:
                                holder.setText(R.id.content_tv, "取消管理");
                                holder.setTextColor(R.id.content_tv, ContextCompat.getColor(mContext, R.color.c_111111));
                                break;
                            case 1:
                                holder.setText(R.id.content_tv, "降为管理");
                                holder.setTextColor(R.id.content_tv, ContextCompat.getColor(mContext, R.color.c_111111));
                                break;
                            case 0:
                                holder.setText(R.id.content_tv, "升级超管");
                                holder.setTextColor(R.id.content_tv, ContextCompat.getColor(mContext, R.color.c_111111));
                                break;
                            default:
                                break;
                        }


                        // A null or empty custom label falls back to the default text, because
                        // TextUtils.isEmpty treats both the same way.
                        holder.setText(R.id.dialog_cancel, TextUtils.isEmpty(mCancel)?"取消":mCancel);
                        holder.setText(R.id.dialog_confirm,TextUtils.isEmpty(mConfirm)?"确定":mConfirm);

                        //头像
                        ImageView hear_img_view = holder.getView(R.id.head_img_iv);
                        PicUtils.showPicWithCircle(hear_img_view, imgUrl);

                        // The dialog closes only when a callback is set; without one, neither
                        // button closes it. roomAdminStatus is read at click time, so a status of
                        // 1 set before the click reaches confirm(1).
                        holder.setOnClickListener(R.id.dialog_confirm, v -> {
                            if (mConfirmCallback != null){
                                mConfirmCallback.confirm(roomAdminStatus);
                                dialog.dismiss();
                            }

                        });

                        holder.setOnClickListener(R.id.dialog_cancel, v -> {
                            if (mConfirmCallback != null){
                                mConfirmCallback.cancel();
                                dialog.dismiss();
                            }
                        });
                    }
                }) //构造布局
                .setWidth(276)
                .setHeight(191);
        return instance;
    }
    public RoomAdminConfirmDialog setRoomAdminStatus(int roomAdminStatus){
        this.roomAdminStatus = roomAdminStatus;
        return instance;
    }

    public RoomAdminConfirmDialog setNikeName(String nikeName){
        this.nikeName = nikeName;
        return instance;
    }
    public RoomAdminConfirmDialog setTitleVisibility(int titleVisibility){
        this.mTitleVisibility = titleVisibility;
        return instance;
    }
    public RoomAdminConfirmDialog setContent(String content){
        this.content = content;
        return instance;
    }
    public RoomAdminConfirmDialog setCancelText(String text){
        this.mCancel = text;
        return instance;
    }
    public RoomAdminConfirmDialog setConfirmText(String text){
        this.mConfirm = text;
        return instance;
    }
    public void show(FragmentManager fragmentManager){
        if(mNiceDialog!=null){
            mNiceDialog.show(fragmentManager);
        }
    }



    /**
     * Implemented by the caller to act on the user's choice; confirm receives the same status code
     * the dialog was given through setRoomAdminStatus.
     */
    public interface ConfirmCallback {

        void confirm(int roomAdminStatus);

        void cancel();
    }

}
