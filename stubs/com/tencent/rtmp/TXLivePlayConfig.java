// Stand-in for Tencent LiteAV's TXLivePlayConfig (com.tencent.rtmp): the live player's settings; the app sets none.
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
