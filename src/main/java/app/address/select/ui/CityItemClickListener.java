/*
 * Handles a click on a city row. It writes that city's name and code from activity.regions into
 * the activity's areaEvent, then starts SelectDistrictActivity with the event as the
 * "areaSelectEvent" extra.
 */
package app.address.select.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.recycler.listener.OnItemClickListener;

import com.dalsabex.address.add.b2b.SelectCityActivity;
import com.dalsabex.address.add.b2b.SelectDistrictActivity;

public class CityItemClickListener implements OnItemClickListener {

    public final SelectCityActivity activity;

    public CityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View v, int position) {
        Intent intent = new Intent(this.activity, SelectDistrictActivity.class);
        // The same areaEvent object is updated in place, so each click overwrites the city name
        // and code set by an earlier click. Position is used directly as an index into
        // activity.regions.
        activity.areaEvent.setCityName(activity.regions.get(position).getRegionName());
        activity.areaEvent.setCityCode(activity.regions.get(position).getRegionCode());
        intent.putExtra("areaSelectEvent", activity.areaEvent);
        this.activity.startActivity(intent);
    }
}
