// Kotlin synthetic views of layout item_product_order (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_product_order.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.security.support.R

private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val View.img_pic: ImageView get() = find(R.id.img_pic)
val View.txt_cash_tips: TextView get() = find(R.id.txt_cash_tips)
val View.txt_main_and_sub_title: TextView get() = find(R.id.txt_main_and_sub_title)
val View.txt_num: TextView get() = find(R.id.txt_num)
val View.txt_price: TextView get() = find(R.id.txt_price)
val View.txt_product_name: TextView get() = find(R.id.txt_product_name)
