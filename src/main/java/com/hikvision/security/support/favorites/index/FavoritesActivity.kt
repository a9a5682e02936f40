/*
 * Shows the favorites index screen: initView sets the header, spacing decoration and adapter, then
 * each onResume asks the presenter to reload, and the presenter's showIndex callback passes the
 * resulting FavoritesIndexBean to the adapter. The decoration only sets top offsets; it draws
 * nothing.
 */
package com.hikvision.security.support.favorites.index

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.mvp.BaseActivity
import com.hikvision.aop.R
import com.hikvision.security.support.bean.FavoritesIndexBean
import app.support.nav.task.DisplayUtils
import favorites.index.ActivityFinishListener
import favorites.index.FavoritesIndexAdapter
import favorites.index.FavoritesIndexPresenter
import favorites.index.IndexView
import kotlinx.android.synthetic.main.activity_favorites.*

internal class FavoritesActivity: BaseActivity<IndexView,FavoritesIndexPresenter>(),
    IndexView {
    override fun getLayoutId(): Int = R.layout.activity_favorites


    // Assigned in initView, which must run before showIndex or the lateinit access throws.
    lateinit var adapter: FavoritesIndexAdapter

    override fun showIndex(data: FavoritesIndexBean) {
        adapter.setIndexData(data)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume, not just once, refreshes the index whenever the user returns
        // to this screen.
        presenter?.loadIndex()
    }

    override fun initView() {
        header.setTitle("收藏夹")
        header.setBackListener(ActivityFinishListener(this))

        recyclerView.addItemDecoration(FavoritesTopSpaceDecoration())
        adapter = FavoritesIndexAdapter(this)
        recyclerView.setAdapter(adapter)
    }

    override fun createPresenter(): FavoritesIndexPresenter =  FavoritesIndexPresenter()

    inner class FavoritesTopSpaceDecoration():
        RecyclerView.ItemDecoration(){
        private val paint: Paint
        private val dividerWidth: Float
        private val sectionSpacing: Float

        init {
            // The dp values stay Float and are truncated by toInt in getItemOffsets; for example
            // 0.5dp at density 3 is 1.5px, which gives a 1px top offset.
            dividerWidth = DisplayUtils.resourceDpToPx(resources,0.5f)
            sectionSpacing = DisplayUtils.resourceDpToPx(resources,12f)
            paint = Paint()
            paint.setColor(ContextCompat.getColor(this@FavoritesActivity,R.color.color_eaeaea))
        }

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val itemPosition = parent.getChildAdapterPosition(view)
            // Adapter positions 0, 1 and 5 get the 12dp section gap above them, and every other
            // position gets the 0.5dp divider gap.
            if (itemPosition == 0 || itemPosition == 1 || itemPosition ==5) {
                outRect.top = sectionSpacing.toInt()
            } else {
                outRect.top = dividerWidth.toInt()
            }
        }
    }
}
