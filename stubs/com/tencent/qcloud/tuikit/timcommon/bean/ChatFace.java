// Stand-in for TIMCommon's ChatFace (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.bean): a sticker
// from the face panel. The stand-in's panel has only emoji, so no sticker is ever made.
package com.tencent.qcloud.tuikit.timcommon.bean;

public class ChatFace {
}
