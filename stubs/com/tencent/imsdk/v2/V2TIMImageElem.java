// Stand-in for Tencent IM's V2TIMImageElem (com.tencent.imsdk.v2): the local file of an image message.
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
