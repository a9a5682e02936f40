/*
 * Shows the list of video channel entries and adds new ones collected by VedioParamActivity. The
 * header's right button starts that screen for a result with request code 3, and onActivityResult
 * appends the returned DeviceInfo and reports the inserted index to the adapter. Entries are kept
 * in mDeviceInfos, the list handed to the adapter. Tapping an entry opens the calculation flow for
 * it, removal drops it by position, and the two placeholder texts are hidden while entries exist.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.adapter.VideoItemAdapter;
import com.hikvision.security.support.bean.DeviceInfo;
import com.hikvision.security.support.common.Redirect;
import com.hikvision.security.support.widget.HeaderMenu;

import java.util.ArrayList;
import java.util.List;

public class VideoCalListActivity extends BaseActivity {
    private HeaderMenu mHeaderMenu;
    private RecyclerView mRecyclerView;
    private List<DeviceInfo> mDeviceInfos = new ArrayList<>();
    private VideoItemAdapter mVideoItemAdapter;
    private TextView click_to_add, no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_list);
        initHeadMenu();
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the add screen, request 3, that finished with RESULT_OK are read, so
        // backing out of that screen leaves the list unchanged.
        if (resultCode == RESULT_OK &&requestCode==3){
            DeviceInfo mDeviceInfo = (DeviceInfo) data.getExtras().getSerializable("deviceinfo");
            if (mDeviceInfo!=null){
                mDeviceInfos.add(mDeviceInfo);
                // The adapter is notified after the add, so index size-1 is the new last row.
                mVideoItemAdapter.notifyItemInserted(mDeviceInfos.size()-1);
                if (mDeviceInfos.size()==0){
                    click_to_add.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.VISIBLE);

                }else {
                    click_to_add.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                }

            }


        }
    }

    private void initData() {
        // The placeholders are hidden here only when entries already exist.
        if (mDeviceInfos.size()>0){
            click_to_add.setVisibility(View.GONE);
            no_data.setVisibility(View.GONE);
        }
        mVideoItemAdapter = new VideoItemAdapter(this, mDeviceInfos);
        mRecyclerView.setAdapter(mVideoItemAdapter);
        mVideoItemAdapter.setmItemListener(new VideoItemAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the calculation flow for the tapped entry using the application context.
                Redirect.startCalProcess(getApplicationContext(),mDeviceInfos.get(position));
            }

            @Override
            public void removeItem(int position) {
                // The entry is removed from the list before the adapter is notified, so the
                // removed position matches the data. The placeholders reappear once the last entry
                // is gone.
                mDeviceInfos.remove(position);
                mVideoItemAdapter.notifyItemRemoved(position);
                if (mDeviceInfos.size()==0){
                    click_to_add.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.VISIBLE);

                }else {
                    click_to_add.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }


    private void initHeadMenu() {
        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu.setLeftBG(R.drawable.back);
        mHeaderMenu.setRightTxt(R.string.add);
        mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeaderMenu.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), VedioParamActivity.class);
                // Request code 3 must match the check in onActivityResult, or the returned entry
                // is ignored.
                startActivityForResult(intent,3);
            }
        });
        mHeaderMenu.setTitle(R.string.video_cal);
    }

    private void initView() {
        click_to_add = (TextView) findViewById(R.id.click_to_add);
        no_data = (TextView) findViewById(R.id.no_data);
        mRecyclerView = (RecyclerView) findViewById(R.id.vedio_recylerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
