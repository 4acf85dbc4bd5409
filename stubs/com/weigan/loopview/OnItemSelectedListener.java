// Stand-in for LoopView (com.weigan.loopview.OnItemSelectedListener), which no registry serves: told the
// index of the item the wheel stops on. Written from this app's callers.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
