/*
 * Lets the user scan a QR code and look up the matching terminal code on the server. The scan
 * button first shows an agreement dialog, and agreeing launches CaptureActivity for a result.
 * onActivityResult passes any non-empty "result" extra to a new SnQueryTask. The task posts the
 * scanned text with the application's cookie store, parses the reply into an SNQueryResult, and
 * fills three text views, marking the outcome in blue on success or red on failure. Every task is
 * registered with the single TaskManager held in tracker.
 */
package com.hikvision.security.support.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.Zxing.CaptureActivity;
import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.SNQuery;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.dialog.CustomDialog;
import com.hikvision.security.support.json.SNQueryResult;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 终端安全码查询
 */
public class TerminalSNQueryActivity extends BaseActivity {

    private Logger LOGGER = Logger.getLogger(TerminalSNQueryActivity.class);

    private HeaderMenu mHeaderMenu;

    private TextView tvOperateGuide;

    private Button btnScanQRCode;

    /**
     * Request code that ties onActivityResult back to the scan started from the agreement dialog;
     * results for any other request code are ignored there.
     */
    private static final int SCAN_REQUEST = 100;

    private TextView tvResultValue;

    private TextView tvFeedbackValue;

    private TextView tvSNValue;

    /**
     * One task manager shared by every SnQueryTask, handed over through the HttpAsyncTask
     * constructor.
     */
    private ParallelTask.TaskManager tracker = new ParallelTask.TaskManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terminal_sn_query);
        initHeader();
        initView();
    }


    private void initHeader() {
        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu.toggleLeft(View.VISIBLE);
        mHeaderMenu.toggleRight(View.INVISIBLE);
        mHeaderMenu.setLeftBG(R.drawable.back);
        mHeaderMenu.setTitle(R.string.terminal_pwd_query);
        mHeaderMenu.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TerminalSNQueryActivity.this.finish();
            }
        });
    }

    private void initView() {
        tvResultValue = (TextView) this.findViewById(R.id.tv_result_value);
        tvFeedbackValue = (TextView) this.findViewById(R.id.tv_feedback_value);
        tvSNValue = (TextView) this.findViewById(R.id.tv_sn_value);
        tvOperateGuide = (TextView) this.findViewById(R.id.tv_operate_guide);
        btnScanQRCode = (Button) this.findViewById(R.id.btn_scan_qrcode);
        btnScanQRCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The scanner is reachable only through this dialog: the negative button just
                // dismisses it, and only the positive button starts CaptureActivity, so no scan
                // starts without agreement.
                CustomDialog customDialog = new CustomDialog.Builder(TerminalSNQueryActivity.this)
                        .setTitle(getString(R.string.sn_protocol_title))
                        .setMessage(getString(R.string.sn_protocol_content))
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.agree,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Intent intent = new Intent(TerminalSNQueryActivity.this, CaptureActivity.class);
                                        // Started for a result with SCAN_REQUEST so the scanned
                                        // text comes back through onActivityResult.
                                        startActivityForResult(intent, SCAN_REQUEST);
                                        dialog.dismiss();
                                    }
                                }
                        ).create();
                customDialog.show();
            }
        });
        tvOperateGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the guide page through Redirect; the false flag and the empty string are
                // passed through unchanged.
                Redirect.startCordovaWebviewWithUrl(TerminalSNQueryActivity.this, false, "", URLs.getTerminalSNQueryGuide());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan that is cancelled or fails (result code not RESULT_OK), or that returns no
        // intent, ends here with no request and no change to the result views.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK && data != null) {
            String dataStr = data.getStringExtra("result");
            // Empty or null scan text also sends nothing, so the result views keep whatever they
            // showed before.
            if (!StringUtils.isEmpty(dataStr)) {
                new SnQueryTask(dataStr).executeParallel();
            }

        }
    }

    /**
     * Each scan creates its own task holding its own copy of the scanned text, so several scans
     * can be in flight at once through executeParallel.
     */
    private class SnQueryTask extends HttpAsyncTask<String, Void, SNQueryResult> {
        private String code;

        public SnQueryTask(String code) {
            super(tracker, TerminalSNQueryActivity.this, true);
            this.code = code;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public SNQueryResult doInBackground(String... params) {
            String url = URLs.getSNQuery();
            HttpUtils http = new HttpUtils();
            SNQueryResult result = null;
            try {
                // Reuses the application's cookie store so this POST carries the same session
                // cookies as the app's other requests.
                http.configCookieStore(SecurityApplication.getInstance().getCookieStore());
                RequestParams requestParams = new RequestParams();
                requestParams.addBodyParameter("wd", code);

                LOGGER.debug("终端安全码获取-url", url);

                // Synchronous POST with the scanned text as the only body parameter; the reply is
                // read in full as a string and then parsed as JSON into SNQueryResult.
                ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.POST, url, requestParams);

                String json = stream.readString();
                result = JsonUtils.parseT(json, SNQueryResult.class);
            } catch (Exception e) {
                LOGGER.error("终端安全码获取", e);
            }
            return result;
        }

        @Override
        public void onCancelled(SNQueryResult snQueryResult) {
            super.onCancelled(snQueryResult);
        }

        @Override
        public void onSuccess(SNQueryResult snQueryResult) {
            super.onSuccess(snQueryResult);
            // Success needs all three checks to pass: a non-null result, isOk(), and non-null
            // data. For example, an ok reply with no data still shows the red failure text and
            // leaves the serial and code views unchanged.
            if (snQueryResult != null && snQueryResult.isOk() && snQueryResult.getData() != null) {
                SNQuery snQuery = snQueryResult.getData();
                // The serial number goes into the feedback view and the encrypt code into the SN
                // view, following the getters rather than the view names.
                tvFeedbackValue.setText(snQuery.getSerialNumber());
                tvSNValue.setText(snQuery.getEncryptCode());
                tvResultValue.setTextColor(Color.BLUE);
                tvResultValue.setText(R.string.operate_success);
            } else {
                tvResultValue.setTextColor(Color.RED);
                tvResultValue.setText(R.string.operate_failure);
            }
        }
    }
}
