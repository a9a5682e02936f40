/*
 * View callbacks for seckill list loads; isRefresh marks first-page results.
 */
package app.seckill

import com.hikvision.b2b.bean.SeckillListBean
import app.mvp.BaseView

interface SeckillView : BaseView{
    fun onLoadSuccess(isRefresh : Boolean,list:List<SeckillListBean>)
    fun onLoadFailed(isRefresh: Boolean, msg:String?)
}
