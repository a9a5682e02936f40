/*
 * Shows one poster-style consult item and lets the user collect, like, comment on, share and
 * download it. initView reads the consult id from the intent and asks the presenter to load it.
 * The presenter answers through showDetail, onCollectResult and onCodeResult. showDetail fills the
 * texts, poster image, share dialog and comment list, and only then wires the comment, like and
 * comment-list taps. The collected flag and the like count live as Int tags on the ivCollect and
 * tv_thumb_count views, and onClick reads those tags, so showDetail must have set them first.
 * Collecting, liking and commenting open SMS login when no account is signed in.
 */
package com.hikvision.security.support.consult.posterdetail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.textview.MarqueeTextView
import com.dalsabex.base.ui.widget.shinebutton.ShineButton
import com.dalsabex.share.ShareDialog
import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.URLs
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import com.hikvision.security.support.consult.comments.ConsultCommentsActivity
import com.hikvision.security.support.dialog.AddCommentsDialog

import app.auth.LoginRouter
import app.dialog.ConfirmDialog
import app.permission.PermissionMessages
import app.ui.callbacks.toast.ToastUtils
import app.datetime.DateUtils
import app.util3.TextFormatter
import app.image.GlideHelper
import d.n.t.a.consult.adapter.ConsultCommentAdapter
import app.consult.poster.listener.PosterDialogResultHandler
import app.consult.poster.listener.ActionClickListener
import app.consult.poster.listener.PosterDetailView
import app.consult.poster.listener.PosterImageClickListener
import app.consult.poster.listener.PosterImageTarget
import app.consult.poster.listener.SavePosterClickListener
import app.consult.poster.listener.PosterDetailPresenterImpl
import app.account.AccountManager

class ConsultPosterDetailActivity : BaseActivity<PosterDetailView, PosterDetailPresenterImpl>(), PosterDetailView,
    View.OnClickListener, AddCommentsDialog.CommentCallback,ConsultCommentAdapter.OnThumbUpListener {
    /**
     * Created on the first add-comments tap and reused for every later tap.
     */
    private lateinit var commentsDialog: AddCommentsDialog
    /**
     * Gets this activity as its thumb-up listener, so likes on single comments reach the presenter
     * through onThumbUp.
     */
    private var commentsAdapter: ConsultCommentAdapter? = null
    /**
     * Id of the shown consult, used for every presenter request, for the share link and for the
     * comments page.
     */
    private var consultId = 0
    /**
     * Built once by showShareDialog during the first showDetail; until then the share tap does
     * nothing because of the safe call.
     */
    private var shareDialog: ShareDialog? = null
    var detailBean: ConsultDetailBean? = null
    /**
     * Any presenter message only inflates the empty-state stub, and the message text itself is not
     * shown.
     */
    override fun showMessage(message: String?) {
        findViewById<ViewStub>(R.id.empty_stub).inflate()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_poster_detail_layout
    }

    override fun initView() {
        // With nested scrolling off, the comment list moves with the surrounding page instead of
        // scrolling on its own.
        findViewById<RecyclerView>(R.id.rv_comments).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_comments).layoutManager = LinearLayoutManager(this)
        commentsAdapter = ConsultCommentAdapter(this,this)
        findViewById<RecyclerView>(R.id.rv_comments).adapter = commentsAdapter
        findViewById<MarqueeTextView>(R.id.tvTitle).text = ""
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCollect).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivShare).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDownload).setOnClickListener(this)
        val intent = intent
        // The extras bundle is asserted non-null, so a launch without extras throws here.
        consultId = intent.extras!!.getInt("")
        // Loading starts here, and the result comes back through showDetail.
        presenter?.loadDetail(consultId)
    }

    override fun createPresenter(): PosterDetailPresenterImpl {
        return PosterDetailPresenterImpl()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.ivCollect -> {
                if (AccountManager.isLoggedIn()) {
                    // The tag holds the current collected flag, 0 or 1, and is passed to the
                    // presenter as the cancel argument. The icon is swapped at once, and
                    // onCollectResult later sets the final tag and icon. Example: tag 0 calls
                    // toggleCollect(id, 0) and shows ic_collect; a success then sets the tag to 1.
                    when ( findViewById<ImageView>(R.id.ivCollect).tag as Int) {
                     0 -> {
                         presenter?.toggleCollect(consultId, 0)
                         findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_collect)
                    }
                    1 -> {
                        presenter?.toggleCollect(consultId, 1)
                        findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_cancel_collect)
                    }
                }
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            R.id.ivShare -> {
                shareDialog?.show()
            }
            R.id.ivDownload -> {
                // Asks for storage write permission, and PosterDialogResultHandler receives the
                // outcome of that request.
                PermissionMessages.getInstance().requestPermissions(
                    this,
                    *arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    btnCallback = PosterDialogResultHandler(this)
                )
            }
            R.id.shine_button -> {
                if (AccountManager.isLoggedIn()) {
                    presenter?.thumbUp(consultId)
                    // The tag holds the server like count, and the label shows that count plus one
                    // at once. Example: a tag of 1234 is displayed as toShortCount(1235). The tag
                    // is not updated, but the button is then disabled, so there is no second
                    // increment.
                    var likeCont: Int = findViewById<TextView>(R.id.tv_thumb_count).tag as Int
                    findViewById<TextView>(R.id.tv_thumb_count).text =
                        TextFormatter.toShortCount(likeCont + 1)
                    findViewById<TextView>(R.id.tv_thumb_count).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red_f02c38
                        )
                    )
                    findViewById<ShineButton>(R.id.shine_button).isChecked=true
                    findViewById<ShineButton>(R.id.shine_button).isEnabled=false
                } else {
                    LoginRouter.openSmsLogin()
                    // The tap toggled the ShineButton, so it is unchecked again when the user is
                    // not logged in.
                    findViewById<ShineButton>(R.id.shine_button).isChecked=false
                }
            }
            R.id.tv_add_comments -> {
                if (AccountManager.isLoggedIn()) {
                    // The lateinit check keeps the dialog to a single instance.
                    if (::commentsDialog.isInitialized) {
                        commentsDialog.show()
                    }else {
                        commentsDialog = AddCommentsDialog(this, this)
                        commentsDialog.show()
                    }
                } else {
                    LoginRouter.openSmsLogin()
                }
            }
            // Both the comment-count label and the all-comments label open the full comments page.
            R.id.tv_all_comments, R.id.tv_comments -> {
                openCommentsPage()
            }
        }
    }

    /**
     * Asks whether to save the poster to the phone album; SavePosterClickListener handles the
     * confirm button and ActionClickListener the other one, and both get the dialog.
     */
    fun showSaveImageDialog() {
        // 提示是否下载图片到相册
        val confirmDialog = ConfirmDialog(this, false)
        confirmDialog.setCancelable(true)
        confirmDialog.setContent("确认下载图片到手机相册？", true)
        confirmDialog.setLeftButton("", ActionClickListener(confirmDialog))
        confirmDialog.setRightButton("", SavePosterClickListener(this, confirmDialog))
        confirmDialog.show()
    }

    /**
     * Called by AddCommentsDialog with the text the user entered, and sends it to the presenter
     * for this consult.
     */
    override fun onCommentSubmitted(comment: String) {
        presenter?.submitComment(consultId, comment)
    }

    private fun openCommentsPage() {
        val intent = Intent(this, ConsultCommentsActivity::class.java)
        intent.putExtra("", consultId)
        // The type extra tells the comments page that this consult is of the image kind.
        intent.putExtra("type", ProjectConsultEnum.IMAGE.type)
        startActivity(intent)
    }

    override fun onThumbUp(id: Int) {
        presenter?.thumbUpComment(id)
    }

    /**
     * Only the first call builds the dialog, so later calls keep the first content. title is
     * asserted non-null and throws if missing. The link ends with the consult id, for example
     * "...posterDetails?id=42" for id 42.
     */
    fun showShareDialog(temp: ConsultDetailBean, bitmap: Bitmap?) {
        if (shareDialog == null) {
            shareDialog = ShareDialog(this)
            shareDialog?.initShareWebPageContent(
                URLs.getH5Url() + "informationfx/?from=singlemessage&isappinstalled=0#/posterDetails?id=" + consultId,
                temp.title!!,
                temp.detailContents,
                temp.picUrl
            )
        }
    }

    @SuppressLint("")
    override fun showDetail(temp: ConsultDetailBean?) {
        detailBean = temp
        if (temp != null) {
            findViewById<ImageView>(R.id.ivCollect).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivShare).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_consult_title).text = temp.title
            findViewById<TextView>(R.id.tv_time).text =
                DateUtils.formatRelativeTime(temp.publishDate, null)
            findViewById<TextView>(R.id.tv_comments).text =
                TextFormatter.toShortCount(temp.commentsQuantity)
            // The raw like count is kept as the tag, and the shine_button handler adds one to it.
            findViewById<TextView>(R.id.tv_thumb_count).tag =
               temp.likenumInt
            findViewById<TextView>(R.id.tv_thumb_count).text =
                TextFormatter.toShortCount(temp.likenumInt)
            findViewById<TextView>(R.id.tv_comment).text =
                TextFormatter.toShortCount(temp.commentsQuantity) + ""
            findViewById<TextView>(R.id.tv_scan).text =
                TextFormatter.toShortCount(temp.browseQuantity) + ""
            findViewById<TextView>(R.id.tv_all_comments).text = "" + temp.commentsQuantity + ""
            // Pan, quick scale and zoom are turned off, so the poster shows as a fixed image and
            // taps go to PosterImageClickListener.
            findViewById<SubsamplingScaleImageView>(R.id.ivPoster).apply {
                isPanEnabled = false
                setQuickScaleEnabled(false)
                isZoomEnabled = false
            }
            // The image is fetched as a file and handed to PosterImageTarget, skipping the memory
            // cache and showing product_seat on error.
            GlideHelper.with(this)
                .asFile()
                .load(temp.picUrl)
                .error(R.drawable.product_seat)
                .centerCrop()
                .dontAnimate()
                .skipMemoryCache(true)
                .into(PosterImageTarget(this))
            showShareDialog(temp, null)
            findViewById<SubsamplingScaleImageView>(R.id.ivPoster).setOnClickListener(
                PosterImageClickListener(
                    this,
                    temp
                )
            )
            // These taps are wired only once data has arrived, so the targets do nothing before
            // loading finishes.
            findViewById<TextView>(R.id.tv_add_comments).setOnClickListener(this)
            findViewById<ShineButton>(R.id.shine_button).setOnClickListener(this)
            findViewById<TextView>(R.id.tv_all_comments).setOnClickListener(this)
            findViewById<TextView>(R.id.tv_comments).setOnClickListener(this)
            // onClick reads this tag, and a value other than 0 or 1 leaves the icon as it is.
            findViewById<ImageView>(R.id.ivCollect).tag=temp.isCollected
            when (temp.isCollected) {
                0 -> findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_cancel_collect)
                1 -> findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_collect)
            }
            // An item the user already liked shows the button checked, disabled and with a red
            // count, so it cannot be liked again.
            if (temp.isThumbUp == 1){
                findViewById<ShineButton>(R.id.shine_button).isChecked=true
                findViewById<ShineButton>(R.id.shine_button).isEnabled=false
                findViewById<TextView>(R.id.tv_thumb_count).setTextColor(ContextCompat.getColor(this,R.color.red_f02c38))
            }
            // comments is asserted non-null; an empty list clears the all-comments label and shows
            // the empty layout.
            if (temp.comments!!.isNotEmpty()){
                commentsAdapter?.setData(temp.comments)
            }else{
                findViewById<TextView>(R.id.tv_all_comments).text = ""
                findViewById<LinearLayout>(R.id.empty).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Code 0 and any other code each pick their own short toast.
     */
    override fun onCodeResult(code: Int) {
        if (code == 0) {
            ToastUtils.showShort("")
        } else {
            ToastUtils.showShort("")
        }
    }

    /**
     * cancel repeats the flag that onClick sent. On success the tag and icon move to the new
     * state; on failure they go back to the state before the tap. Example: cancel 1 with a
     * non-zero code restores tag 1 and ic_collect.
     */
    override fun onCollectResult(cancel: Int, code: Int, message: String?) {
        if (code == 0) {
            when (cancel) {
                0 -> {
                    findViewById<ImageView>(R.id.ivCollect).tag=1
                    ToastUtils.showShort("")
                    findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_collect)
                }
                1 -> {
                    findViewById<ImageView>(R.id.ivCollect).tag=0
                    ToastUtils.showShort("取消收藏成功")
                    findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_cancel_collect)
                }
            }
        } else {
            when (cancel) {
                0 -> {
                    findViewById<ImageView>(R.id.ivCollect).tag=0
                    ToastUtils.showShort("")
                    findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_cancel_collect)
                }
                1 -> {
                    findViewById<ImageView>(R.id.ivCollect).tag=1
                    ToastUtils.showShort("")
                    findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.ic_collect)
                }
            }
        }
    }

    companion object
}
