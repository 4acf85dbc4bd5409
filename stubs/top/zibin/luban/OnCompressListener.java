// Stand-in for Luban's compression callback (top.zibin.luban).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    /** The compressed file of the index-th source. */
    void onSuccess(int index, File file);

    void onError(int index, Throwable e);
}
