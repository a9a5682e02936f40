/*
 * Shows the audit progress of one deposit refund. initView reads refundId from the intent and asks
 * the presenter for that refund's data. showAuditProgress fills in the header date, the status
 * text and the status image, then hands operateList to the adapter. ProgressItemDecoration draws a
 * vertical timeline beside each row. The activity and the decoration share state: picStatus is set
 * from the data and read at draw time to pick the first row's icon. The three bitmaps are decoded
 * by the decoration and recycled in onDestroy.
 */
package com.hikvision.security.support.deposit.auditprogress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deposit.auditprogress.AuditProgressOperateBinder
import app.deposit.auditprogress.AuditProgressCloseListener
import app.deposit.auditprogress.AuditProgressPresenterImpl
import app.deposit.auditprogress.AuditProgressView
import app.support.nav.task.DisplayUtils
import base.date.DateUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvp.BaseActivity
import com.dalsabex.base.ui.widget.EmptyStatusView
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.aop.R
import com.hikvision.security.support.R.id
import com.hikvision.security.support.bean.DepositAuditProgress

@Route(path = "/home/AuditProgressActivity")
class AuditProgressActivity : BaseActivity<AuditProgressView, AuditProgressPresenterImpl>(),AuditProgressView{

    /**
     * It is 0 until data arrives, and 0 falls into the decoration's normal-icon branch.
     */
    private var picStatus = 0
    private var mAdapter:AuditProgressOperateBinder?=null
    /**
     * Decoded only once, in the decoration's init, then kept for every draw and released in
     * onDestroy.
     */
    private var iconNormal: Bitmap? = null
    private var iconSuccess: Bitmap? = null
    private var iconReject: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_audit_progress
    }

    /**
     * The fields are set to null after recycle, so a later decoration init decodes fresh bitmaps
     * instead of reusing recycled ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        iconNormal?.recycle()
        iconSuccess?.recycle()
        iconReject?.recycle()
        iconNormal = null
        iconSuccess = null
        iconReject = null
    }

    override fun initView() {
        findViewById<AppHeaderBar>(id.header).setTitle(getString(R.string.audit_progress_title))
        findViewById<AppHeaderBar>(id.header).setBackListener(AuditProgressCloseListener(this))
        findViewById<RecyclerView>(id.recyclerView).layoutManager = LinearLayoutManager(this)
        // The decoration is built at this point, so the icons are decoded before the list draws
        // for the first time.
        findViewById<RecyclerView>(id.recyclerView).addItemDecoration(ProgressItemDecoration(this))
        mAdapter = AuditProgressOperateBinder(this)
        findViewById<RecyclerView>(id.recyclerView).adapter = mAdapter
        // The loading layout serves as the empty view until data replaces it; it is inflated
        // without a parent.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.default_loading, null)
        mAdapter?.setEmptyView(emptyView)
        // No request is made when refundId is null or empty, and in that case the loading view
        // stays on screen.
        val refundId = intent.getStringExtra("refundId")
        if(!TextUtils.isEmpty(refundId)){
            presenter?.loadAuditProgress(refundId)
        }
    }

    override fun createPresenter(): AuditProgressPresenterImpl {
        return AuditProgressPresenterImpl()
    }

    override fun showAuditProgress(data: DepositAuditProgress) {
        // The date is parsed in the default format, re-formatted as yyyy-MM-dd HH:mm and prefixed
        // with a label.
        findViewById<TextView>(id.tvDataDate)?.setText("提交审批："+DateUtils.formatDateSafe(DateUtils.parseDefaultDate(data.dataDate),"yyyy-MM-dd HH:mm"))
        findViewById<TextView>(id.tvAuditStatus)?.text =data.statusStr
        picStatus = data.picStatus
        // Values 1 to 5 pick one of five status images; any other value leaves the image as it
        // was.
        when(data.picStatus){
        1 -> findViewById<ImageView>(id.ivAuditStatus)?.setImageResource(R.drawable.audit_status_one)
        2 -> findViewById<ImageView>(id.ivAuditStatus)?.setImageResource(R.drawable.audit_status_two)
        3 -> findViewById<ImageView>(id.ivAuditStatus)?.setImageResource(R.drawable.audit_status_three)
        4 -> findViewById<ImageView>(id.ivAuditStatus)?.setImageResource(R.drawable.audit_status_four)
        5 -> findViewById<ImageView>(id.ivAuditStatus)?.setImageResource(R.drawable.audit_status_five)
        }
        // picStatus is already updated here, so any redraw triggered by setting the list draws the
        // first-row icon for the new status.
        mAdapter?.setNewData(data.operateList)
    }

    override fun showError(message: String) {
        findViewById<EmptyStatusView>(id.empty)?.visibility =View.VISIBLE
        findViewById<EmptyStatusView>(id.empty)?.setEmptyText(message)
    }

    /**
     * It is an inner class so that it can read picStatus and the outer bitmap fields.
     */
    private inner class ProgressItemDecoration constructor(context: Context) : RecyclerView.ItemDecoration() {
        private val lineWidth :Float
        private val circleRadius :Float
        private val iconOffset:Float
        private val indent:Float

        private val paint = Paint()


        init {
            // Converted from dp to pixels: the line is 0.5dp wide, the dot has a 4.5dp radius,
            // each node sits 12dp below the row top, and the line runs 92dp from the row's left
            // edge.
            lineWidth = DisplayUtils.resourceDpToPx(context.resources,0.5f)
            circleRadius = DisplayUtils.resourceDpToPx(context.resources,4.5f)
            iconOffset = DisplayUtils.resourceDpToPx(context.resources,12f)
            indent = DisplayUtils.resourceDpToPx(context.resources,92f)
            paint.color = context.resources.getColor(R.color.color_eaeaea)
            paint.strokeWidth = lineWidth
            paint.style =Paint.Style.FILL_AND_STROKE
            // Each bitmap is decoded only if it is absent, so a second decoration reuses the
            // existing ones.
            if(iconNormal == null){
                iconNormal = BitmapFactory.decodeResource(context.resources,R.drawable.audit_progress_normal)
            }
            if(iconSuccess  == null){
                iconSuccess = BitmapFactory.decodeResource(context.resources,R.drawable.audit_progress_success)
            }
            if(iconReject == null){
                iconReject = BitmapFactory.decodeResource(context.resources,R.drawable.audit_progress_reject)
            }

        }

        /**
         * Draws per visible row so that the rows together form one line. With three items: row 0
         * gets its status icon and the line from the node down to the bottom; row 1 gets a
         * full-height line and a dot; row 2 gets a stub from the top down to the node, plus a dot.
         * A single item gets only the normal icon.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                // A child that is being removed reports -1, which matches neither the first nor
                // the last position, so it is drawn as a middle row.
                val position = view.let { parent.getChildAdapterPosition(it) }
                // The decoration assumes the list's adapter is always an AuditProgressOperateBinder. The
                // cast throws otherwise.
                val adapter = parent.adapter as AuditProgressOperateBinder

                if(adapter.getDataCount() >1) {
                    // The last row is found by the adapter's itemCount, while the branch above was
                    // chosen by getDataCount.
                    if (position == (parent.adapter?.itemCount ?:0) - 1) {
                        //末尾项
                        c?.drawRect(
                                view.left.toFloat() + indent,
                                view.top.toFloat(),
                                view.left + indent + lineWidth,
                                view.top.toFloat() + iconOffset,
                                paint)
                        c?.drawCircle(
                                view.left + indent + lineWidth / 2,
                                view.top + iconOffset,
                                circleRadius,
                                paint)
                    } else {
                        if(position == 0){
                            //首项
                            c?.drawRect(
                                    view.left.toFloat() + indent,
                                    view.top.toFloat() + iconOffset,
                                    view.left + indent + lineWidth,
                                    view.bottom.toFloat(),
                                    paint)
                            when(picStatus){
                                // Each icon is centred on the line's x and on the node's y; the
                                // vertical offset uses half the width, so the centring holds for
                                // square icons.
                                2 -> c?.drawBitmap(iconReject,view.left + indent + lineWidth/2 - iconReject!!.width/2,view.top + iconOffset -iconReject!!.width/2,paint)
                                3 -> c?.drawBitmap(iconSuccess,view.left + indent + lineWidth/2 - iconSuccess!!.width/2,view.top + iconOffset -iconSuccess!!.width/2,paint)
                                else ->c?.drawBitmap(iconNormal,view.left + indent + lineWidth/2 - iconNormal!!.width/2,view.top + iconOffset -iconNormal!!.width/2,paint)
                            }
                        }else {
                            //正常项
                            c?.drawRect(
                                    view.left.toFloat() + indent,
                                    view.top.toFloat(),
                                    view.left + indent + lineWidth,
                                    view.bottom.toFloat(),
                                    paint)
                            c?.drawCircle(
                                    view.left + indent + lineWidth / 2,
                                    view.top + iconOffset,
                                    circleRadius,
                                    paint)
                        }
                    }
                }else{
                    //只绘制icon，不画线
                    if(adapter.getDataCount() >0) {
                        // With one item the icon is always the normal one, whatever picStatus is.
                        c?.drawBitmap(iconNormal, view.left + indent + lineWidth / 2 - iconNormal!!.width / 2, view.top + iconOffset - iconNormal!!.width / 2, paint)
                    }
                }
            }
        }
    }
}
