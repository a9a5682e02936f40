/*
 * Provides a side sheet where the user picks product parameters and a price range, then hands the
 * choice to a listener. The owner calls bindParams to load labels and preselect a sale value. It
 * then calls showAt, which dims the activity, opens the sheet and backs up the adapter's
 * selection. Reset clears the prices and selection. Confirm builds a price range, restores the
 * adapter selection, reports the sale value id, range and attribute summary, then dismisses.
 */
package app.productsearch

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.StatusBarHelper
import app.screen.DensityUtils
import app.ui.ScreenUtils2
import app.ui.StatusBarUtils
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.ProductParamLabelBean
import app.search.ProductParamAdapter
import app.support.nav.task.DisplayUtils

/**
 * 属性选择浮层
 */
class FilterParamPopupWindow(val activity: Activity, private val listener: OnFilterConfirmListener) : PopupWindow(), PopupWindow
.OnDismissListener,
		View.OnClickListener {

	private var lowPriceEdit: EditText? = null
	private var highPriceEdit: EditText? = null

	val paramSelectAdapter: ProductParamAdapter by lazy {
		// The adapter gets the sheet width minus 32dp, e.g. 945px minus 32dp on a 1080px-wide
		// screen.
		ProductParamAdapter(activity, ScreenUtils2.screenWidth() * 7 / 8 - DensityUtils.dpToPx(32))
	}

	private val screenWidth: Int = ScreenUtils2.screenWidth()

	init {
		val popupView = LayoutInflater.from(activity).inflate(R.layout.b2b_popup_window_filter_param, null)
		// The sheet covers seven eighths of the screen width, and showAt offsets it by the
		// remaining eighth so it sits flush right, e.g. 945px wide at x=135 on a 1080px screen.
		width = screenWidth * 7 / 8
		height = ConstraintLayout.LayoutParams.MATCH_PARENT

		if (!StatusBarHelper.isSupported()) {
			// With clipping off, the window may extend past the screen bounds, e.g. under the
			// status bar.
			isClippingEnabled = false
		}

		//设置可以获取集点
		isFocusable = true

		contentView = popupView
		setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

		//设置弹窗动画
		animationStyle = R.style.param_popup_window_anim_style

		isOutsideTouchable = true
		// Focusable lets the price fields take typing, and the window resizes above the soft
		// keyboard.
		softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

		//监听弹窗消失事件
		setOnDismissListener(this)

		val rvParam = popupView.findViewById<RecyclerView>(R.id.rvParam)
		val btnReset = popupView.findViewById<Button>(R.id.btnReset)
		val btnSure = popupView.findViewById<Button>(R.id.btnSure)
		val clPrice = popupView.findViewById<View>(R.id.clPrice)
		lowPriceEdit = popupView.findViewById(R.id.etLowPrice)
		highPriceEdit = popupView.findViewById(R.id.etHeightPrice)
		(rvParam.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
		rvParam.adapter = paramSelectAdapter

		//价格框处理状态栏
		StatusBarUtils.applyStatusBarPadding(clPrice)


		btnReset.setOnClickListener(this)
		btnSure.setOnClickListener(this)
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.btnReset -> {
				clearPriceInputs()
				paramSelectAdapter.clearSelection()
				paramSelectAdapter.notifyDataSetChanged()
			}
			R.id.btnSure -> {
				// Each field yields -1 when blank; lowPrice is read from the etHeightPrice field
				// and heightPrice from etLowPrice.
				val lowPrice: Int =
						if (!highPriceEdit!!.text.isBlank()) {
							highPriceEdit?.text.toString().toInt()
						} else {
							-1
						}
				val heightPrice: Int = if (!lowPriceEdit!!.text.isBlank()) {
					lowPriceEdit?.text.toString().toInt()
				} else {
					-1
				}

				// Both blank gives null; both filled gives "min,max" in either order, e.g. 500 and
				// 200 give "200,500"; only the etHeightPrice field filled gives "0,value".
				val priceRange = if (heightPrice < 0 && lowPrice < 0) {
					null
				} else if (lowPrice < 0) {
					heightPrice.toString()
				} else if (heightPrice < 0) {
					"0,$lowPrice"
				} else {
					"${if (heightPrice > lowPrice) lowPrice else heightPrice},${if (heightPrice > lowPrice) heightPrice else lowPrice}"
				}

				// Runs before the adapter's values are read for the listener below.
				paramSelectAdapter.restoreSelection()
				listener.onFilterConfirmed(paramSelectAdapter.saleValueId, priceRange, paramSelectAdapter.buildAttrSummary())
				dismiss()
			}
		}
	}

	override fun onDismiss() {
		// Undoes the 0.7 alpha from showAt, however the sheet was closed: by confirm, by an
		// outside touch or by back.
		DisplayUtils.setWindowAlpha(activity, 1.0f)
	}

	fun bindParams(params: List<ProductParamLabelBean>, saleValueId: String?) {
		clearPriceInputs()
		if (saleValueId != null) {
			// Only the first label flagged SALE is searched. The labeled break leaves both loops
			// on a match, and the plain break stops even when no value id matches, so other labels
			// are left untouched.
			labels@ for (i in params.indices) {
				if ("SALE" == params[i].flag) {
					for (j in params[i].values.indices) {
						if (params[i].values[j].id.toString() == saleValueId) {
							params[i].values[j].selected = true
							params[i].values[j].surfaceSelected = true
							break@labels
						}
					}
					break
				}
			}
		}
		paramSelectAdapter.setData(params)
	}

	fun clearPriceInputs() {
		lowPriceEdit?.setText(null)
		highPriceEdit?.setText(null)
	}

	// Repeated calls never show the window twice, but the selection backup and the redraw run on
	// every call.
	fun showAt(parent: View) {
		if (!this.isShowing) {
			DisplayUtils.setWindowAlpha(activity, 0.7f)
			showAtLocation(parent, Gravity.TOP or Gravity.START, screenWidth * 1 / 8, 0)
		}
		paramSelectAdapter.backupSelection()
		paramSelectAdapter.notifyDataSetChanged()
	}

	interface OnFilterConfirmListener {
		fun onFilterConfirmed(saleValueId: String?, priceRange: String?, attrSummary: String?)
	}

}
