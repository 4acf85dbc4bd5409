// Stand-in for EasyFloat (com.lzf.easyfloat.enums.SidePattern): where a dragged float comes to rest.
// Written from this app's callers.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Where the finger leaves it. */
    DEFAULT,
    /** At the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
