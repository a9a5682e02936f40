/*
 * Animates a row of bullets after a label on a TextView or Button, cycling through one, two and
 * three bullets once per second until stopAnim restores the plain label. A Timer thread only posts
 * messages. The Handler, bound to the thread that built this object, changes the views, and it
 * checks flag so that messages already queued after a stop leave the text alone.
 */
package com.hikvision.common.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class TextViewAnim {
	
	/**
	 * Three frames of one, two and three bullets, each padded with spaces to the same width.
	 */
	private String resources[] = {String.format("%1$s %2$s %3$s", "\u2022", " ", " "), String.format("%1$s %2$s %3$s", "\u2022","\u2022", " "),
			String.format("%1$s %2$s %3$s", "\u2022", "\u2022", "\u2022")};
	private int idx = 0;
	private String distext;
	private TextView currtv = null;
	private Button currbtn = null;
	private Timer timer = null;
	private Boolean flag = false;
	private FrameTickTask task = null;
    private boolean isstart = false;

    public boolean isStarted(){
        return isstart;
    }

	public void setText(String text){
		distext = text;
	}
	
	/**
	 * A Button stored by the other overload is not cleared, so it keeps being updated as well.
	 */
	public void startAnim(TextView tv, String text){
        isstart = true;
		currtv = tv;
		distext = text;
		flag = false;
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		task = new FrameTickTask();
		// Ticks once per second, starting almost at once; any earlier Timer is cancelled first.
		timer.scheduleAtFixedRate(task, 1, 1000);
	}

	public void startAnim(Button btn, String text){
        isstart = true;
		currbtn = btn;
		distext = text;
		flag = false;
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		task = new FrameTickTask();
		timer.scheduleAtFixedRate(task, 1, 1000);
	}
	
	public void stopAnim(){
		isstart = false;
        if(timer != null) {
            // The task and its Timer are cancelled; flag then also stops any already queued message from
            // updating the view.
            flag = task.cancel();
            timer.cancel();
            if (currtv != null)
                currtv.setText(distext);
            if (currbtn != null)
                currbtn.setText(distext);
        }
	}
	
	/**
	 * Advances the frame index with wraparound, 0 to 1 to 2 to 0. startAnim never resets idx, so a
	 * restart continues from the last frame.
	 */
	private int next() {
		int flag = idx + 1;
		if (flag > (this.resources.length -1))
			flag = flag - this.resources.length;
		return flag;
	}
	private class FrameTickTask extends TimerTask {

		@Override
		public void run() {
			// Runs on the Timer thread and touches no view; it only posts the message that the
			// handler below matches.
			Message message = new Message();
			message.what = 0x697265A8;
			mHandler.sendMessage(message);
		}
		
	}
	
	/**
	 * Created with the Looper of the thread that builds this object; every frame change to the
	 * views happens here.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0x697265A8:
				if (!flag) {
					idx = next();
					if (currtv != null)
						currtv.setText(distext + resources[idx]);
					if (currbtn != null)
						currbtn.setText(distext + resources[idx]);
				}
				break;
			default:
				break;
			}
		}
	};
}
