/*
 * Shows a program's title and explanation text in a centered dialog. A caller chains
 * with(context), setTitle and setContent, then calls showDialog, which shows the dialog and drops
 * the static reference. Two views close the dialog when tapped. The root view takes taps only so
 * that they do nothing.
 */
package com.melvifen.by.mvp.view.fragment.live.program;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.melvifen.by.R;

public class DialogProgramExplain extends NiceDialog {

    private Context mContext;
    /**
     * Target of the builder chain. showDialog nulls it after showing, so setTitle and setContent
     * return null until with() is called again.
     */
    private static DialogProgramExplain instance;

    public DialogProgramExplain() {
    }

    private DialogProgramExplain(Context context) {
        this.mContext = context;
    }

    public static DialogProgramExplain with(Context context) {
        instance = new DialogProgramExplain(context);
        return instance;
    }

    private String content;
    private String title;

    /**
     * Only stored here. The TextViews receive the value when convertView runs.
     */
    public DialogProgramExplain setTitle(String title) {
        this.title = title;
        return instance;
    }

    public DialogProgramExplain setContent(String content) {
        this.content = content;
        return instance;
    }

    public void showDialog(FragmentManager fragmentManager) {
        instance.setLayoutId(R.layout.dialog_program_explain)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogProgramExplain.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Closes the dialog exactly as iv_close does.
                        holder.getView(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MethodInfo.onClickEventEnter(v, DialogProgramExplain.class);
                                dismiss();
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // The listener only records the click. Attaching any listener makes the
                        // view clickable, so the tap is consumed here and does nothing.
                        holder.getView(R.id.rl_layout_root).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 避免点击跳出
                                MethodInfo.onClickEventEnter(v, DialogProgramExplain.class);
                                MethodInfo.onClickEventEnd();
                            }
                        });
                        // Both values are read at convert time. A null title or content shows as
                        // empty text, because TextView.setText treats null as empty.
                        TextView tv_explain = holder.getView(R.id.tv_explain);
                        tv_explain.setText(content);
                        TextView tv_program_name = holder.getView(R.id.tv_program_name);
                        tv_program_name.setText(title);

                    }
                })
                .setGravity(Gravity.CENTER)
                .setHeight(-1)
                .show(fragmentManager);
        // Clearing the static reference does not affect the shown dialog. The convert listener
        // reads content and title through its enclosing object, not through this field.
        instance = null;
    }
}
