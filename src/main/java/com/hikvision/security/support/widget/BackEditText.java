/*
 * An EditText that tells a registered listener when the back key reaches it, even while the soft
 * keyboard is showing.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/*自定义EditText，可以监听返回键*/
public class BackEditText extends AppCompatEditText {

    public BackListener backListener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme runs before the input method sees the key. Only the key code is checked, so
        // both the down and up events call onBack. Returning false keeps the back key's normal
        // effect.
        if (keyCode == KeyEvent.KEYCODE_BACK && backListener != null) {
            backListener.onBack();
        }
        return false;
    }

    public interface BackListener {
        void onBack();
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }
}
