/*
 * Shows a full-screen horizontal gallery of one review's pictures, with the review's score and
 * text, starting at a 1-based position taken from the launching intent. The adapter and review
 * data come from providers that run on first access. initView wires the list and fills the header
 * and footer once. Each item click flips topVisible, which slides the top bar and review text in
 * or out and fades the rating bar.
 */
package com.hikvision.product.commentpicture

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.ui.animation.fadeInVisible
import app.ui.animation.fadeOutGone
import app.recycler.listener.OnItemClickListener
import com.dalsabex.base.ui.textview.AlignTextView
import app.ui.StatusBarUtils
import com.hikvision.product.R
import com.hikvision.product.widget.PreviewRecyclerView
import product.commentpicture.support.CommentItemLoader
import product.commentpicture.support.ContentEllipsizer
import product.commentpicture.support.FinishClickListener
import product.commentpicture.support.ImageCounterSnapHelper
import product.commentpicture.support.PictureAdapterProvider
import product.commentpicture.support.SlideInBottomAnimProvider
import product.commentpicture.support.SlideInTopAnimProvider
import product.commentpicture.support.SlideOutBottomAnimProvider
import product.commentpicture.support.SlideOutTopAnimProvider

@Route(path = "/product/CommentPictureActivity")
class CommentPictureActivity : BaseActivity<BaseView, BasePresenter<BaseView>>(), OnItemClickListener {
    /**
     * Built on first access by invoking the provider, so the adapter is created when initView
     * first reads it.
     */
    val adapter by lazy(PictureAdapterProvider(this))
    /**
     * Review item supplying imageList, score and message; loaded once on first access and shared
     * by every read in initView.
     */
    val data by lazy(CommentItemLoader(this))

    // uses to toggle top and bottom animations.
    var topVisible = true;
    private val snapHelper = ImageCounterSnapHelper(this)

    /**
     * The four animations are built on the first toggle that needs them and reused on every later
     * tap.
     */
    val topInAnimation by lazy(SlideInTopAnimProvider(this))
    val topOutAnimation by lazy(SlideOutTopAnimProvider(this))
    val bottomInAnimation by lazy(SlideInBottomAnimProvider(this))
    val bottomOutAnimation by lazy(SlideOutBottomAnimProvider(this))

    override fun finish() {
        super.finish()
        // Replaces the default exit transition: no enter animation for the screen returned to (0),
        // and a scale-out for this one.
        overridePendingTransition(0, R.anim.center_scale_out)
    }

    override fun getLayoutId() = R.layout.product_activity_comment_picture

    override fun createPresenter() = BasePresenter<BaseView>()

    @SuppressLint("SetTextI18n")
    override fun initView() {
        StatusBarUtils.makeStatusBarTransparent(window)
        // Padding keeps the top bar below the now-transparent status bar.
        StatusBarUtils.applyStatusBarPadding(findViewById<ConstraintLayout>(R.id.clTop))
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(FinishClickListener(this))

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        snapHelper.attachToRecyclerView(findViewById<PreviewRecyclerView>(R.id.recyclerView))

        // 1-based index of the picture to open, defaulting to the first; for example, 3 with five
        // images shows "3/5" and scrolls to list index 2.
        val position = intent.getIntExtra("position", 1)

        adapter.setData(data.imageList)

        findViewById<TextView>(R.id.tvTitle).text = "${position}/${data.imageList?.size}"
        findViewById<RatingBar>(R.id.ratingBar).rating = data.score

        // message must be non-null here because !! throws otherwise, so a review without text
        // needs an empty string rather than null.
        val content = data.message!!

        // Whitespace-only text counts as empty.
        if (TextUtils.isEmpty(content.trim())) {
            // show a placeholder when the user left no review text.
            findViewById<AlignTextView>(R.id.tvContent).text = "此用户没有填写评价。"
        } else {
            findViewById<AlignTextView>(R.id.tvContent).text = data.message!!.trim()
            // Posted to run later on the UI thread, after the trimmed text has been set and the
            // view has had a chance to lay it out.
            findViewById<AlignTextView>(R.id.tvContent).post(ContentEllipsizer(this))
        }

        // Runs after the adapter has its data, and converts the 1-based position to a 0-based list
        // index.
        layoutManager.scrollToPositionWithOffset(position - 1, 0)
    }

    /**
     * A tap on any picture flips topVisible; because it starts true, the first tap hides the bars
     * and the second shows them again.
     */
    override fun onItemClick(view: View, position: Int) {
        // toggle photo click in order to hide/show top and bottom anchors.
        topVisible = !topVisible
        if (topVisible) {
            // show
            findViewById<ConstraintLayout>(R.id.clTop).startAnimation(topInAnimation)
            findViewById<AlignTextView>(R.id.tvContent).startAnimation(bottomInAnimation)
            findViewById<RatingBar>(R.id.ratingBar).fadeInVisible()
        } else {
            // gone
            findViewById<ConstraintLayout>(R.id.clTop).startAnimation(topOutAnimation)
            findViewById<AlignTextView>(R.id.tvContent).startAnimation(bottomOutAnimation)
            findViewById<RatingBar>(R.id.ratingBar).fadeOutGone()
        }
    }

}
