/*
 * A popup offering copy and delete that reports the chosen action through LiveData, 0 for copy and
 * 1 for delete, and then dismisses. setType hides the copy button and its divider for any type
 * other than 1, leaving delete in place.
 */
package com.melvifen.by.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;

import razerdp.basepopup.BasePopupWindow;

public class PopCopyAndDel extends BasePopupWindow {

    public boolean blur;
    public int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    public GravityMode gravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private MutableLiveData<Integer> mAction = new MutableLiveData<>();
    private int type=1;//1复制+删除 其他只有删除
    /**
     * Root of the inflated content, kept so setType can toggle child views after creation.
     */
    private View view;

    public PopCopyAndDel(Context context) {
        super(context);
        setContentView(R.layout.pop_copy_del);
    }

    public GravityMode getGravityMode() {
        return gravityMode;
    }

    public int getType() {
        return type;
    }

    /**
     * Must run after onViewCreated, since view is assigned there.
     */
    public void setType(int type) {
        this.type = type;
        // Type 1 shows copy together with the view1 divider; any other value hides both.
        view.findViewById(R.id.tv_copy).setVisibility(type==1?View.VISIBLE:View.GONE);
        view.findViewById(R.id.view1).setVisibility(type==1?View.VISIBLE:View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        this.view=contentView;
        TextView tv_copy = contentView.findViewById(R.id.tv_copy);
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PopCopyAndDel.class);
                mAction.setValue(0);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        TextView tv_del = contentView.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, PopCopyAndDel.class);
                // Delete posts 1, distinct from copy's 0, so an observer can branch on the value.
                mAction.setValue(1);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });

        super.onViewCreated(contentView);
    }

    public MutableLiveData<Integer> getAction() {
        return mAction;
    }

    public void show(View anchor) {
        setBlurBackgroundEnable(blur);
        setPopupGravity(gravityMode, gravity);
        setBackgroundColor(getContext().getResources().getColor(R.color.transform_00));
        showPopupWindow(anchor);
    }
}
