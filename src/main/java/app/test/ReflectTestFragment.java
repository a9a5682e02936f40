/*
 * Shows a white list of this fragment's own methods whose names contain "test" and runs the tapped
 * one by reflection. onCreateView builds the container and calls initView. initView creates the
 * list, a TestMethodAdapter that scans this fragment's runtime class, and a TestItemClickListener
 * that hands taps back to that adapter. The adapter's testMethods array supplies the row count,
 * the row labels and the method invoked, so rows and positions stay aligned. The lifecycle
 * overrides call super and then forward their events to the analytics helper.
 */
package app.test;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * 测试用例表
 */

public class ReflectTestFragment extends Fragment {


    public ListView listView;

    public FrameLayout container;

    public ReflectTestFragment() {
        super();
    }


    /**
     * container must already exist, which is why onCreateView sets it before calling this.
     */
    public final void initView() {
        listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        // Passing this makes the scan run on the runtime class, so a subclass's own test methods
        // are listed, but not ones it only inherits.
        TestMethodAdapter adapter = new TestMethodAdapter(getActivity(), this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TestItemClickListener(this,adapter));
        container.addView(listView);
    }

    @Override
    public Context getContext() {
        return this.getActivity();
    }

    public class TestMethodAdapter extends BaseAdapter {
        public Context context;
        public Object target;
        public Method[] testMethods = null;

        public TestMethodAdapter(Context context,Object target) {
            super();
            this.context = context;
            this.target=target;

            // 收集名称中含有 "test" 的声明方法
            Method[] methods = target.getClass().getDeclaredMethods();
            Vector<Method> entryMethods = new Vector<Method>();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().indexOf("test") >= 0) {
                    entryMethods.add(methods[i]);
                }
            }
            Method[] method = new Method[entryMethods.size()];
            entryMethods.copyInto(method);
            testMethods = method;
        }

        /***
         * 执行测试用例方法
         *
         * @param position 列表位置
         */
        public void runTest(int position) {

            try {
                // A null argument array means no arguments, so a listed method that takes
                // parameters fails with IllegalArgumentException. An exception thrown by the test
                // itself arrives wrapped in InvocationTargetException. Each exception is only
                // printed.
                testMethods[position].invoke(target, null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getCount() {
            if (testMethods == null)
                return 0;
            return testMethods.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View v, ViewGroup parent) {
            // A new row, 60 pixels high, is made every time, and the recycled view v is ignored.
            TextView tv = new TextView(context);
            tv.setText(testMethods[i].getName());
            tv.setHeight(60);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            return tv;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
