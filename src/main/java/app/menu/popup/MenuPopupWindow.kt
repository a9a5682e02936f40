/*
 * Shows the menu list in a focusable popup placed just below an anchor view. The window is its own
 * adapter's listener, so a row tap goes to MenuAdapter.onClick and then to onItemClick here.
 * onItemClick dismisses the window before calling the outer listener. Screen offsets are worked
 * out on the first showMenu and reused after that.
 */
package app.menu.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils
import com.dalsabex.base.ui.R

class MenuPopupWindow(
    val context: Context,
    private val anchor: View,
    private val listener: MenuItemClickListener?
) : PopupWindow(),
    MenuItemClickListener {

    //X偏移
    private var offsetX = 0
    //Y偏移
    private var offsetY = 0

    val density = DensityUtils.dpToPx(1)

    /**
     * Created on first access in init, which hands it to the RecyclerView; the window itself is
     * the adapter's click listener.
     */
    val adapter by lazy { MenuAdapter(context, this) }

    //弹出框布局中RecyclerView
    private var recyclerView: RecyclerView? = null

    init {
        // 初始化菜单
        val view = LayoutInflater.from(context).inflate(R.layout.popup_window_menu, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        contentView = view
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.options_popup_window_anim_style //设置动画
        isOutsideTouchable = true
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        recyclerView = contentView.findViewById(R.id.recyclerView)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(MenuDividerDecoration(this))
    }

    /**
     * 展示菜单
     */
    fun showMenu(arrays: List<MenuItem>) {
        adapter.setData(arrays)
        if (!this.isShowing) {
            // Offsets are cached and are computed again only while either one is still zero.
            if (offsetX == 0 || offsetY == 0) {
                val location = IntArray(2)
                anchor.getLocationOnScreen(location)
                //先测量内容布局的宽度
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // This puts the popup's right edge 12 density units past the anchor's center. For
                // example, with the anchor at x 500 and 100 wide, a popup 300 wide and density 3:
                // 500 - (300 - 50) + 36 = 286.
                this.offsetX =
                    location[0] - (contentView.measuredWidth - anchor.width / 2) + density * 12
                this.offsetY = location[1] + anchor.height
            }
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetX, offsetY)
        }
    }

    /**
     * 弹出菜单点击事件
     */
    override fun onItemClick(item: MenuItem, position: Int) {
        this.dismiss()
        listener?.onItemClick(item, position)
    }
}
