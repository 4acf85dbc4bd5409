package com.melvifen.by.mvvm.bean

//购物首页 最热推荐 和 新品上市
class ShoppingHomeRecommendListBean {
    //热卖推荐
    val hotRecommendList = mutableListOf<ShoppingDressUpOrGiftBean>()

    //新品上线
    val newArrivalList = mutableListOf<ShoppingDressUpOrGiftBean>()
}
