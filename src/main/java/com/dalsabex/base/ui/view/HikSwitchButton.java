package com.dalsabex.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;

import app.ui2.SwitchCheckListener;

public class HikSwitchButton extends SwitchButton {

    public  CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public HikSwitchButton(Context context) {
        super(context);
    }

    public HikSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HikSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The listener is kept in a field as well as wrapped, because toggle() calls it directly.
     */
    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener=checkedChangeListener;
        this.setOnCheckedChangeListener(new SwitchCheckListener(this,checkedChangeListener));
    }

    /**
     * When a listener was set through setCheckedChangeListener, toggling does not flip the state
     * itself; it only reports the opposite of the current state to that listener. Otherwise it
     * toggles normally.
     */
    @Override
    public void toggle() {
        if (checkedChangeListener == null) {
            super.toggle();
            return;
        }
        checkedChangeListener.onCheckedChanged(HikSwitchButton.this,isChecked()==false);
    }
}
