package com.hikvision.b2b.shop

import android.view.View
import app.router.navigate

/**
 * The header's menu image is the search icon: it opens the product search.
 */
object MenuClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        navigate("/b2b/search_b2b_product_activity")
    }
}
