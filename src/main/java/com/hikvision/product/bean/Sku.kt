/*
 * Holds one SKU's price, stock text and cart selection; productName and model, and skuId and id,
 * each fall back on the other when empty.
 */
package com.hikvision.product.bean

class Sku {

    var productId = 0
    var price: Double = 0.0
    var stockDesc: String? = null
        get() {
            return if (null == field) {
                ""
            } else field
        }
    var proStockTip = ""
    var productSid = ""
    /**
     * Guards the productName and model cycle: while set, model's read of productName returns the
     * raw field, so both blank reads as empty.
     */
    @Transient
    private var resolvingName = false

    var productName = ""
        get() {
            if (field.isBlank() && !resolvingName) {
                resolvingName = true
                try {
                    return model
                } finally {
                    resolvingName = false
                }
            }
            return field
        }

    @Transient
    private var resolvingSkuId = false

    var skuId = 0
        get() {
            // Example: skuId 0 with id "42" reads 42; if id is blank too, the guarded cycle yields
            // "0", so 0.
            if (field == 0 && !resolvingSkuId) {
                resolvingSkuId = true
                try {
                    return id.toInt()
                } finally {
                    resolvingSkuId = false
                }
            }
            return field
        }

    var model = ""
        get() {
            return if (field.isBlank()) {
                productName
            } else field
        }

    var id = ""
        get() {
            if (field.isBlank()) {
                return skuId.toString()
            }
            return field
        }

    var cartItemType = 0
    var select: Boolean = false

}
