/*
 * Describes a product shown on a scene detail page; its string getters substitute an empty string
 * for null.
 */
package com.hikvision.security.support.bean

import app.ui.layout.concatTrimmed

class SceneDetailProduct(
    val price: Double,
    val dealerPrice: Double
) {

    var description: String? = null
        get() = field ?: ""

    var itemId: Int = 0

    private var itemSubTitle: String? = null
        get() = field ?: ""

    private var name: String? = null
        get() = field ?: ""

    var picUrl: String? = null
        get() = field ?: ""

    var title: String? = null
        get() = field ?: ""

    var model: String? = ""

    /**
     * Both private getters return "" for null, so concatTrimmed always receives non-null text.
     */
    fun getMainAndSubTitle(): String {
        return itemSubTitle.concatTrimmed(name)
    }
}
