/*
 * Estimates the storage a recording setup needs and shows it in GB or TB. A radio group picks a
 * period of 1, 7 or 30 days, an edit box gives a count and a seek bar a second input; each change
 * recomputes through calVolume, which calls CalTimeAndVolumeUtlis with the device's code speed
 * read from the activity intent.
 */
package com.hikvision.security.support.fragment;

import app.fragment.BaseFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.DeviceInfo;
import com.hikvision.security.support.common.util.CalTimeAndVolumeUtlis;

/**
 * 计算录像空间fragment类
 */
public class CalSpaceFragment extends BaseFragment implements
        RadioGroup.OnCheckedChangeListener, TextWatcher, SeekBar.OnSeekBarChangeListener {

    private EditText et_cal_type;
    private EditText et_cal_time;
    private TextView tv_space_volume;
    private TextView tv_cell_type;
    private SeekBar sb_cal_space;
    private int day = 1;
    private int volume = 0;
    /**
     * Parsed once in onCreateView from the "add_device_info" extra and used unchanged in every
     * later calculation.
     */
    private int speedCode;
    /**
     * Pixel size of the result text as inflated, restored when the result is below 10000.
     */
    private float defaultTextSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cal_space, null);

        DeviceInfo mDeviceInfo = (DeviceInfo) getActivity().getIntent().getExtras().getSerializable("add_device_info");
        speedCode = Integer.valueOf(mDeviceInfo.getCode_speed());

        initView(view);
        return view;
    }

    private void initView(View view) {
        this.et_cal_type = (EditText) view.findViewById(R.id.et_cal_type);
        RadioGroup rg_cal_space = (RadioGroup) view
                .findViewById(R.id.rg_cal_space);
        this.sb_cal_space = (SeekBar) view.findViewById(R.id.sb_cal_space);

        this.et_cal_time = (EditText) view.findViewById(R.id.et_cal_time);
        this.tv_space_volume = (TextView) view
                .findViewById(R.id.tv_space_volume);
        defaultTextSize = tv_space_volume.getTextSize();
        this.tv_cell_type = (TextView) view.findViewById(R.id.tv_cell_type);

        rg_cal_space.setOnCheckedChangeListener(this);
        et_cal_type.addTextChangedListener(this);
        sb_cal_space.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids leave day as it was, but the volume is still recomputed.
        switch (checkedId) {
            case R.id.rb_day: {
                day = 1;
                break;
            }
            case R.id.rb_week:
                day = 7;
                break;

            case R.id.rb_month:
                day = 30;
                break;

            default:
                break;
        }
        calVolume(day);
    }

    /**
     * Gets the volume from period times typed count, the seek bar value and speedCode; e.g. week
     * (7), count 4 and bar 12 call getCalVoulme(28, 12, speedCode). An empty or zero count, a zero
     * bar, or text that does not parse as an int gives 0.
     */
    private void calVolume(int day) {
        try {
            if (TextUtils.isEmpty(et_cal_type.getText().toString())
                    || Integer.valueOf(et_cal_type.getText().toString()).intValue() == 0
                    || sb_cal_space.getProgress() == 0) {
                volume = 0;
            } else {
                volume = CalTimeAndVolumeUtlis
                        .getCalVoulme(
                                day
                                        * Integer.valueOf(et_cal_type.getText()
                                        .toString()).intValue(),
                                sb_cal_space.getProgress(), speedCode);
            }
        } catch (NumberFormatException e) {
            volume = 0;
        }
        // The font choice uses the GB value before conversion: 10000 or more switches to size 50
        // in scaled pixels, anything less restores the captured pixel size.
        if (volume >= 10000) {
            // Large results get a bigger font; smaller ones get the original size back.
            tv_space_volume.setTextSize(50);
        } else {
            tv_space_volume.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        }
        if (volume > 1000) {
            // Above 1000 GB the value becomes TB by integer division plus one: 2500 gives 3 TB,
            // 3000 gives 4 TB, while exactly 1000 stays 1000 GB.
            volume = volume / 1000 + 1;
            tv_cell_type.setText("TB");
        } else {
            tv_cell_type.setText("GB");
        }
        tv_space_volume.setText(String.valueOf(volume));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        calVolume(day);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // The bar value is mirrored into et_cal_time as text only; no listener is attached to that
        // box here.
        et_cal_time.setText(String.valueOf(progress));
        calVolume(day);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
