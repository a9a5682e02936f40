/*
 * Requests an SMS verification code as a ParallelTask. doInBackground builds the URL from its
 * first parameter with URLs.getSMS, sends a blocking GET with xUtils HttpUtils and parses the body
 * into a Base. Any exception during the request or the parse is logged and the task returns null,
 * so the result handlers must accept a null Base.
 */
package com.hikvision.security.support.listener;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.JsonUtils;
import com.hikvision.json.Base;
import com.hikvision.security.support.bean.URLs;
import app.task.ParallelTask;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * 
 * 获取短信验证码异步任务
 * 
 * 
 */
public class SmsCodeTask extends ParallelTask<String, String, Base> {

	private Logger LOGGER = Logger.getLogger(SmsCodeTask.class);

	public SmsCodeTask(TaskManager tracker) {
		super(tracker);
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public Base doInBackground(String... params) {

		// Only params[0] is read. Calling with no arguments throws ArrayIndexOutOfBoundsException
		// before the try block is reached.
		String m = params[0];
		String url = URLs.getSMS(m);

		HttpUtils http = new HttpUtils();
		String result;

		Base base = null;

		try {
			LOGGER.debug("获取短信验证码", url);

			// sendSync blocks until the reply arrives or fails.
			ResponseStream stream = http.sendSync(HttpRequest.HttpMethod.GET,
					url);
			result = stream.readString();
			base = JsonUtils.parseT(result, Base.class);
			// The body is logged only after a successful parse; on a parse failure, only the error
			// line below is written.
			LOGGER.debug("result", result);
		} catch (Exception e) {
			LOGGER.error("获取短信验证码", e);
		}
		return base;
	}

	@Override
	public void onCancelled(Base result) {
		super.onCancelled(result);
	}

	@Override
	public void onSuccess(Base result) {
		super.onSuccess(result);
	}
}
