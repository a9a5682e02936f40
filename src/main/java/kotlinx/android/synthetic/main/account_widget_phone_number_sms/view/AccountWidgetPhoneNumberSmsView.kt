// Kotlin synthetic views of layout account_widget_phone_number_sms (on a View), as the kotlin-android-extensions plugin provided them.
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.account_widget_phone_number_sms.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.security.support.R

private fun <T> View.find(id: Int): T = findViewById<View>(id) as T

val View.etPhone: EditText get() = find(R.id.etPhone)
val View.etSms: EditText get() = find(R.id.etSms)
val View.ivClearPhone: ImageView get() = find(R.id.ivClearPhone)
val View.ivClearSms: ImageView get() = find(R.id.ivClearSms)
val View.tvSendSms: TextView get() = find(R.id.tvSendSms)
