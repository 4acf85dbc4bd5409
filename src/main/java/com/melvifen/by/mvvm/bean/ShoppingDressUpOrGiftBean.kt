package com.melvifen.by.mvvm.bean

import java.io.Serializable

//服饰 和 普通礼物bean
class ShoppingDressUpOrGiftBean : Serializable {
    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field changes the
     * computed one and older serialized instances fail to load. Only status and isChecked are
     * writable by callers.
     */
    var id: Long = 0
        private set

    //服饰 是否上下架 1 上架 2 下架
    var status = 0

    //礼物类型 1 普通礼物 3 贵族座驾相关 4全平台炫酷礼物
    var propType = 0
        private set
    var nobleLevel = 0
        private set

    //1 等级礼物
    var obtainMethod = 0
        private set

    //1礼物 2 面饰 3公屏头像框 4聊天框 5贵族座驾
    var versionType = 0
        private set
    var propId: Long = 0
        private set
    var propPrice = 0.0
        private set

    //是否热卖
    var isHot = 0
        private set
    var price = 0.0
        private set
    var duration = 0
        private set
    var dressUpNow = 0
        private set
    var propCount = 0
        private set

    //是否被选中
    var isChecked = false
    val propName: String = ""
    val propUrl: String = ""
    val obtainMethodIcon: String = ""

    //描述内容
    val description: String = ""
    val activeUrl: String = ""

    //0 有 1 普通 2无
    val propEffect: String = ""
    val leftSpecialEffectsUrl: String = ""
    val specialEffectsUrl: String = ""

    //节日活动礼物图标
    val propImage: String = ""
    val startTime: String = ""
    val endTime: String = ""

    //角标
    val mark: String = ""
    var shopCurrencyType = 0
        private set
    var vipLevel = 0
        private set
}
