package ui.dialog

import android.app.Dialog
import android.content.Context

/**
 * 代金券选择弹窗，内容由调用方设置
 */
class VoucherDialog(context: Context) : Dialog(context)
