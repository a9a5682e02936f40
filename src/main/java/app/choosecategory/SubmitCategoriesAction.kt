/*
 * Collects the chosen labels from the view model and returns them to the caller as a RESULT_OK
 * intent extra under category_label. It then finishes the activity.
 */
package app.choosecategory

import android.app.Activity
import android.content.Intent
import com.hikvision.ugc.choosecategory.ChooseCategoryActivity

/**
 *    function: 提交所选标签并关闭页面
 */
class SubmitCategoriesAction(private val activity: ChooseCategoryActivity) {
    suspend operator fun invoke() {
        Intent().apply {
            val resultList = activity.vm.collectSelectedLabels()
            activity.setResult(Activity.RESULT_OK, putParcelableArrayListExtra("category_label", resultList))
            activity.finish()
        }

    }
}
