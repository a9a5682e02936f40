package com.dalsabex.baselib.test;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalsabex.baselib.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.log.Logger;
import app.test.TestClassFinder;

/**
 * The developer test list that TestViewFragment shows (written from its calls): lists the classes
 * of the target package that extend the test super class, as app.test.TestClassFinder finds them in
 * the app's dex, and opens a tapped one as a fragment in TestRunnerActivity's container.
 */
public class TestListView extends ListView {
    private String targetPackage = "";
    private Class<?> testSuper = Fragment.class;
    private final List<Class<?>> tests = new ArrayList<>();

    public TestListView(Context context) {
        super(context);
    }

    public void setTestTargetPackage(String targetPackage) {
        this.targetPackage = targetPackage;
    }

    public void setTestSuper(Class<?> testSuper) {
        this.testSuper = testSuper;
    }

    public void loadTests() {
        List<String> names = new ArrayList<>();
        try {
            TestClassFinder.findTestClasses(getContext().getApplicationInfo().sourceDir, targetPackage, names);
        } catch (IOException e) {
            Logger.logException("Error listing the tests", e);
        }
        tests.clear();
        List<String> labels = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> type = Class.forName(name, false, getContext().getClassLoader());
                if (type != testSuper && testSuper.isAssignableFrom(type)) {
                    tests.add(type);
                    labels.add(type.getSimpleName());
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // not a class of this app
            }
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
    }

    public void openTest(Activity activity, int position) {
        try {
            Fragment test = (Fragment) tests.get(position).newInstance();
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.simple_fragment, test).addToBackStack(null).commit();
        } catch (ReflectiveOperationException e) {
            Logger.logException("Error opening the test", e);
        }
    }
}
