/*
 * Runs the test method behind a tapped list row, then reports the tap to the analytics helper.
 */
package app.test;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TestItemClickListener  implements android.widget.AdapterView.OnItemClickListener{

    public final ReflectTestFragment.TestMethodAdapter adapter;
    public final ReflectTestFragment fragment;

    public TestItemClickListener(ReflectTestFragment fragment, ReflectTestFragment.TestMethodAdapter adapter){
        this.fragment=fragment;
        this.adapter=adapter;
    }
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into the adapter's testMethods, because getCount returns that
        // array's length. The tap is tracked even when the test failed and its exception was only
        // printed.
        adapter.runTest(position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
