/*
 * Hosts a single TestViewFragment inside the test_fragment_stack layout and tracks whether the
 * activity is currently paused. onCreate adds the fragment to the simple_fragment container, and
 * the lifecycle callbacks flip the public paused flag so outside code can poll it.
 */
package com.dalsabex.baselib.test;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dalsabex.baselib.R;

import app.test.TestViewFragment;

public class TestRunnerActivity extends FragmentActivity {
    /**
     * Set true in onPause and false in onResume; it starts false, before the first resume.
     */
    public boolean paused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_fragment_stack);

        // Create, add, and show a test Fragment
        TestViewFragment testFragment = new TestViewFragment();
        // The fragment is added and shown in one transaction, so it appears in the container only
        // once commit runs.
        FragmentTransaction txn = getSupportFragmentManager().beginTransaction();
        txn.add(R.id.simple_fragment, testFragment);
        txn.show(testFragment);
        txn.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }
}
