// Stand-in for GuideView (com.binioter.guideview.Component), which no registry serves: a view shown next to
// the highlighted target of a Guide. getAnchor(): 1 left of the target, 2 above, 3 right of it, 4 below,
// 5 over it; getFitPosition(): 16 lines it up with the target's start, 32 centres it on the target, 48
// lines it up with the target's end. Written from this app's callers.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
