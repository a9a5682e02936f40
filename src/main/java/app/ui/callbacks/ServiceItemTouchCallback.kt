package app.ui.callbacks

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.widget.ServiceWidget
import java.util.Collections

/**
 *
 * @description 拖拽回调
 */
class ServiceItemTouchCallback(private val widget: ServiceWidget): ItemTouchHelper.Callback() {
    @SuppressLint("MissingPermission")
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any non-idle state, drag or swipe, gives a 70 ms vibration and scales the picked item to
        // 110%.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            //获得振动器服务
            val vibrator: Vibrator = widget.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            //震动70毫秒
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Amplitude 255 is the strongest level; older APIs only accept a duration.
                vibrator.vibrate(VibrationEffect.createOneShot(70, 255))
            } else vibrator.vibrate(70)
            viewHolder?.apply {
                //执行动画
                ViewCompat.animate(itemView)
                    .setDuration(200)
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .start()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     *
     * @description 拖拽中
     * @param recyclerView the recyclerView
     * @param viewHolder source view holder
     * @param target     target view holder
     * @return Boolean Return true if the ViewHolder has been moved to the adapter position of {@code target}.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Swapping neighbour by neighbour moves one item while keeping the others in order, e.g.
        // moving 1 to 3 swaps (1,2) then (2,3).
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        // 更新数据顺序
        if (fromPos < toPos) {
            for (i in fromPos until toPos) {
                Collections.swap(widget.adapter.getDataList(), i, i + 1)
            }
        } else {
            for (i in fromPos downTo toPos + 1) {
                Collections.swap(widget.adapter.getDataList(), i, i - 1)
            }
        }
        // The adapter is told of one move from fromPos to toPos, matching the list change made
        // just above.
        widget.adapter.notifyItemMoved(fromPos, toPos)
        return true
    }

    /**
     *
     * @description 监听上下左右四个方向的数据的变化
     * @param recyclerView the RecyclerView to which ItemTouchHelper is attached to.
     * @param viewHolder   the ViewHolder for which the movement information is necessary.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Grids allow dragging in all four directions, linear lists only vertically; other layout
        // managers get no drag at all.
        var dragFlags = 0
        if (recyclerView.layoutManager is GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else if (recyclerView.layoutManager is LinearLayoutManager) {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        // Swipe is turned off, which is why onSwiped does nothing.
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     *
     * @description 对拖动的view进行恢复操作
     * @param recyclerView the RecyclerView to which ItemTouchHelper is attached to.
     * @param viewHolder   the View that was interacted by the user.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Called once the drag ends: undoes the enlargement, then lets the adapter handle the new
        // order.
        super.clearView(recyclerView, viewHolder)
        //完成view的状态
        ViewCompat.animate(viewHolder.itemView)
            .scaleX(1.0f)
            .scaleY(1.0f)
            .start()
        //对整列的数据变化完成之后的回调
        widget.adapter.onDragFinished()
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
