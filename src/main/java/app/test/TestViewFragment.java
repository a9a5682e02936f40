/*
 * Shows a white TestListView of tests found in the app's own package and opens the tapped one.
 * onCreateView creates the container and calls initView. initView configures the list with the
 * package name and with ReflectTestFragment as the super type, loads the tests and attaches a
 * click handler. The lifecycle overrides call super and then forward to the analytics helper.
 */
package app.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalsabex.baselib.test.TestListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 测试用例查找展示
 */

public class TestViewFragment extends Fragment {


    public TestListView listView;

    public FrameLayout container;

    public TestViewFragment() {
        super();
    }


    public final void initView() {
        listView = new TestListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);

        // getActivity is called several times here. It is non-null only while the fragment is
        // attached, which is the case during onCreateView.
        String pkg=getActivity().getPackageName();
        listView.setTestTargetPackage(pkg);
        listView.setTestSuper(ReflectTestFragment.class);
        listView.loadTests();

        // The handler opens the test at the tapped position with the current activity, and only
        // then records the tap.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            listView.openTest(getActivity(),position);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        container.addView(listView);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container has to exist before initView runs, because initView adds the list into it.
        this.container = new FrameLayout(this.getActivity());
        initView();
        return this.container;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this,hidden);
    }
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }

}
