/*
 * Function object that resolves the label_color color state list from the activity;
 * ContextCompat's result is nullable, hence the ColorStateList? type.
 */
package product.comment.ui

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.hikvision.product.R
import com.hikvision.product.comment.CommentListActivity

class LabelColorInit(val activity: CommentListActivity) : () -> ColorStateList? {

    override fun invoke(): ColorStateList? = ContextCompat.getColorStateList(activity, R.color.label_color)
}
