/*
 * Lets the user pick a region, write a description and submit them as a demand through the
 * presenter. initView shows a one-time instruction dialog, binds the listeners and asks the
 * presenter for regions. The presenter answers through showRegions, which builds the three-level
 * picker that tapping tvSelectArea opens. The presenter reports the submit outcome through
 * showError, where a null message means success.
 */
package com.hikvision.security.support.demandpurchase.publish

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.security.support.R
import com.hikvision.security.support.demandpurchase.bean.RegionBean
import kotlinx.android.synthetic.main.activity_demand_publish.*
import app.demand.publish.ActionClickListener
import app.demand.publish.DemandPublishPresenterImpl
import app.demand.publish.DemandPublishView
import app.demand.publish.PublishCloseListener
import app.demand.publish.PublishKeyboardListener
import app.demand.publish.PublishSubmitListener
import app.demand.publish.PublishTextWatcher
import app.demand.publish.RegionPickerListener
import app.support.nav.Navigator
import app.dialog.ConfirmDialog
import lib.base.core.ui.widget.picker.builder.OptionPickerBuilder
import lib.base.core.ui.widget.picker.view.OptionPickerView
import app.ui.callbacks.toast.ToastUtils
import app.track.ActivityTrackHelper

class DemandPublishActivity : BaseActivity<DemandPublishView, DemandPublishPresenterImpl>(), DemandPublishView,
	View.OnClickListener {

	/**
	 * Stays null until showRegions runs, so tapping the area field before regions arrive does
	 * nothing.
	 */
	private var regionPicker: OptionPickerView<String>? = null
	internal var pickerReady = false

	@SuppressLint("SetTextI18n")
	override fun showRegions(data: List<RegionBean>) {
		//省级数据
		val options1Items = mutableListOf<String>()
		//地级城市列表
		val options2Items = mutableListOf<List<String>>()
		//县级区域列表
		val options3Items = mutableListOf<List<List<String>>>()
		// 创建选择器
		val listener = RegionPickerListener(this, options1Items, options2Items, options3Items)
		// The same three list objects go to the listener here and to the picker through setPicker;
		// they are still empty at this point and are filled by the loop below.
		regionPicker = OptionPickerBuilder(this, listener)
			.setCyclic(true)// 选项是否可以循环滚动的开关
			.setLineSpacingMultiplier(2.60f)// 选项行间距倍数
			.setSelectOptions(100, 0, -100)// 设置初始选定项
			.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD))
			.build()
		// 添加地址选项
		for (provinceId in data.indices) {
			// Index i in all three lists describes the same province, for example province 0 with
			// cities A and B gives options2Items[0] = [A, B] and options3Items[0] = [counties of
			// A, counties of B].
			options1Items.add(data[provinceId].name)
			val optionsCity = mutableListOf<String>()
			val optionsArea = mutableListOf<List<String>>()
			for (cityId in 0 until data[provinceId].child.size) {
				optionsCity.add(data[provinceId].child[cityId].name)
				// Each city adds a county list, even an empty one, so optionsArea stays the same
				// length as optionsCity.
				optionsArea.add(mutableListOf<String>().apply {
					for (countyId in 0 until data[provinceId].child[cityId].child.size) {
						add(data[provinceId].child[cityId].child[countyId].name)
					}
				})
			}
			options3Items.add(optionsArea)
			options2Items.add(optionsCity)
		}
		regionPicker?.setPicker(options1Items, options2Items, options3Items)
	}

	override fun onClick(v: View?) {
		when (v) {
			tvSelectArea -> {
				regionPicker?.show()
			}
			btnPublish -> {
				ActivityTrackHelper.track(this)
				// The area is sent as the text tvSelectArea currently shows, not as picker
				// indices.
				presenter?.submitDemand(tvSelectArea.text.toString(), etExplain.text.toString())
			}
			tvIntroduce -> {
				Navigator.openPublishInstruction(this)
			}
		}
	}
	override fun getLayoutId(): Int = R.layout.activity_demand_publish

	override fun initView() {
		showInstructionOnce()
		headerBar.setTitle("需求发布")
		headerBar.setMenuTitle("历史记录")
		bindListeners()
		//加载区域数据
		presenter?.loadRegions()
	}

	override fun createPresenter(): DemandPublishPresenterImpl {
		return DemandPublishPresenterImpl()
	}

	/**
	 * A null msg means the submit succeeded, so a success toast is shown and the description is
	 * cleared for the next entry. Any other text is shown as an error toast.
	 */
	override fun showError(msg: String?) {
		if (msg == null) {
			ToastUtils.showSuccess("发布成功")
			etExplain.setText("")
		} else {
			ToastUtils.showToast(msg)
		}
	}

	private fun bindListeners() {
		//绑定按钮
		headerBar.setBackListener(PublishCloseListener(this))
		headerBar.setMenuListener(PublishKeyboardListener(this))
		tvIntroduce.setOnClickListener(this)
		tvSelectArea.setOnClickListener(this)
		btnPublish.setOnClickListener(this)
		//绑定说明输入
		etExplain.addTextChangedListener(PublishTextWatcher(this))
	}

	/**
	 * 在APP首次进入发布需求页面的时候，给用户弹出说明对话框。
	 */
	private fun showInstructionOnce() {
		// A missing key counts as a first visit. The flag is set to false right after the dialog
		// is shown, so the dialog appears only once until the app's data is cleared, even if the
		// user dismisses it.
		val detailPref = getSharedPreferences("publish_instruction", Context.MODE_PRIVATE)
		val isFirstVisit = detailPref.getBoolean("instruction_yes", true)
		if (isFirstVisit) {
			showInstructionDialog()
			val edit = detailPref.edit()
			edit.putBoolean("instruction_yes", false).apply()
		}
	}

	/**
	 * 展示提示信息对话框
	 */
	private fun showInstructionDialog() {
		val dialog = ConfirmDialog(this, false)
		dialog.setTitle("温馨提示")
		dialog.setContent("鉴于您首次访问示例科技需求发布服务，请先阅读《需求发布说明》", false)
		dialog.setRightText("开始发布")
		dialog.setLeftText("查看发布说明")
		dialog.show()
		val leftButton = dialog.getLeftButton()
		leftButton.setOnClickListener(ActionClickListener(dialog))
		val rightButton = dialog.getRightButton()
		rightButton.setOnClickListener(PublishSubmitListener(this, dialog))
	}
}
