/*
 * Binds one service shortcut: its name and an icon. The "more" entry uses a bundled drawable, and
 * other entries load widgetIconBig with a default placeholder. When FeatureFlags.enabled is set, a
 * "livePlay" entry shows a live animation in place of the icon.
 */
package app.home.fastenter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoaderManager
import app.ui.callbacks.FeatureFlags
import app.ui.view.inflateView
import com.dalsabex.base.ui.widget.GifImageView
import com.dalsabex.base.ui.widget.LivePlayTv
import com.dalsabex.base.ui.widget.ServiceWidget
import com.hikvision.home.R

class FastEnterViewHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateView(R.layout.item_fast_enter)) {

    fun bind(pair: ServiceWidget.ServiceItem) {
        itemView.findViewById<TextView>(R.id.tv_fast).text = pair.widgetName
        if (pair.widgetMark == "more") {
            itemView.findViewById<ImageView>(R.id.iv_fast).setImageResource(R.drawable.home_widget_more)
        } else {
            val request = ImageLoaderManager.getInstance().loadUrl(pair.widgetIconBig)
            request.setPlaceholderResId(R.drawable.icon_circle_default)
            request.into(itemView.findViewById<ImageView>(R.id.iv_fast))
        }
        val gifImage = itemView.findViewById<GifImageView>(R.id.ivPlaying)
        val ivPlayTv = itemView.findViewById<LivePlayTv>(R.id.ivPlayTv)
        if (FeatureFlags.enabled && pair.widgetMark == "livePlay") {
            gifImage.setGifResource(R.drawable.live_play_anim)
            ivPlayTv.isVisible = true
            // The icon is made invisible rather than gone, so it keeps its space and the row does
            // not shift.
            itemView.findViewById<View>(R.id.iv_fast).isInvisible = true
        } else {
            gifImage.stop()
            ivPlayTv.isInvisible = true
            itemView.findViewById<View>(R.id.iv_fast).isVisible = true
        }
    }

}
