/*
 * RecyclerView view holder for banner items that also keeps the BannerAdapter it was built with.
 */
package app.ui.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.banner.BannerLayout;

public class BannerViewHolder extends RecyclerView.ViewHolder {
   public final BannerLayout.BannerAdapter adapter;

   public BannerViewHolder(BannerLayout.BannerAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
   }
}
