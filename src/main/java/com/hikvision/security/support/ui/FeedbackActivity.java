/*
 * Collects a free-text opinion, checks that it is non-empty and at most 200 characters, and posts
 * it to the feedback URL in FeedbackTask. The request also carries the app's version code, device
 * model and user name. A right header button opens the feedback record screen. A successful reply
 * clears the input.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.hikvision.common.util.JsonUtils;
import com.hikvision.common.util.StringUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.common.util.ViewUtils;
import com.hikvision.json.Base;
import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.URLs;
import com.hikvision.security.support.common.Redirect;
import app.task.ParallelTask;
import com.hikvision.security.support.common.util.HttpAsyncTask;
import com.hikvision.security.support.main.SecurityApplication;
import com.hikvision.security.support.widget.HeaderMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class FeedbackActivity extends BaseActivity {

	private Button btnFeedback;
	private EditText etFeedback;
	/** 公用的头布局 */
	private HeaderMenu mHeaderMenu;
	/** 异步任务跟踪器 */
	private ParallelTask.TaskManager tracker = new ParallelTask.TaskManager();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.feedback);
		initHeader();
		initView();
	}
	
	private void initHeader() {
        mHeaderMenu = new HeaderMenu(getWindow());
        mHeaderMenu.toggleLeft(View.VISIBLE);
        mHeaderMenu.toggleRight(View.INVISIBLE);
        mHeaderMenu.setLeftBG(R.drawable.back);
        mHeaderMenu.setTitle(R.string.feedback);
        mHeaderMenu.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	finish();
            }
        });
        mHeaderMenu.toggleRight(View.VISIBLE);
        mHeaderMenu.setRightTxt("反馈记录");
        mHeaderMenu.setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	// Opens the list of earlier feedback submissions.
            	Redirect.startFeedbackRecord(FeedbackActivity.this);
            }
        });
    }

	private void initView() {
		etFeedback = (EditText) findViewById(R.id.et_feedback);
		btnFeedback = (Button) findViewById(R.id.btn_feedback);

		btnFeedback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String feedback = ViewUtils.getText(etFeedback);
				if (StringUtils.isEmpty(feedback)) {
					ToastUtils.showLong(FeedbackActivity.this, "请输入意见描述");
				} else if (feedback.length() > 200) {
					ToastUtils.showLong(FeedbackActivity.this, "意见描述长度不能超过200个字");
				} else {
					// The validated text reaches doInBackground as params[0].
					new FeedbackTask().executeParallel(feedback);
				}
			}
		});
	}

	/**
	 * 提交意见反馈
	 */
	private class FeedbackTask extends HttpAsyncTask<String, Void, Base> {
		public FeedbackTask() {
			super(tracker, FeedbackActivity.this, true);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Base doInBackground(String... params) {
			HttpUtils http = new HttpUtils();
			Base result = null;
			try {
				// Sends the cookies the application holds, so the server sees the app's existing
				// session.
				http.configCookieStore(SecurityApplication.getInstance()
						.getCookieStore());

				String feedback = params[0];

				SecurityApplication app = SecurityApplication.getInstance();
				// The version code comes from the app's package info. It is posted as a string
				// together with the device model and the user name.
				int versionCode = app.getPackageInfo().versionCode;
				String modelName = app.getModel();

				RequestParams reqParams = new RequestParams();
				reqParams.addBodyParameter("feedback", feedback);
				reqParams.addBodyParameter("versionCode",
						String.valueOf(versionCode));
				reqParams.addBodyParameter("device", modelName);
				reqParams.addBodyParameter("userId",
						app.getUserName());

				ResponseStream stream = http.sendSync(HttpMethod.POST,
						URLs.getFeedback(), reqParams);
				String response = stream.readString();
				// Any exception from the request or the parsing is logged, and the method returns
				// null.
				result = JsonUtils.parse(response, Base.class);

			} catch (Exception e) {
				Log.e("FeedbackActivity", "feedback submission failed", e);

			}
			return result;
		}

		@Override
		public void onCancelled(Base result) {
			super.onCancelled(result);
		}

		@Override
		public void onSuccess(Base result) {
			super.onSuccess(result);

			// A null result and a non-ok result both show the failure toast. Only success clears
			// the text, so a failed submission keeps it for retrying.
			if (result != null && result.isOk()) {
				ToastUtils.showLong(FeedbackActivity.this, "提交意见描述成功。");
				etFeedback.setText("");
			} else {
				ToastUtils.showLong(FeedbackActivity.this, "提交意见描述失败。");
			}
		}

	}
}
