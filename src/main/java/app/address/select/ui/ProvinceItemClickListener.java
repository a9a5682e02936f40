/*
 * Handles a click on a province row. It starts a new AreaSelectEvent with the province's name,
 * code and the activity's isB2b flag, and opens SelectCityActivity with the event as the
 * "areaSelectEvent" extra. The city screen then reads this event and adds its own fields to it.
 */
package app.address.select.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.recycler.listener.OnItemClickListener;

import com.dalsabex.address.add.b2b.SelectAProvinceActivity;
import com.dalsabex.address.add.b2b.SelectCityActivity;
import com.dalsabex.address.event.AreaSelectEvent;

public class ProvinceItemClickListener implements OnItemClickListener {

    public final SelectAProvinceActivity activity;

    public ProvinceItemClickListener(SelectAProvinceActivity activity) {
        this.activity = activity;
    }

    /**
     * item单击事件
     *
     * @param position 当前位置
     */
    @Override
    public void onItemClick(@NonNull View view, int position) {
        // Rows whose region name is exactly the empty string ignore the click. A null name is not
        // equal to "", so it goes on to open the city screen.
        if (!"".equals(this.activity.regions.get(position).getRegionName())) {
            Intent intent = new Intent(this.activity, SelectCityActivity.class);
            // A fresh event on each click, so nothing from an earlier province or city choice
            // carries over.
            AreaSelectEvent areaSelectEvent = new AreaSelectEvent();
            areaSelectEvent.setProvinceName(activity.regions.get(position).getRegionName());
            areaSelectEvent.setProvinceCode(activity.regions.get(position).getRegionCode());
            areaSelectEvent.setB2b(activity.isB2b);
            intent.putExtra("areaSelectEvent", areaSelectEvent);
            this.activity.startActivity(intent);
        }
    }
}
