/*
 * Data-binding adapters for the group-purchase screens that turn bound values into view state:
 * backgrounds, text colours, formatted prices and counts, image loads, HTML content and list
 * adapters. Several adapters write flags or prices into the bound beans before handing them to an
 * adapter, so the item layouts read values these methods derived. The step-price grid and the
 * product lists both depend on a 1-based currentStep, where 0 means no step has been reached yet.
 * The RecyclerView adapters share addSpacingOnce, so rebinding the same view does not stack
 * decorations.
 */
package app.grouppurchase.binding

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import android.webkit.WebView
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtils
import app.ui.databinding.BR
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo
import com.hikvision.grouppurchase.bean.GroupPurchaseProductVo
import com.hikvision.grouppurchase.bean.GroupPurchaseStepPriceBean
import app.grouppurchase.ui.GenericListAdapter
import app.grouppurchase.ui.ProductGridAdapter
import app.grouppurchase.ui.SimpleImageAdapter
import app.image.ImageLoaderManager
import app.richtext.SpanBuilder
import app.screen.DensityUtils
import app.ui.decoration.VerticalSpaceDecoration
import app.ui.layout.toAbsoluteUrl
import app.ui.ScreenUtils2 as ScreenUtils
import app.util3.MoneyFormatter
import app.util3.TextFormatter
import com.dalsabex.base.ui.widget.CornerTextView
import com.dalsabex.base.ui.widget.MotionProgressBar
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.widget.GroupPurchaseDetailBgView

object GroupPurchaseBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["groupPurchaseToBegin", "groupPurchaseBegin", "groupPurchaseFinishedOrSellout"], requireAll = true)
    fun setGroupDetailBg(bgv: GroupPurchaseDetailBgView, toBegin: Boolean, begin: Boolean, finishedOrSellout: Boolean) {
        // Data binding calls this only when all three attributes are set, because requireAll is
        // true.
        bgv.applyBackgroundStyle(toBegin, begin, finishedOrSellout)
    }

    /**
     * 拼团商品列表
     */
    @JvmStatic
    @BindingAdapter(value = ["groupPurchaseProduct", "currentStep"], requireAll = true)
    fun bindProductPrices(rv: RecyclerView, list: List<GroupPurchaseProductVo>?, currentStep: Int) {
        // A null or empty list returns early and leaves any existing adapter and decoration on the
        // view.
        if (list.isNullOrEmpty()) return
        // Each product is changed in place, so the adapter below reads currentStemPrice from the
        // same objects.
        for (i in list.indices) {
            // currentStep is 1-based: with currentStep 2 the price comes from gradientPrice[1]. It
            // must not exceed the size of any product's gradientPrice list, and gradientPrice must
            // be non-null when currentStep is above 0.
            if (currentStep > 0) {
                list[i].currentStemPrice = list[i].gradientPrice!![currentStep - 1].price //获取对应阶梯标识的价格
            } else {
                list[i].currentStemPrice = list[i].productPrice //阶梯标识为0时，现价即为原价
            }
        }
        addSpacingOnce(rv)
        rv.adapter = ProductGridAdapter(list, true)
    }


    @JvmStatic
    @BindingAdapter(value = ["setStepBgFinishedOrSellout", "begin", "showBg", "showDeepBg"], requireAll = true)
    fun setStepBackground(ctv: CornerTextView, finishedOrSellout: Boolean, begin: Boolean, showBg: Boolean, showDeepBg: Boolean) {
        // Finished or sold-out steps never get the gradient. showDeepBg is checked before showBg,
        // so a step with both flags set takes the deep style.
        if (finishedOrSellout) {
            if (showDeepBg) {
                ctv.setBgColor(0xFFCCCCCC.toInt())
            } else if (showBg) {
                ctv.setBgColor(0xFFEEEEEE.toInt())
            } else {
                ctv.setBorder(1f, 0xFFCCCCCC.toInt())
            }
        } else {
            // A step that has not begun always gets only the border, whatever the background flags
            // are.
            if (begin) {
                if (showDeepBg) {
                    ctv.setGradientBgColor(0xFFF95566.toInt(), 0xFFF02C38.toInt())
                } else if (showBg) {
                    ctv.setBgColor(0xFFEEEEEE.toInt())
                } else {
                    ctv.setBorder(1f, 0xFFCCCCCC.toInt())
                }
            } else {
                ctv.setBorder(1f, 0xFFCCCCCC.toInt())
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["groupStatus", "groupPrice"], requireAll = true)
    fun bindGroupStatusPrice(tv: TextView, groupStatus: Int, price: Double) {
        // Status 0 shows fixed text instead of a price. Any other status formats the price.
        if (groupStatus == 0) {
            tv.text = "待成"
        } else {
            tv.text = MoneyFormatter.formatYen(price)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["stepTextColorBegin", "showDeepBg", "sellout"], requireAll = true)
    fun setStepTextColor(tv: TextView, begin: Boolean, showDeepBg: Boolean, sellout: Boolean) {
        // Only a begun, not sold-out step with showDeepBg gets the other colour. Every other
        // combination falls back to the same dark text colour.
        if (begin && !sellout) {
            if (showDeepBg) {
                tv.setTextColor(Color.parseColor("#ffffff"))
            } else {
                tv.setTextColor(Color.parseColor("#474244"))
            }
        } else {
            tv.setTextColor(Color.parseColor("#474244"))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeDrawableId"], requireAll = true)
    fun loadImage(iv: ImageView, url: String?, placeDrawable: Drawable) {
        // The URL goes through toAbsoluteUrl before loading. The placeholder is set on the request
        // before into(), so it shows while the image loads.
        val request = ImageLoaderManager.getInstance()
            .loadUrl(url.toAbsoluteUrl())
        request.setPlaceholderDrawable(placeDrawable)
        request.into(iv)
    }

    @JvmStatic
    @BindingAdapter(value = ["groupPurchaseStepPrice", "currentStep"], requireAll = true)
    fun setStepPriceList(gv: GridView, list: List<GroupPurchaseStepPriceBean>?, currentStep: Int) {
        if (list.isNullOrEmpty()) return
        // The screen width, minus 54dp, is split into five columns. For example, on a 1080px
        // screen at density 3, 54dp is 162px, which gives (1080 - 162) / 5 = 183.6px per column.
        val columnWidth = (ScreenUtils.screenWidth() - DensityUtils.dpToPx(54)) / 5f //列宽度
        var actualColumnWidth = columnWidth

        // With fewer than five steps, the column may widen to fit the widest label. Price texts
        // are measured in bold 14dp and count texts in regular 12dp. With five or more steps the
        // computed width is kept.
        if (list.size < 5) {
            val textPaint = TextPaint()
            textPaint.typeface = Typeface.DEFAULT_BOLD
            textPaint.textSize = DensityUtils.dpToPxFloat(14f)
            val textWidthList = arrayListOf<Float>()
            for (bean in list) {
                val text = "\u00A5${bean.formatPrice}"
                textWidthList.add(textPaint.measureText(text))
            }
            textPaint.typeface = Typeface.DEFAULT
            textPaint.textSize = DensityUtils.dpToPxFloat(12f)
            for (bean in list) {
                val text = "满${bean.num}人"
                textWidthList.add(textPaint.measureText(text))
            }
            // The list is known to be non-empty here, so maxByOrNull cannot return null.
            val maxWidth = textWidthList.maxByOrNull { it }!!
            actualColumnWidth = if (columnWidth < maxWidth) {
                maxWidth
            } else {
                columnWidth
            }
        }

        // With currentStep 3, items 0 and 1 get showBg and item 2 gets showDeepBg. These flags are
        // only ever set to true here, never cleared.
        if (currentStep > 0) {
            for (i in 0 until currentStep - 1) {
                list[i].showBg = true //填充对应标识前的阶梯背景色
            }
            list[currentStep - 1].showDeepBg = true //当前阶梯
        }
        // One column per step, so every step sits in a single row.
        gv.numColumns = list.size
        // A transparent selector hides the GridView's default press highlight.
        gv.selector = ColorDrawable(Color.TRANSPARENT)
        gv.adapter = GenericListAdapter(gv.context,
            R.layout.group_purchase_step_price_item,
            BR.stepPrice,
            list,
            actualColumnWidth)
    }


    /**
     * 参团用户的头像
     */
    @JvmStatic
    @BindingAdapter("partakeUserHeader")
    fun setPartakeUserHeader(gv: GridView, data: List<String>) {
        gv.selector = ColorDrawable(Color.TRANSPARENT)
        gv.adapter = GenericListAdapter(gv.context, R.layout.group_purchase_user_header_item, BR.userHeader, data)
    }

    /**
     * 拼团订单页商品列表
     */
    @JvmStatic
    @BindingAdapter(value = ["groupPurchaseOrderProduct", "groupStatus"], requireAll = true)
    fun setOrderProductList(rv: RecyclerView, list: List<GroupPurchaseProductVo>?, groupStatus: Int) {
        if (list.isNullOrEmpty()) return
        if (groupStatus == 0) {
            // For status 0 every product is flagged, and ProductGridAdapter then reads the flag
            // per item.
            list.forEach {
                it.groupStatus = true
            }
        }
        addSpacingOnce(rv)
        rv.adapter = ProductGridAdapter(list, false)
    }

    @JvmStatic
    @BindingAdapter(value = ["partakePersonTextColorByStatus", "takePersonNum", "currentPrice", "sellout"], requireAll = true)
    fun setPartakeText(tv: TextView, status: Int, takePersonNum: Int, price: String, sellout: Boolean) {
        var partakeText = ""
        // The short count string is reused to measure the span boundaries below.
        val originalText = TextFormatter.toShortCount(takePersonNum)
        var startLength = 0
        // startLength is the length of everything before the price symbol, so the second coloured
        // span covers the symbol and the price.
        if (status == 0) {
            partakeText = "${originalText}人关注，\u00A5$price"
            startLength = "${originalText}人关注，".length
        } else {
            partakeText = "${originalText}人次参与，\u00A5$price"
            startLength = "${originalText}人次参与，".length
        }
        // Status 2 or sold out shows plain text. Otherwise two spans get the same colour: the
        // leading count (0 to originalText.length) and the price (startLength to the end). The
        // label text between them stays uncoloured.
        if (status == 2 || sellout) { //状态为2或已售罄时不着色
            tv.text = partakeText
        } else {
            val spanText = SpanBuilder.create()
            spanText.append(partakeText)
            spanText.setColor(ContextCompat.getColor(tv.context, R.color.red_f02c38), 0, originalText.length)
            spanText.setColor(ContextCompat.getColor(tv.context, R.color.red_f02c38), startLength, partakeText.length)
            spanText.applyToWithLinks(tv)
        }
    }


    @JvmStatic
    @BindingAdapter("groupPurchaseOrderExplain")
    fun setExplainHtml(wv: WebView, html: String) {
        val textBuilder = StringBuilder()
        // The head sets a device-width, non-scalable viewport and forces images to full width with
        // auto height, so wide images fit the WebView.
        val HEAD = "<head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{width:100%!important;height:auto!important}</style> </head>"
        textBuilder.append(HEAD)
        textBuilder.append(html)
        // With a null base URL, relative links in the HTML have no base to resolve against.
        wv.loadDataWithBaseURL(null, textBuilder.toString(), "text/html", "charset=UTF-8", null)
    }

    @JvmStatic
    @BindingAdapter("progressBackground")
    fun setProgressBackground(view: View, highlighted: Boolean) {
        // True selects the first colour, false the second.
        if (highlighted) {
            view.setBackgroundColor(0xFFF0F0F0.toInt())
        } else {
            view.setBackgroundColor(0xFFFFE4E4.toInt())
        }
    }

    @JvmStatic
    @BindingAdapter("stepProgress")
    fun setStepProgress(pb: MotionProgressBar, progress: Float) {
        pb.setProgressMotion(progress)
    }

    @JvmStatic
    @BindingAdapter("formatPartakeOrFollowNum", "status", requireAll = true)
    @SuppressLint("SetTextI18n")
    fun setPartakeOrFollowNum(tv: TextView, count: Int, status: Int) {
        if (status == 0) {
            tv.text = "${TextFormatter.toShortCount(count)}人"
        } else {
            tv.text = "${TextFormatter.toShortCount(count)}人次"
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["simpleImageAdapter"])
    fun setSimpleImageList(rv: RecyclerView, list: List<GroupPurchaseProductVo>?) {
        // The decoration and horizontal layout manager are applied before the empty check, so even
        // an empty list sets up the view. An earlier adapter stays attached in that case.
        addSpacingOnce(rv)
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)

        if (list.isNullOrEmpty()) return
        // At most five images are shown. subList returns a view over the first five elements, not
        // a copy.
        val tempList = when {
            list.size > 5 -> list.subList(0, 5)
            else -> list
        }
        rv.adapter = SimpleImageAdapter(tempList)

    }

    @JvmStatic
    @BindingAdapter(value = ["setGroupTime"])
    @SuppressLint("SetTextI18n")
    fun setGroupTimeText(tv: TextView, vo: GroupPurchaseOrderDetailVo?) {
        // A null detail object leaves the current text untouched.
        vo?.let {
            tv.text = "活动时间： ${DateUtils.formatDay(vo.groupPurchaseStartTime)} 至 ${DateUtils.formatDay(vo.groupPurchaseEndTime)}"
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["groupStatus", "groupDiscountPrice"], requireAll = true)
    @SuppressLint("SetTextI18n")
    fun setDiscountPriceText(tv: TextView, groupStatus: Int, price: Double) {
        // Same status rule as bindGroupStatusPrice, but the formatted amount is prefixed with a
        // minus sign.
        if (groupStatus == 0) {
            tv.text = "待成"
        } else {
            tv.text = "-${MoneyFormatter.formatYen(price)}"
        }
    }

    /**
     * Adds the 3dp spacing decoration unless the list already has one, so rebinding does not
     * stack the spacing.
     */
    private fun addSpacingOnce(rv: RecyclerView) {
        if ((0 until rv.itemDecorationCount).none { rv.getItemDecorationAt(it) is VerticalSpaceDecoration })
            rv.addItemDecoration(VerticalSpaceDecoration(3f))
    }
}
