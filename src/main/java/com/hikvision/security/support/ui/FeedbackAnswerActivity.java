/*
 * Shows one feedback reply under a fixed title bar. onCreate sets the title and back listener,
 * reads the "answer" string extra from the starting intent, and then puts it into the text view.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;

import app.ui.listener.FeedbackAnswerCloseClickListener;

public class FeedbackAnswerActivity extends NewBaseActivity {

	public TextView tvAnswer;
	public String answer;
    /**
     * 初始化统一标题栏
     */
    public final void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("反馈答复");
        findViewById( R.id.img_back).setOnClickListener(new FeedbackAnswerCloseClickListener(this));
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_answer);
		initTitleBar();
		// Must run before showAnswer, which reads the answer field this fills.
		loadAnswerFromIntent();
		showAnswer();
	}

	public final void showAnswer() {
    	tvAnswer = (TextView) findViewById(R.id.tvAnswer);
    	// With no extras or no "answer" key, answer stays null and the text view keeps whatever
    	// text its layout gives it.
    	if(answer != null) {
			tvAnswer.setText(answer);
		}
	}

	public final void loadAnswerFromIntent(){
		Intent intent = getIntent();
		Bundle data = intent.getExtras();
		if (null != data)
			answer = data.getString("answer");
	}
	
}
