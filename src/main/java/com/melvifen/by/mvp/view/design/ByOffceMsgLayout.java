/*
 * A FrameLayout whose content is the layout_offce_msg layout. Each of the four constructors calls
 * initView, so the content exists whether the view is created from code or from XML.
 */
package com.melvifen.by.mvp.view.design;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.melvifen.by.R;

public class ByOffceMsgLayout  extends FrameLayout {
    public ByOffceMsgLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public ByOffceMsgLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ByOffceMsgLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Usable only on API 21 and above, where the four-argument FrameLayout constructor exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ByOffceMsgLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Passing this with attachToRoot set to true adds the inflated views as children of this
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_offce_msg,this,true);
    }
}
