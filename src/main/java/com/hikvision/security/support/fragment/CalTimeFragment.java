/*
 * Estimates how long a storage capacity lasts, in days, whole weeks and whole months. A capacity
 * typed in GB or TB, a seek bar limited to 0–24 and the device's code speed from the activity
 * intent feed CalTimeAndVolumeUtlis.getCalTime; a change to the capacity text, the seek bar or the
 * unit radio buttons recomputes through calTime.
 */
package com.hikvision.security.support.fragment;

import app.fragment.BaseFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.DeviceInfo;
import com.hikvision.security.support.common.util.CalTimeAndVolumeUtlis;

/**
 * 计算存储时间fragment类
 */
public class CalTimeFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener, TextWatcher {
    /**
     * Multiplier from TB to GB: 2 TB becomes 2000.
     */
    private static final int SAWITCH_VALUE = 1000;// GB与TB之间的换算

    private int day;
    private int week;
    private int month;
    private int space_volume;

    private EditText et_cal_way;
    private EditText et_cal_time;
    private TextView tv_day;
    private TextView tv_week;
    private TextView tv_month;
    private RadioButton rb_tb;
    private RadioButton rb_gb;
    private SeekBar sb_cal_time;
    /**
     * Stays 0 when the intent carries no DeviceInfo.
     */
    private int speedCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cal_time, null);

        DeviceInfo mDeviceInfo = (DeviceInfo) getActivity().getIntent().getExtras().getSerializable("add_device_info");
        if (mDeviceInfo != null) {
            speedCode = Integer.valueOf(mDeviceInfo.getCode_speed());
        }

        initView(view);
        return view;
    }

    private void initView(View view) {
        RadioGroup rg_cal_time = (RadioGroup) view.findViewById(R.id.rg_cal_time);
        this.rb_tb = (RadioButton) view.findViewById(R.id.rb_tb);
        this.rb_gb = (RadioButton) view.findViewById(R.id.rb_gb);
        this.sb_cal_time = (SeekBar) view.findViewById(R.id.sb_cal_time);
        this.et_cal_way = (EditText) view.findViewById(R.id.et_cal_way);
        this.et_cal_time = (EditText) view.findViewById(R.id.et_cal_time);
        this.tv_day = (TextView) view.findViewById(R.id.tv_day);
        this.tv_week = (TextView) view.findViewById(R.id.tv_week);
        this.tv_month = (TextView) view.findViewById(R.id.tv_month);
        // Bar values run from 0 to 24.
        sb_cal_time.setMax(24);
        sb_cal_time.setOnSeekBarChangeListener(this);
        et_cal_way.addTextChangedListener(this);
        rg_cal_time.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The switch has no cases; any radio change only triggers a recompute, and calTime reads
        // the unit from rb_tb itself.
        switch (checkedId) {
            default:
                break;
        }
        calTime();
    }

    /**
     * All three results are 0 when the capacity box or et_cal_time is empty or the bar reads 0;
     * onProgressChanged fills et_cal_time from the bar, so it is empty until the bar first moves
     * unless typed into.
     */
    private void calTime() {
        if (TextUtils.isEmpty(et_cal_way.getText().toString())
                || TextUtils.isEmpty(et_cal_time.getText().toString())
                || sb_cal_time.getProgress() == 0) {
            day = 0;
            week = 0;
            month = 0;
        } else {
            try {
                if (rb_tb.isChecked()) {
                    // The TB product is built in long so a value beyond int range is caught by the
                    // check below and handled like unparseable text, giving 0 days; e.g. 3000000
                    // TB gives 3000000000, above Integer.MAX_VALUE.
                    long volume = Integer.valueOf(et_cal_way.getText()
                            .toString()) * (long) SAWITCH_VALUE;
                    if (volume > Integer.MAX_VALUE || volume < Integer.MIN_VALUE) {
                        throw new NumberFormatException();
                    }
                    space_volume = (int) volume;
                } else {
                    space_volume = Integer.valueOf(et_cal_way.getText()
                            .toString());
                }
                // speedCode, the capacity in GB and the bar value go to getCalTime, whose result
                // is taken as the day count.
                day = CalTimeAndVolumeUtlis.getCalTime(speedCode,
                        space_volume, sb_cal_time.getProgress());
            } catch (NumberFormatException e) {
                day = 0;
            }
            // Whole weeks and months by integer division, so 45 days shows 6 weeks and 1 month.
            week = day / 7;
            month = day / 30;
        }
        tv_day.setText(String.valueOf(day));
        tv_week.setText(String.valueOf(week));
        tv_month.setText(String.valueOf(month));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Writing the bar value into et_cal_time makes it non-empty, which calTime requires before
        // computing.
        et_cal_time.setText(String.valueOf(progress));
        calTime();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        calTime();
    }

}
