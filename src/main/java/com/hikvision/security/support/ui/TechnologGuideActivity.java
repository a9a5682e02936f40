/*
 * Lists technical guides in a ListView. The list is filled once in onCreate from GuideInfo's test
 * list, and the adapter is attached and refreshed on every resume.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.GuideListAdapter;
import com.hikvision.security.support.bean.GuideInfo;
import com.hikvision.security.support.widget.HeaderMenu;

import java.util.ArrayList;
import java.util.List;

public class TechnologGuideActivity extends BaseActivity {
    private HeaderMenu mHeaderMenu;

    private ListView mGuidesListView;

    private List<GuideInfo> mGuidesList = new ArrayList<GuideInfo>();

    private GuideListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.technical_guidance);
        initViews();

        // Filled once per creation, so resuming does not add duplicates.
        mGuidesList.addAll(GuideInfo.getTestGuideList());
        mAdapter = new GuideListAdapter(this, mGuidesList);
    }

    private void initViews(){
        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu.setLeftBG(R.drawable.back);
        mHeaderMenu.setTitle(getString(R.string.technical_guidance));

        mGuidesListView = (ListView) findViewById(R.id.guides_listview);

        mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * onResume always runs after onCreate, so mAdapter exists here. Setting the adapter again
     * rebinds the list each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mGuidesListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
}
