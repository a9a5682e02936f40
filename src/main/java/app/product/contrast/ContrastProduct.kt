/*
 * Adds a chosen SKU to the comparison list that ProductStore keeps for one user type, or passes an
 * item id to updateProduct and shows a removed toast.
 */
package app.product.contrast

import app.ui.callbacks.toast.ToastUtils
import com.hikvision.data.bean.product.ContrastProductBean
import product.store.ProductStore
import com.hikvision.product.bean.Sku

/**
 * desc   : 把商品加入对比单
 */

fun ProductStore.joinPk(
    pid: String,
    userType: String,
    reportParentId: String?,
    reportSource: String?,
    selectSku: Sku,
    proPrice: String,
    proId: String?
) {
    getProducts(userType).run {
        // An empty list accepts any product. After that, the first entry's parentId fixes the
        // category, and a different pid only shows a same-category toast and saves nothing.
        if (isNotEmpty() && pid != this[0].parentId) {
            ToastUtils.showToast("只能加入同类产品进行对比")
            return
        }
    }
    saveProduct(
        ContrastProductBean(
            selectSku.id.toLong(),
            selectSku.model,
            reportParentId, reportSource, pid, false, proId, proPrice, userType
        )
    )
    ToastUtils.showToast("成功加入对比单")
}

fun ProductStore.removePk(id: Long, userType: String) {
    updateProduct(id, userType)
    ToastUtils.showToast("该产品已移除")
}
