/*
 * Base for presenter-driven screens. onCreate sets the layout, creates the presenter, binds the
 * loading delegate, attaches this activity as the view and then calls initView, so the presenter
 * is ready inside initView. Loading-dialog calls are forwarded to the delegate passed to the
 * constructor. onDestroy detaches the presenter.
 */
package com.dalsabex.base.mvp

import android.os.Bundle
import com.dalsabex.base.mvbase.BaseSupportActivity
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.fragment.loading.LoadingDelegate
import app.fragment.loading.LoadingDialog

/**
 * V 代表 视图接口，  P 代表 具体的 Presenter
 */
abstract class BaseActivity<V : BaseView, P : BasePresenter<V>>(private val delegate: LoadingDelegate = LoadingDelegate()) :
    BaseSupportActivity(), BaseView,
    LoadingDialog by delegate {
    private var mPresenter: P? = null

    /**
     * 由子类 返回 具体的 Presenter
     */
    abstract fun createPresenter(): P

    /**
     * 获取 当前 Activity 显示的布局
     */
    abstract fun getLayoutId(): Int

    /**
     *  初始化 界面
     */
    abstract fun initView()

    /**
     * Null until onCreate has called createPresenter.
     */
    val presenter: P?
        get() = mPresenter

    fun attachView() {
        delegate.bindActivity(this)
        // The cast to V is unchecked, so a subclass must itself implement its view interface V.
        mPresenter?.attachView(this as V)
    }

    fun detachView() {
        mPresenter?.detachView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        mPresenter = createPresenter()
        attachView()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        detachView()
    }

    override fun showContent() {
    }

    fun close() {
        finish()
    }
}
