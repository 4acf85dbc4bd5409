// Stand-in for EasyFloat (com.lzf.easyfloat.enums.ShowPattern), which no registry serves: where a float shows.
// Written from this app's callers.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** In the window of the activity it was made for. */
    CURRENT_ACTIVITY,
    /** Over every screen of the app while the app is in the foreground. */
    FOREGROUND
}
