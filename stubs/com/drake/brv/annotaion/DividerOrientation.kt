// Stand-in for BRV (com.drake.brv.annotaion.DividerOrientation), which no registry serves: which lines a
// divider draws. Written from this app's callers.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Lines between rows. */
    HORIZONTAL,
    /** Lines between columns. */
    VERTICAL,
    /** Both. */
    GRID
}
