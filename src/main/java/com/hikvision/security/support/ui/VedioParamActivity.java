/*
 * Collects the parameters of one video channel, derives a recommended bit rate from them and
 * returns the entry to the calling screen. Four spinners are backed by list fields:
 * switchCodeSpeedChoice clears and refills those lists according to the rate mode, device type and
 * video standard, and calRecommendCode reads the current selections to fill the bit-rate box. Each
 * radio-group change or spinner pick runs one or both of them, refilling before recomputing so the
 * calculation sees the new items. The add button packs the form into a DeviceInfo result and
 * finishes.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.DeviceInfo;
import com.hikvision.security.support.common.util.VedioInfoUtils;
import com.hikvision.security.support.widget.HeaderMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入视频参数，该页面比较冗长
 */
public class VedioParamActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private HeaderMenu mHeaderMenu;
    private EditText et_channel_name;
    private EditText et_channel_num;
    private EditText et_recommend_code_rate;

    private RadioGroup rg_code_speed_way, rg_format;
    private RadioButton rb_permanent_code, rb_mutative_code;
    private RadioButton hospital, car_station;
    private RadioButton pal, ntsc;

    private LinearLayout ll_frame_rate, ll_apply_scence;

    private Spinner spinner_device_type, spinner_frame_rate, spinner_dentisy_value, spinner_code_way;
    private Button bt_add_devide;

    /**
     * Backing lists for the four spinners. ArrayAdapter keeps the list object it was given, so
     * these lists are cleared and refilled in place and then followed by notifyDataSetChanged
     * instead of being replaced.
     */
    private List<String> device_types = new ArrayList<>();
    private List<String> device_densities = new ArrayList<>();
    private List<String> device_code_ways = new ArrayList<>();
    private List<String> deveice_frame_speeds = new ArrayList<>();

    private ArrayAdapter<String> arr_adapter_type, arr_adapter_frame, arr_adapter_density, arr_adapter_code_way;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans rather than resizes when the keyboard opens, so the long form keeps its
        // layout and the focused field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_device_param);
        // initView must run before initData, because initData uses the looked-up views and
        // installs the adapters that the listeners notify.
        initHeaderMenu();
        initView();
        initData();
    }

    private void initHeaderMenu() {
        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu.setLeftBG(R.drawable.back);
        mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeaderMenu.setTitle(R.string.add_device_title);
    }


    /**
     * Each adapter is bound before switchCodeSpeedChoice runs, because that method notifies the
     * adapters and sets spinner selections; the first recommendation is then computed from those
     * defaults.
     */
    private void initData() {
        et_channel_name.setHint("通道");
        et_channel_num.setHint("1");

        //设备类型选择
        arr_adapter_type = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, device_types);
        arr_adapter_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_device_type.setAdapter(arr_adapter_type);

        //编码方式类型选择
        arr_adapter_code_way = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, device_code_ways);
        arr_adapter_code_way.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_code_way.setAdapter(arr_adapter_code_way);

        //通道分辨率
        arr_adapter_density = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, device_densities);
        arr_adapter_density.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_dentisy_value.setAdapter(arr_adapter_density);

        //帧率
        arr_adapter_frame = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, deveice_frame_speeds);
        arr_adapter_frame.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_frame_rate.setAdapter(arr_adapter_frame);

        switchCodeSpeedChoice();
        calRecommendCode();
    }

    /**
     * Fixed rate takes the maximum bit rate for the selected codec and resolution from the DVR or
     * IPC table, and actualCal then scales it by frame rate. Variable rate looks up the value for
     * the scene and resolution, shows it directly and returns early, so no frame-rate scaling is
     * applied.
     */
    private void calRecommendCode() {
        String recommendCode = null;
        if (rb_permanent_code.isChecked()) {
            //定码率：按设备类型取最大码率
            if (spinner_device_type.getSelectedItem().toString().equals("DVR")) {
                recommendCode = VedioInfoUtils.getDVRCodeMaxValue((String) spinner_code_way.getSelectedItem(), (String) spinner_dentisy_value.getSelectedItem());
            } else if (spinner_device_type.getSelectedItem().toString().equals("IPC")) {
                recommendCode = VedioInfoUtils.getIPCCodeMaxValue((String) spinner_code_way.getSelectedItem(), (String) spinner_dentisy_value.getSelectedItem());
            }
        } else if (rb_mutative_code.isChecked()) {
            String scenen;
            // When hospital is not checked, the parking-lot scene key is used.
            if (hospital.isChecked()) {
                scenen = "医院";
            } else
                scenen = "停车场";
            recommendCode = VedioInfoUtils.getMutativeCode(scenen, (String) spinner_dentisy_value.getSelectedItem());
            // The table string is parsed as a double and intValue truncates it, so 2048.7 would
            // show as 2048.
            et_recommend_code_rate.setText(String.valueOf(new Double(recommendCode).intValue()));
            return;
        }
        actualCal(recommendCode);

    }

    /**
     * Scales the maximum by the selected frame rate relative to a full 25 fps, so at 25 fps the
     * result equals the maximum. Both strings are parsed with Float.valueOf and widened to double,
     * so the frame-rate items must be numeric strings.
     */
    private void actualCal(String recommendCode) {
        double curMaxRecommendCode = Float.valueOf(recommendCode);
        double curFrame = Float.valueOf((String) spinner_frame_rate.getSelectedItem());
        double allFrameRate = 25;
        //IPC：帧率小于10时按0.9的幂次衰减计算；帧率不小于10时按帧率的比值计算。
        double showResult = 0;
        // Example: a maximum of 4096 at 25 fps gives 25*4096/25 = 4096. At 5 fps it gives
        // 10*(4096/25)*0.9^5 = 1638.4*0.59049 ≈ 967.5, which is shown as 967. Both branches give
        // the same value at 10 fps, and any rate of 1 or below is held at the 0.9^9 value.
        if ("IPC".equals(spinner_device_type.getSelectedItem())) {
            if (1 < curFrame && curFrame < 10) {
                showResult = 10 * (curMaxRecommendCode / allFrameRate) * (Math.pow(0.9, 10 - curFrame));
            } else if (curFrame >= 10) {
                showResult = curFrame * curMaxRecommendCode / allFrameRate;
            } else
                showResult = 10 * (curMaxRecommendCode / allFrameRate) * (Math.pow(0.9,9));

        } else if ("DVR".equals(spinner_device_type.getSelectedItem())) {
            // DVR keeps a fixed fifth of the maximum and scales the other four fifths by frame
            // rate. A maximum of 2048 at 12 fps gives 409.6 + 4*12*2048/125 = 409.6 + 786.432 =
            // 1196.032, which is shown as 1196.
            showResult = curMaxRecommendCode / 5 + 4 * curFrame * curMaxRecommendCode / (5 * allFrameRate);
        }
        // The result is truncated toward zero. For a device type other than IPC or DVR it stays 0.
        et_recommend_code_rate.setText(String.valueOf(new Double(showResult).intValue()));
    }

    /**
     * 切换码率方式
     */
    private void switchCodeSpeedChoice() {
        // Only these three lists are cleared unconditionally. device_types is rebuilt only in the
        // fixed-rate branch, so under variable rate the type spinner keeps its earlier items.
        device_densities.clear();
        device_code_ways.clear();
        deveice_frame_speeds.clear();

        if (rb_permanent_code.isChecked()) {
            // The type index is saved before the list is rebuilt, so the same type stays selected
            // afterwards. getSelectedItemPosition returns -1 when nothing is selected, and that is
            // clamped to 0, which is IPC.
            int typePosition = Math.max(0, spinner_device_type.getSelectedItemPosition());
            device_types.clear();
            device_types.add("IPC");
            device_types.add("DVR");
            device_code_ways.add("H.264");
            device_code_ways.add("H.265");
            device_code_ways.add("Smart H.264");
            // Frame rates follow the PAL/NTSC choice; if neither is checked, the frame list stays
            // empty.
            if (pal.isChecked()) {
                deveice_frame_speeds.addAll(VedioInfoUtils.getFrameRate("PAL", true));
            } else if (ntsc.isChecked()) {
                deveice_frame_speeds.addAll(VedioInfoUtils.getFrameRate("NTSC", true));
            }

            arr_adapter_code_way.notifyDataSetChanged();
            arr_adapter_frame.notifyDataSetChanged();
            arr_adapter_type.notifyDataSetChanged();


            //默认有选择
            spinner_code_way.setSelection(0);
            // Index 1 presets the second frame rate returned by getFrameRate rather than the
            // first.
            spinner_frame_rate.setSelection(1);
            spinner_device_type.setSelection(typePosition);

            // Resolutions depend on the restored device type: 12 entries for DVR and 24 for any
            // other type.
            if (spinner_device_type.getSelectedItem().toString().equals("DVR")) {
                device_densities.add("4K/8MP(4096x2160)");
                device_densities.add("5MP(2560x1920)");
                device_densities.add("3MP/QXGA(2048x1536)");
                device_densities.add("2MP/1080P(1920x1080)");
                device_densities.add("1MP/720P(1280x720)");
                device_densities.add("WD1(960x576)");
                device_densities.add("4CIF(704x576)");
                device_densities.add("VGA(640x480)");
                device_densities.add("DCIF(528x384)");
                device_densities.add("2CIF(704x288)");
                device_densities.add("CIF(352x288)");
                device_densities.add("QCIF(176x144)");
            } else {
                device_densities.add("12MP(4000x3000)");
                device_densities.add("4K/8MP(4096x2160)");
                device_densities.add("8MP(3840x2160)");
                device_densities.add("6MP(3072x2048)");
                device_densities.add("5MP(2560x1920)");
                device_densities.add("4MP(2048x2048)");
                device_densities.add("4MP(2560x1440)");
                device_densities.add("3MP/QXGA(2048x1536)");
                device_densities.add("2.4MP(1536x1536)");
                device_densities.add("2MP/1080P(1920x1080)");
                device_densities.add("2MP/UXGA(1600x1200)");
                device_densities.add("1.6MP(1280x1280)");
                device_densities.add("1.5MP(2048x768)");
                device_densities.add("1.3MP(1280x960)");
                device_densities.add("1MP/720P(1280x720)");
                device_densities.add("1MP(1024x1024)");
                device_densities.add("WD1(960x576)");
                device_densities.add("0.5MP(720x720)");
                device_densities.add("4CIF(704x576)");
                device_densities.add("VGA(640x480)");
                device_densities.add("DCIF(528x384)");
                device_densities.add("2CIF(704x288)");
                device_densities.add("CIF(352x288)");
                device_densities.add("QCIF(176x144)");
            }


        } else if (rb_mutative_code.isChecked()) {

            //应用于医院时是H.265,应用于停车场时是H.264
            if (hospital.isChecked())
                device_code_ways.add("H.265");
            else if (car_station.isChecked())
                device_code_ways.add("H.264");
            // Variable rate offers a single codec tied to the scene, preselected at index 0. If
            // neither scene is checked, the codec list stays empty.
            arr_adapter_code_way.notifyDataSetChanged();
            spinner_code_way.setSelection(0);


            // Variable rate offers only 720p and 1080p, and these strings are the resolution keys
            // passed to getMutativeCode.
            device_densities.add("720p");
            device_densities.add("1080p");
        }


        // Runs in both modes, so the resolution selection is reset to the first item after every
        // refill.
        arr_adapter_density.notifyDataSetChanged();
        spinner_dentisy_value.setSelection(0);
    }

    /**
     * One OnCheckedChangeListener, this activity, serves all three radio groups. Each spinner gets
     * its own listener instance that remembers which spinner it belongs to.
     */
    private void initView() {
        et_channel_name = (EditText) findViewById(R.id.et_channel_name);
        et_channel_num = (EditText) findViewById(R.id.et_channel_num);
        et_recommend_code_rate = (EditText) findViewById(R.id.et_recommend_code_rate);

        rg_code_speed_way = (RadioGroup) findViewById(R.id.rg_code_speed_way);
        rb_permanent_code = (RadioButton) findViewById(R.id.rb_permanent_code);
        rb_mutative_code = (RadioButton) findViewById(R.id.rb_mutative_code);
        RadioGroup rg_scene = (RadioGroup) findViewById(R.id.rg_scene);
        hospital = (RadioButton) findViewById(R.id.hospital);
        car_station = (RadioButton) findViewById(R.id.car_station);

        ll_frame_rate = (LinearLayout) findViewById(R.id.ll_frame_rate);
        ll_apply_scence = (LinearLayout) findViewById(R.id.ll_apply_scence);

        spinner_device_type = (Spinner) findViewById(R.id.spinner_device_type);
        spinner_frame_rate = (Spinner) findViewById(R.id.spinner_frame_rate);
        spinner_dentisy_value = (Spinner) findViewById(R.id.spinner_dentisy_value);
        spinner_code_way = (Spinner) findViewById(R.id.spinner_code_way);

        bt_add_devide = (Button) findViewById(R.id.bt_add_devide);
        bt_add_devide.setOnClickListener(this);

        rg_scene.setOnCheckedChangeListener(this);
        rg_code_speed_way.setOnCheckedChangeListener(this);
        spinner_code_way.setOnItemSelectedListener(new MySpinnerItemSelectedListner(spinner_code_way));
        spinner_dentisy_value.setOnItemSelectedListener(new MySpinnerItemSelectedListner(spinner_dentisy_value));
        spinner_device_type.setOnItemSelectedListener(new MySpinnerItemSelectedListner(spinner_device_type));
        spinner_frame_rate.setOnItemSelectedListener(new MySpinnerItemSelectedListner(spinner_frame_rate));
        rg_format = (RadioGroup) findViewById(R.id.rg_format);
        pal = (RadioButton) findViewById(R.id.PAL);
        ntsc = (RadioButton) findViewById(R.id.NTSC);
        rg_format.setOnCheckedChangeListener(this);
    }


    /**
     * Dispatches on the id of the spinner passed at construction, not on the row view argument,
     * which the field name shadows. A device-type change refills the lists first, because
     * resolutions differ by type, and then recomputes. The other three spinners only recompute.
     */
    public class MySpinnerItemSelectedListner implements AdapterView.OnItemSelectedListener {
        private View view;

        public MySpinnerItemSelectedListner(View view) {
            this.view = view;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (this.view.getId()) {
                case R.id.spinner_device_type:
                    switchCodeSpeedChoice();
                    calRecommendCode();
                    break;
                case R.id.spinner_frame_rate:
                    calRecommendCode();
                    break;
                case R.id.spinner_dentisy_value:
                    calRecommendCode();
                    break;
                case R.id.spinner_code_way:
                    calRecommendCode();
                    break;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Handles all three radio groups by switching on the checked button id. The frame list is
     * cleared on every change. PAL/NTSC refill it directly, while mode and scene changes refill it
     * through switchCodeSpeedChoice only under fixed rate, so under variable rate it stays empty
     * while its row is hidden. Every change ends with a recalculation.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        deveice_frame_speeds.clear();
        switch (checkedId){
            case R.id.PAL:
                //PAL制
                deveice_frame_speeds.addAll(VedioInfoUtils.getFrameRate("PAL", true));
                arr_adapter_frame.notifyDataSetChanged();
                spinner_frame_rate.setSelection(1);
                break;
            case R.id.NTSC:
                //NTSC制
                deveice_frame_speeds.addAll(VedioInfoUtils.getFrameRate("NTSC", true));
                arr_adapter_frame.notifyDataSetChanged();
                spinner_frame_rate.setSelection(1);
                break;
            case R.id.rb_permanent_code:
                // The frame-rate row is visible only for fixed rate, and the scene row only for
                // variable rate.
                ll_frame_rate.setVisibility(View.VISIBLE);
                ll_apply_scence.setVisibility(View.GONE);
                switchCodeSpeedChoice();
                break;
            case R.id.rb_mutative_code:
                ll_frame_rate.setVisibility(View.GONE);
                ll_apply_scence.setVisibility(View.VISIBLE);
                switchCodeSpeedChoice();
                break;
            case R.id.hospital:
                // The checked scene is drawn in opaque white and the other in opaque black; the
                // values are ARGB ints.
                hospital.setTextColor(0xffffffff);
                car_station.setTextColor(0xff000000);
                switchCodeSpeedChoice();
                break;
            case R.id.car_station:
                hospital.setTextColor(0xff000000);
                car_station.setTextColor(0xffffffff);
                switchCodeSpeedChoice();
                break;
            default:
                break;
        }

        calRecommendCode();
    }


    /**
     * Type "0" marks fixed rate and carries the frame rate. Type "1" marks variable rate and
     * leaves the frame rate unset. The entry travels as a Serializable under "deviceinfo", the key
     * VideoCalListActivity reads when this screen finishes with RESULT_OK.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add_devide:
                DeviceInfo mDeviceInfo = new DeviceInfo();
                mDeviceInfo.setDevice_id("100");//固定id号
                mDeviceInfo.setDevide_name(et_channel_name.getText().toString());
                mDeviceInfo.setChannel_count(et_channel_num.getText().toString());
                mDeviceInfo.setCode_speed(et_recommend_code_rate.getText().toString());
                mDeviceInfo.setChannel_density(spinner_dentisy_value.getSelectedItem().toString());
                mDeviceInfo.setCode_way(spinner_code_way.getSelectedItem().toString());
                if (rb_permanent_code.isChecked()) {
                    mDeviceInfo.setType("0");
                    mDeviceInfo.setFrame_rate(spinner_frame_rate.getSelectedItem().toString());
                } else
                    mDeviceInfo.setType("1");

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceinfo", mDeviceInfo);
                intent.putExtras(bundle);
                this.setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


}
