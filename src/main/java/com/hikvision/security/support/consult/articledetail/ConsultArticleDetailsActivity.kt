/*
 * Shows one consult article and its recommended list. initView wires the clicks and the WebView,
 * reads the article id from the intent and asks the presenter for both loads; results come back
 * through the ConsultView callbacks. showArticleDetail renders the HTML body and stores state in
 * view tags: the like count on tv_thumb_count and the collected flag on ivCollect, which the click
 * handlers read later. It also builds the share dialog, so the share icons do nothing until the
 * detail has loaded. Likes, comments, collects and shares are reported to the analytics tracker
 * with the article id, title and url.
 */
package com.hikvision.security.support.consult.articledetail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewStub
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.share.ShareDialog
import com.dalsabex.share.sharektx.ShareData
import com.hikvision.aop.R
import com.hikvision.product.detail.PreviewPicActivity
import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import com.hikvision.security.support.consult.comments.ConsultCommentsActivity
import com.hikvision.security.support.dialog.AddCommentsDialog

import app.feature.program.decoration.DividerItemDecoration
import app.consult.presenter.ConsultView
import app.consult.presenter.ConsultArticlePresenter
import app.consult.presenter.ArticleUrlProvider
import app.auth.LoginRouter
import app.activity.ActivityStack
import app.account.AccountManager
import app.support.nav.Navigator
import app.analytics.sensors.SensorsAnalytics
import app.util3.TextFormatter
import app.datetime.DateUtils
import app.ui.callbacks.toast.ToastUtils
import d.n.t.a.consult.adapter.ConsultArticleAdapter
import d.n.t.a.consult.adapter.ConsultCommentAdapter

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.android.synthetic.main.activity_consult_article_details.*

import org.json.JSONException
import org.json.JSONObject

/**
 * 咨询文章详情页
 * 包括咨询文章详情和推荐咨询列表
 */
@Route(path = "/yun/ConsultArticleDetailsActivity")
class ConsultArticleDetailsActivity :
    BaseActivity<ConsultView, ConsultArticlePresenter>(),
    ConsultView,
    View.OnClickListener,
    AddCommentsDialog.CommentCallback,
    ConsultCommentAdapter.OnThumbUpListener,
    ShareDialog.ShareClickListener {

  /**
   * Both adapters are built in initView and stay null before that, so every use goes through ?.
   */
  private var recommendAdapter: ConsultArticleAdapter? = null
  private var commentsAdapter: ConsultCommentAdapter? = null

  /**
   * Set from the intent in initView and sent with every presenter request and analytics event; it
   * stays 0 until then.
   */
  var articleId = 0 //文章id
  /**
   * Created on the first tap on tv_add_comments and reused afterward, so the same dialog is shown
   * again.
   */
  private var commentsDialog: AddCommentsDialog? = null //评论dialog
  /**
   * Created once by showShareDialog on the first detail load; while it is null, share taps are
   * ignored.
   */
  private var shareDialog: ShareDialog? = null

  /**
   * Computed by ArticleUrlProvider on first access and then cached; used as the shared link and as
   * the url property in analytics events.
   */
  val shareUrl: String by lazy(ArticleUrlProvider(this))

  override fun getLayoutId() = R.layout.activity_consult_article_details


  override fun createPresenter() = ConsultArticlePresenter()

  @SuppressLint("JavascriptInterface")
  override fun initView() {
    ivBack.setOnClickListener(this)
    ivCollect.setOnClickListener(this)
    ivShare.setOnClickListener(this)

    // JavaScript is needed both for the article markup and for the image-click script that
    // PictureViewClient injects.
    val webSettings = webView.settings
    webSettings.javaScriptEnabled = true
    webSettings.defaultTextEncodingName = "utf-8"

    // Zoom is off and the built-in controls stay hidden; wide viewport plus overview mode fit the
    // page to the screen width.
    webSettings.setSupportZoom(false)
    webSettings.builtInZoomControls = true
    webSettings.displayZoomControls = false

    webSettings.loadWithOverviewMode = true
    webSettings.useWideViewPort = true

    // Exposes ImageJsBridge to page scripts as window.imageListener, the exact name the injected
    // script calls.
    webView.addJavascriptInterface(ImageJsBridge(this), "imageListener")
    webView.webViewClient = PictureViewClient()

    recommendAdapter = ConsultArticleAdapter(R.layout.consult_article_item, this)
    rv_recommend_consult.layoutManager = LinearLayoutManager(this)
    rv_recommend_consult.addItemDecoration(DividerItemDecoration(this))
    rv_recommend_consult.isNestedScrollingEnabled = false //关闭RecyclerView滑动
    rv_recommend_consult.adapter = recommendAdapter

    commentsAdapter = ConsultCommentAdapter(this,this)
    rv_comments.layoutManager = LinearLayoutManager(this)
    rv_comments.isNestedScrollingEnabled = false
    rv_comments.adapter = commentsAdapter

    tv_add_comments.setOnClickListener(this)
    shine_button.setOnClickListener(this)
    tv_collection.setOnClickListener(this)
    tv_all_comments.setOnClickListener(this)
    tv_comments.setOnClickListener(this)
    iv_comments.setOnClickListener(this)
    img_weChat.setOnClickListener(this)
    img_circle_of_friends.setOnClickListener(this)
    img_qq.setOnClickListener(this)
    img_qq_zone.setOnClickListener(this)

    // The launching intent must carry extras; getInt yields 0 when the "id" key is absent.
    articleId = intent.extras!!.getInt("id")
    // The two loads are independent: one answers through showArticleDetail or showDetailFailed,
    // the other through showRecommendList or showRecommendFailed.
    presenter?.loadArticleDetail(articleId)
    presenter?.loadArticleRecommend(articleId)
  }

  /**
   * Turns JavaScript on at each page start and finish, and after every finished page injects the
   * image-click script.
   */
  class PictureViewClient : WebViewClient() {
    /**
     * 获取js方法,点击图片可以进行操作
     */
    fun injectImageClickListener(view: WebView?) {
      // The script sets onclick only on the img elements present when it runs, each passing that
      // image's src to imageListener.openImage; images added later get no handler.
      view?.loadUrl(
          "javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\");" + " for(var i=0;i<objs.length;i++) " + " {"
              + "    objs[i].onclick=function() " + "     { " + "          window.imageListener.openImage(this.src); " // 通过js代码找到标签为img的代码块，设置点击事件
              + "     }" + "  }" + "})()"
      )
    }

    override fun onPageFinished(view: WebView?, url: String?) {
      view?.settings?.javaScriptEnabled = true
      super.onPageFinished(view, url)
      // 添加图片点击事件
      injectImageClickListener(view)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
      view?.settings?.javaScriptEnabled = true
      super.onPageStarted(view, url, favicon)
    }

  }

  /**
   * JsBridge 跟js交互
   */
  class ImageJsBridge(private val context: android.content.Context) {

    /**
     * Called from a page script, on the WebView's bridge thread rather than the main thread; it
     * only builds and starts an intent. The preview gets a one-item list holding the tapped URL at
     * position 0, with source 2.
     */
    @JavascriptInterface
    fun openImage(imageUrl: String) {
      val intent = Intent(context, PreviewPicActivity::class.java)
      intent.putExtra("paths", arrayListOf(imageUrl))
      intent.putExtra("position", 0)
      intent.putExtra("source", 2)
      context.startActivity(intent)
    }
  }

  /**
   * bean and its detailContents, comments, title and picUrl must all be non-null, since each is
   * asserted with !! below.
   */
  override fun showArticleDetail(bean: ConsultDetailBean?) {
    ivCollect.visibility = View.VISIBLE //加载数据后显示分享和收藏按钮
    ivShare.visibility = View.VISIBLE
    tvTitle.text = bean?.title
    // The body is prefixed with a viewport meta and a style that stretches every image to full
    // width with auto height, then loaded with no base URL.
    webView.loadDataWithBaseURL(
        null, "<head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
        "<style>img{width:100%!important;height:auto!important}</style> </head>" + bean?.detailContents!!, "text/html", "charset=UTF-8", null
    )

    val dataFormat = SimpleDateFormat("yy/MM/dd HH:mm", Locale.getDefault())
    // The format gives a two-digit year, month and day, then the time on a 24-hour clock.
    tv_date.text = DateUtils.format2(bean.publishDate, dataFormat)
    tv_thumb_count.text = TextFormatter.toShortCount(bean.likenumInt)
    tv_comments.text = TextFormatter.toShortCount(bean.commentsQuantity)
    tv_all_comments.text = "全部评论（" + bean.commentsQuantity + "）"
    // The raw count is kept in the tag so a like tap can add one to it without parsing the
    // shortened text.
    tv_thumb_count.tag = bean.likenumInt
    // Once liked, the button stays checked and disabled, so the article cannot be liked again from
    // this page.
    if (bean.isThumbUp == 1) {
      shine_button.isChecked = true //设置点赞按钮已点赞点亮
      shine_button.isEnabled = false
      tv_thumb_count.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
    }
    // The tag holds the server's flag, 0 or 1; the ivCollect branch of onClick switches on it.
    ivCollect.tag = bean.isCollected
    if (bean.isCollected == 1) {
      ivCollect.setImageResource(R.mipmap.icon_collected)
    } else {
      ivCollect.setImageResource(R.mipmap.icon_collect)
    }
    // With no comments, the count suffix is dropped from the header and the empty view is shown.
    if (bean.comments!!.isNotEmpty()) {
      commentsAdapter?.replaceData(bean.comments)
    } else {
      tv_all_comments.text = "全部评论"
      empty.visibility = View.VISIBLE
    }
    // Only the first call builds the dialog, so later detail loads keep the first title and image.
    showShareDialog(bean.title!!, bean.picUrl!!)
  }

  override fun showRecommendList(beanList: List<ConsultListItemBean>?) {
    recommendAdapter?.replaceData(beanList)
  }

  /**
   * Hides the recommend header and its divider; msg is not shown.
   */
  override fun showRecommendFailed(msg: String?) {
    tv_recommend_consult.visibility = View.GONE
    tv_recommend_line.visibility = View.GONE
  }

  override fun showDetailFailed(msg: String?) {
    // Inflates the error ViewStub over the page; msg is not shown.
    findViewById<ViewStub>(R.id.emptyNetErrorView).inflate()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.tv_all_comments, R.id.tv_comments, R.id.iv_comments -> startCommentsActivity()
      R.id.shine_button -> {
        if (AccountManager.isLoggedIn()) {
          // The like is shown at once, without waiting for the presenter's answer. For example, a
          // tag of 99 becomes 100 before it is shortened for display.
          presenter?.thumbUpArticle(articleId)

          // The tag holds an Int set by showArticleDetail. A tap before the detail has loaded
          // changes nothing on screen.
          val thumbCount = tv_thumb_count.tag
          val count = (thumbCount as? Int ?: return) + 1
          tv_thumb_count.text = TextFormatter.toShortCount(count)
          tv_thumb_count.setTextColor(ContextCompat.getColor(this, R.color.red_f02c38))
          shine_button.isChecked = true
          shine_button.isEnabled = false

          trackArticleEvent("APPArticleLikeClick")
        } else {
          // When the user is not logged in, the login page opens and the button is unchecked
          // again, since the tap may have checked it.
          LoginRouter.openSmsLogin()
          shine_button.isChecked = false
        }
      }
      R.id.tv_add_comments -> { //评论对话框
        if (AccountManager.isLoggedIn()) {
          if (null == commentsDialog) {
            commentsDialog = AddCommentsDialog(this@ConsultArticleDetailsActivity, this)
            commentsDialog?.show()
          } else {
            commentsDialog?.show()
          }
        } else {
          LoginRouter.openSmsLogin()
        }
      }

      R.id.ivCollect -> {
        if (AccountManager.isLoggedIn()) {

          // Action 0 collects and action 1 cancels. The icon changes at once, but the tag stays
          // unchanged until showCollectResult reports the outcome.
          when (ivCollect.tag as Int) {
            0 -> {
              presenter?.toggleCollect(articleId, 0)
              ivCollect.setImageResource(R.mipmap.icon_collected)
            }
            1 -> {
              presenter?.toggleCollect(articleId, 1)
              ivCollect.setImageResource(R.mipmap.icon_collect)
            }
          }

        } else {
          LoginRouter.openSmsLogin()
        }
      }

      R.id.ivBack -> finish()

      R.id.ivShare -> shareDialog?.show()

      R.id.img_weChat -> shareDialog?.shareToWx()

      R.id.img_circle_of_friends -> shareDialog?.shareToWxLine()

      R.id.img_qq -> shareDialog?.shareToQQ()

      R.id.img_qq_zone -> shareDialog?.shareToQQZone()
    }
  }

  /**
   * action 0 is collect and 1 is cancel; resultCode 0 means success. Either way the tag and icon
   * are set to the resulting state. For example, a failed collect sets the tag back to 0 and
   * restores the uncollected icon that onClick had already swapped.
   */
  override fun showCollectResult(action: Int, resultCode: Int, msg: String?) {
    when (action) {
      0 -> if (resultCode == 0) {
        ivCollect.tag = 1
        ToastUtils.show("收藏成功")
        ivCollect.setImageResource(R.mipmap.icon_collected)

        // Only a successful collect is tracked; a cancel is not.
        trackArticleEvent("APPArticleCollectClick")
      } else {
        ivCollect.tag = 0
        ToastUtils.show("收藏失败")
        ivCollect.setImageResource(R.mipmap.icon_collect)
      }

      1 -> if (resultCode == 0) {
        ivCollect.tag = 0
        ToastUtils.show("取消收藏成功")
        ivCollect.setImageResource(R.mipmap.icon_collect)
      } else {
        ivCollect.tag = 1
        ToastUtils.show("取消收藏失败")
        ivCollect.setImageResource(R.mipmap.icon_collected)
      }
    }
  }

  /**
   * resultCode 0 means success, and only success is tracked.
   */
  override fun showCommentResult(resultCode: Int) {
    if (resultCode == 0) {
      ToastUtils.show("评论成功")
      trackArticleEvent("APPArticleAddComment")
    } else {
      ToastUtils.show("评论失败")
    }
  }

  /**
   * shareTitle is passed through as given, and the description argument is null.
   */
  private fun showShareDialog(shareTitle: String?, imageUrl: String) {
    if (shareDialog == null) {
      shareDialog = ShareDialog(this, this)
      shareDialog?.initShareWebPageContent(
          shareUrl, shareTitle, null, imageUrl
      )

    }
  }

  /**
   * 没有上一个页面时打开主页面
   */
  override fun onBackPressed() {
    // When nothing sits below this page in ActivityStack, the main page is opened first, so going
    // back leads there instead of just closing this page.
    if (ActivityStack.getInstance().previousActivity == null) {
      Navigator.openMainPage()
    }
    super.onBackPressed()
  }

  /**
   * 评论完成，提交评论
   */
  override fun onCommentSubmitted(comments: String) {
    // Called by AddCommentsDialog with the entered text; the outcome comes back through
    // showCommentResult.
    presenter?.commentArticle(articleId, comments)
  }

  private fun startCommentsActivity() {
    val intent = Intent(this@ConsultArticleDetailsActivity, ConsultCommentsActivity::class.java)
    intent.putExtra("id", articleId)
    intent.putExtra("type", ProjectConsultEnum.ARTICLE.type)
    startActivity(intent)
  }

  /**
   * Called by ConsultCommentAdapter when a comment's like is tapped; id is that comment's id, not
   * articleId.
   */
  override fun onThumbUp(id: Int) {
    presenter?.thumbUpComment(id)
  }

  // 文章事件埋点
  private fun trackArticleEvent(eventName: String) {
    // Sends the id as a string, the title currently on screen and shareUrl. A JSONException is
    // printed and the event is dropped.
    try {
      val properties = JSONObject()
      properties.put("article_id", articleId.toString())
      properties.put("article_name", tvTitle.text)
      properties.put("url", shareUrl)
      SensorsAnalytics.track(eventName, properties)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

  /**
   * The four share callbacks send the same event name and differ only in their share_method label.
   */
  override fun onWeChatShare(shareData: ShareData) {
    try {
      SensorsAnalytics.track("APPArticleShareClick", buildShareJson(shareData, "微信好友"))
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

  override fun onQQShare(shareData: ShareData) {
    try {
      SensorsAnalytics.track("APPArticleShareClick", buildShareJson(shareData, "QQ"))
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

  override fun onWeChatMomentsShare(shareData: ShareData) {
    try {
      SensorsAnalytics.track("APPArticleShareClick", buildShareJson(shareData, "微信朋友圈"))
    } catch (e: JSONException) {
      e.printStackTrace()
    }

  }

  override fun onQQZoneShare(shareData: ShareData) {
    try {
      SensorsAnalytics.track("APPArticleShareClick", buildShareJson(shareData, "QQ空间"))
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

  /**
   * Unlike trackArticleEvent, this puts article_id as an Int and takes the title and url from the
   * ShareData rather than from the screen and shareUrl.
   */
  private fun buildShareJson(data: ShareData, shareMethod : String): JSONObject {
    val properties = JSONObject()
    properties.put("article_id", articleId)
    properties.put("article_name", data.title)
    properties.put("share_method", shareMethod)
    properties.put("url", data.url)
    return properties
  }
}
