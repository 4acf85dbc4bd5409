// Stand-in for Unity's UnityPlayer (com.unity3d.player), the view that hosts the Unity engine. The engine is not
// rebuilt: this is a plain layout that keeps its activity and context as the engine's player does.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private Activity mActivity;
    private Context mContext;

    public UnityPlayer(Context context) {
        super(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
            currentActivity = mActivity;
        }
    }
}
