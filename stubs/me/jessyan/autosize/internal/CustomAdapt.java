// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize): a screen that gives its own
// design size, in dp, and whether it is the width or the height.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
