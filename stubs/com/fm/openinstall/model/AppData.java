// Stand-in for OpenInstall's install data (com.fm.openinstall.model): the channel and the data
// that the link the app was installed from carried.
package com.fm.openinstall.model;

public class AppData {
    private final String mChannel;
    private final String mData;

    public AppData(String channel, String data) {
        mChannel = channel;
        mData = data;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getData() {
        return mData;
    }
}
