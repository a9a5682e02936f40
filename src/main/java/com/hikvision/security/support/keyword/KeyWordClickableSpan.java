/*
 * A ClickableSpan that draws a matched keyword in red and keeps the KeyWord and Context it was
 * created with.
 */
package com.hikvision.security.support.keyword;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import util.text.StringUtils;

/**
 * @ClassName: KeyWordClickableSpan 
 * 
 */
public class KeyWordClickableSpan extends ClickableSpan {
	

    private KeyWord mKeyWord;
	private Context mContext;

    /**
     * Both references are stored as given and are shared with every other span made from the same
     * KeyWord.
     */
    public KeyWordClickableSpan(Context context,KeyWord keyWord) {
        super();
        mKeyWord = keyWord;
        mContext = context;
    }
    
    /**
     * super is not called, so the default link color and underline are not applied; only the text
     * color is set, to red.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
    		//实现颜色，无下划线
        	ds.setColor(Color.RED);
    }

    @Override
    public void onClick(View widget) {
        mKeyWord.getOnClick();
        if(mKeyWord!=null&&StringUtils.isNotEmpty(mKeyWord.getOnClick())){
        }
    }


}
