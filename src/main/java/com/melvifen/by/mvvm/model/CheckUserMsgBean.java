package com.melvifen.by.mvvm.model;

import com.p.component_data.bean.BaseData;

/**
 * Answer of user/checkUserMessagePermission: code 0 allows the private message, any other code
 * comes with the reason in msg.
 */
public class CheckUserMsgBean extends BaseData {
}
