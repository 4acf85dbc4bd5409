// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener), which no registry
// serves: told the chosen option when the picker is confirmed. Written from this app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** options1 is the index of the chosen item; the callers use one column, so options2 and 3 are 0. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
