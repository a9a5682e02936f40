/*
 * Creates a new SaveDialog for the preview activity each time it is invoked, with nothing cached.
 */
package app.product.detail.wiring

import com.hikvision.product.detail.PreviewPicActivity

class SaveDialogProvider(
    private val activity: PreviewPicActivity
) : Function0<PreviewPicActivity.SaveDialog> {

    override fun invoke(): PreviewPicActivity.SaveDialog {
        return PreviewPicActivity.SaveDialog(activity)
    }
}
