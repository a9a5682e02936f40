/*
 * Shows the clear icon next to an EditText only while the field has focus and holds text;
 * otherwise the icon is hidden.
 */
package com.hikvision.security.support.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hikvision.common.util.StringUtils;

/**
 * 
 * EditText获取焦点时显示 取消按钮  ,对焦事件监听器
 * 
 */
public class CancelEditTextOnFocus implements View.OnFocusChangeListener {
	
    private EditText et;
    private ImageView ivCancel;

    public CancelEditTextOnFocus(EditText et,ImageView ivCancel) {
    	this.et = et;
    	this.ivCancel = ivCancel;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Visibility is updated only on focus changes, so typing in the focused field does not
		// show or hide the icon here.
		if(hasFocus){
			//获得焦点时  取消按钮显示
			String result = et.getText().toString();
			// INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
			if(StringUtils.isNotEmpty(result)){
				//有内容时才显示
				ivCancel.setVisibility(View.VISIBLE);
			}else{
				//隐藏
				ivCancel.setVisibility(View.INVISIBLE);
			}
		}else{
			//对焦消失
			ivCancel.setVisibility(View.INVISIBLE);
		}
	}

}
