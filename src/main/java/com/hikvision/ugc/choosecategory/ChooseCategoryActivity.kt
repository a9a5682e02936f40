/*
 * Shows a category picker whose list comes from the view model, with the labels passed in under
 * the "category_label" extra given to the observer of that list. initView starts observing the
 * categories and then asks the view model to load them. initData attaches the adapter and the
 * header's back and submit listeners. The submit listener is expected to reach submitCategories,
 * which runs the submit action on the main dispatcher.
 */
package com.hikvision.ugc.choosecategory

import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.PostLabelBody
import app.ui.resources.getContextColor
import app.choosecategory.CancelClickListener
import app.choosecategory.CategoriesObserver
import app.choosecategory.ChooseCategoryViewModelFactory
import app.choosecategory.LabelViewModel
import app.choosecategory.SubmitCategoriesAction
import app.choosecategory.SubmitClickListener
import app.choosecategory.createCategoryAdapter
import kotlinx.android.synthetic.main.ugc_activity_choose_category.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChooseCategoryActivity : BaseMVVMActivity<LabelViewModel>() {
    /**
     * Built when the activity is constructed, so it exists before initData attaches it to the
     * recycler view.
     */
    internal val categoryAdapter = createCategoryAdapter(this)

    override fun createViewModelLazy(): Lazy<LabelViewModel> =
        lazy(ChooseCategoryViewModelFactory(this, null, null))

    override fun initView() {
        // This is null when the intent or the extra is missing, and it is handed to the observer
        // unchanged.
        val list = intent?.getParcelableArrayListExtra<PostLabelBody>("category_label")
        vm.categories.observe(this, CategoriesObserver(this, list))
        vm.loadCategories()
    }

    override fun initData() {
        rvChooseCategory.run {
            // The cast on the next line is unchecked, so swapping in an item animator that is not
            // a SimpleItemAnimator would throw a ClassCastException here.
            adapter = categoryAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        appHeader.run {
            setBackListener(CancelClickListener(this@ChooseCategoryActivity))
            setMenuTitle("完成")
            setMenuTextColor(getContextColor(this@ChooseCategoryActivity, R.color.red_f05962))
            setMenuListener(SubmitClickListener(this@ChooseCategoryActivity))
        }
    }

    /**
     * The returned Job lets a caller wait for or cancel the submit.
     */
    fun submitCategories(): Job =
        launch(Dispatchers.Main) { SubmitCategoriesAction(this@ChooseCategoryActivity)() }

    override fun getLayout(): Int = R.layout.ugc_activity_choose_category

}
