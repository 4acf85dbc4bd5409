/*
 * Serves as a base for BoxDialog-styled dialogs placed at the top, center or bottom of the screen.
 * A subclass supplies a layout id and binds its views in convertView. onCreate inflates that
 * layout, hands it to convertView through a ViewHolder, then sets gravity from locationView and
 * makes the window full width with content height. Placement comes from the constructor; the
 * cancel flags come from the overridden setters.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public abstract class CustDialog extends Dialog {
    /**
     * Stays CENTER when the View-taking constructor is used, since only the other constructor sets
     * it.
     */
    private LocationView locationView = LocationView.CENTER;
    public enum LocationView{
        CENTER,TOP,BOTTOM
    }
    protected int layoutId;
    /**
     * A View passed to the first constructor is replaced in onCreate by the newly inflated layout.
     */
    private View view;
    private boolean isCancelable = true;
    private boolean isCanceledOnTouchOutside = true;

    public CustDialog(@NonNull Context context, View view) {
        super(context, R.style.BoxDialog);
        this.view = view;
    }

    public CustDialog(@NonNull Context context, LocationView locationView) {
        super(context, R.style.BoxDialog);
        this.locationView = locationView;
    }

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, Dialog dialog);

    @Override
    public void setCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.isCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = intLayoutId();
        // Inflated with no parent, so the root's own layout params come from setContentView and
        // the window, not from a container.
        this.view = XMLParseInstrumentation.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
        // If inflation yields null, no content, binding, gravity or size is applied.
        if (view != null) {
            setContentView(view);
            // convertView runs after setContentView, so the views reached through the holder
            // already belong to the dialog window.
            convertView(ViewHolder.create(view), this);
            setCancelable(isCancelable);
            setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            Window window = getWindow();
            switch (locationView){
                case BOTTOM:
                    window.setGravity(Gravity.BOTTOM);
                    break;
                case TOP:
                    window.setGravity(Gravity.TOP);
                    break;
                case CENTER:
                    window.setGravity(Gravity.CENTER);
                    break;
                default:
                    break;
            }

            // Width and height are set after gravity, so a TOP or BOTTOM dialog spans the full
            // screen width and is as tall as its content.
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }
}
