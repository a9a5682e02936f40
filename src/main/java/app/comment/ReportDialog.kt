/*
 * A bottom dialog with an option button, a report-or-delete button and a list of report reasons;
 * reportType, fixed at construction, decides which of these behave in which way. onCreate inflates
 * the layout, makes the window fill the screen anchored at the bottom, and prepares the reasons.
 * open then shows the dialog and stores the ids and flags that onClick later reads. Choosing a
 * reason sends a report through UgcApi and ignores the reply, while a delete goes through
 * DeleteCallback, which calls back into listener. Both network actions first check
 * AccountManager.isLoggedIn and otherwise route to SMS login.
 */
package app.comment

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ugc.api.UgcApi
import ugc.post.toolbar.PostActionCallback
import app.account.AccountManager
import app.auth.LoginRouter
import app.net.rx.RxSchedulers
import app.ui.callbacks.toast.ToastUtils
import app.ui.view.setVisibility
import app.screen.DensityUtils
import com.hikvision.ugc.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReportDialog(context: Context, private val reportType: Int) : Dialog(context, R.style.ugc_reportDialogStyle),
    View.OnClickListener {
    /**
     * Pixel size of one dp, multiplied by the dp counts below. If it is 3, the 44 dp header row
     * becomes 132 px.
     */
    private val density = DensityUtils.dpToPx(1)
    /**
     * Filled by setupReasonsByType for types 1 and 3 and by open for type 2. It is read by
     * addReasonViews and by onClick, which uses a row's tag as the index.
     */
    private lateinit var reportReason: Array<String>
    private var copyText: String? = null
    private var canDelete = false
    private var contentId: Long = 0
    private var userId: Long = 0
    /**
     * Invoked after dismiss when tvOption is tapped and reportType is 3.
     */
    var onConfirm: (() -> Unit)? = null
    /**
     * Set only through open. DeleteCallback reads it to report a count change after a delete
     * succeeds.
     */
    var listener: PostActionCallback? = null
        private set


    /**
     * Appends a 44 dp prompt row, whose text depends on whether reportType is 3, then one 50 dp
     * row per reason to llReportReason. A second call would duplicate every row, which is why both
     * callers check reasonsLoaded first.
     */
    private fun addReasonViews() {
        val msg = if (reportType == 3) {
            "若该用户存在一些问题，请根据以下类型进行举报"
        } else {
            "内容不实/侵犯了您的合法权益。举报请根据以下类型选择举报类别"
        }
        val paramsTop =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, density * 44)
        val textViewTop = TextView(context)
        textViewTop.layoutParams = paramsTop
        textViewTop.setPadding(density * 30, 0, density * 30, 0)
        textViewTop.text = msg
        textViewTop.gravity = Gravity.CENTER
        textViewTop.textSize = 14f
        textViewTop.setTextColor(ContextCompat.getColor(context, R.color.gray_999999))
        textViewTop.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        findViewById<LinearLayout>(R.id.llReportReason).addView(textViewTop)

        for (reason in reportReason.indices) {
            val params =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, density * 50)
            params.topMargin = density
            val textView = TextView(context)
            textView.layoutParams = params
            textView.text = reportReason[reason]
            textView.gravity = Gravity.CENTER
            textView.textSize = 16f
            textView.setTextColor(ContextCompat.getColor(context, R.color.gray_333333))
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            // The tag holds the reason's index. onClick treats any clicked view with a non-null
            // tag as a reason row and looks the text up by that index.
            textView.tag = reason
            textView.setOnClickListener(this)
            findViewById<LinearLayout>(R.id.llReportReason).addView(textView)
        }
    }

    private fun setupReasonsByType() {
        // Type 1 builds and shows its rows here and sets reasonsLoaded, so a later
        // showReasonList does not add them a second time.
        if (1 == reportType) {
            reportReason = arrayOf(
                "垃圾广告",
                "敏感时政",
                "抄袭剽窃",
                "人身攻击",
                "黄赌毒"
            )
            reasonsLoaded = true
            addReasonViews()
            // For type 1 the list is visible as soon as the dialog is created, without the report
            // button being tapped.
            setVisibility(findViewById<LinearLayout>(R.id.llReportReason), View.VISIBLE)
        } else if (3 == reportType) {
            reportReason = arrayOf("昵称违规", "头像违规", "个性签名含违规内容", "其他")
        }
    }


    /**
     * Type 1 keeps the list visible across dismiss. Other types hide it, so it reappears only
     * through showReasonList.
     */
    override fun dismiss() {
        super.dismiss()
        if (1 != reportType) {
            setVisibility(findViewById<LinearLayout>(R.id.llReportReason), View.INVISIBLE)
        }
    }

    private fun bindViews() {
        setContentView(R.layout.ugc_report_dialog)
        findViewById<TextView>(R.id.tvOption).setOnClickListener(this)
        findViewById<TextView>(R.id.tvReportOrDelete).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.root).setOnClickListener(this)
    }

    private fun setupWindow() {
        window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = attributes
            it.setGravity(Gravity.BOTTOM)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

        }
    }

    /**
     * bindViews must set the content view before setupReasonsByType looks up llReportReason.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
        setupWindow()
        setupReasonsByType()
    }

    fun open(
        contentId: Long = 0,
        userId: Long = 0,
        copyText: String? = null,
        canDelete: Boolean = false,
        action: Int? = 0,
        listener: PostActionCallback? = null
    ) {
        // show() comes first because on its first call it runs onCreate, which sets the content
        // view that the findViewById calls below depend on. Every field is overwritten on each
        // call, since every parameter has a default.
        show()
        this.contentId = contentId
        this.userId = userId
        this.copyText = copyText
        this.canDelete = canDelete
        this.listener = listener

        // Any action other than 4, including null and the default 0, shows the report-or-delete
        // button; 4 hides it.
        if (action == null || 4 != action) {
            setVisibility(findViewById<TextView>(R.id.tvReportOrDelete), View.VISIBLE)
        } else {
            setVisibility(findViewById<TextView>(R.id.tvReportOrDelete), View.GONE)
        }

        if (canDelete) {
            findViewById<TextView>(R.id.tvReportOrDelete).text = "删除"
        } else {
            findViewById<TextView>(R.id.tvReportOrDelete).text = "举报"
            // For type 2 the reasons are set here rather than in onCreate, and only while the rows
            // are not yet built. showReasonList later builds the rows from this array.
            if (2 == reportType && !reasonsLoaded) {
                reportReason = arrayOf("垃圾广告", "敏感时政", "抄袭剽窃", "人身攻击", "黄赌毒")
            }
        }
    }

    /**
     * 复制文本到剪贴板
     */
    private fun copyToClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, copyText))
        ToastUtils.showMessage("已复制到粘贴板")
    }

    /**
     * Fire-and-forget: NoOpCallback drops the response, and onClick shows the submitted toast
     * without waiting for it.
     */
    private fun submitReport(contentId: Long, reportType: Int, reason: String) {
        UgcApi.getService().saveReport(contentId, reportType, reason)
            .compose(RxSchedulers.io())
            .subscribe(NoOpCallback(null))
    }

    /**
     * DeleteCallback receives this dialog so it can reach listener on success. The dialog is
     * dismissed right after subscribing, not when the result arrives.
     */
    private fun deleteContent(contentId: Long, userId: Long) {
        UgcApi.getService().deleteComment(contentId, userId)
            .compose(RxSchedulers.io())
            .subscribe(DeleteCallback(this, contentId, null))
    }

    private var reasonsLoaded = false
    /**
     * Rows are added once per dialog instance, while the slide-in animation is attached and the
     * list shown on every call.
     */
    private fun showReasonList() {
        // 初始化举报理由，只初始化一次
        if (!reasonsLoaded) {
            reasonsLoaded = true
            addReasonViews()
        }

        val anim =
            AnimationUtils.loadAnimation(context, R.anim.ugc_bottom_slide_in)
        findViewById<LinearLayout>(R.id.llReportReason).animation = anim
        setVisibility(findViewById<LinearLayout>(R.id.llReportReason), View.VISIBLE)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The option button dismisses, then copies copyText for type 2 or runs onConfirm for type
        // 3; for other types it only dismisses.
        if (v == findViewById<TextView>(R.id.tvOption)) {
            dismiss()
            if (reportType == 2) {
                copyToClipboard()
            } else if (reportType == 3) {
                onConfirm?.invoke()
            }
        } else if (v == findViewById<TextView>(R.id.tvReportOrDelete)) {
            // When not logged in, this routes to SMS login and leaves the dialog open.
            if (AccountManager.isLoggedIn()) {
                if (canDelete) {
                    deleteContent(contentId, userId)
                    dismiss()
                } else {
                    showReasonList()
                }
            } else {
                LoginRouter.openSmsLogin()
            }
        } else {
            // Remaining clicks come from the root backdrop or a reason row, and both dismiss. Only
            // reason rows carry an Int tag, so only they submit a report.
            dismiss()
            if (v.tag != null) {
                if (AccountManager.isLoggedIn()) {
                    submitReport(contentId, reportType, reportReason[v.tag as Int])
                    ToastUtils.showToast("举报信息已提交")
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
        }
        // Reports the click to Sensors Data auto-tracking on every branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
    }
}
