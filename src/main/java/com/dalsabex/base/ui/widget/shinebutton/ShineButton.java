package com.dalsabex.base.ui.widget.shinebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A like/collect button with a checked state: a tap flips the state and tells the listener; the
 * state can also be set from code, with or without telling the listener.
 */
public class ShineButton extends AppCompatImageView {

    private boolean checked;

    private OnCheckStateChangeListener checkStateListener;

    private View.OnClickListener clickListener;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(v -> {
            setCheckedState(!checked, true, true);
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setCheckedState(checked, false, false);
    }

    public void setChecked(boolean checked, boolean anim) {
        setCheckedState(checked, anim, false);
    }

    /**
     * Sets the state; the listener hears of it only when notify is set and the state changed.
     */
    public void setCheckedState(boolean checked, boolean anim, boolean notify) {
        boolean changed = this.checked != checked;
        this.checked = checked;
        setSelected(checked);
        if (notify && changed && checkStateListener != null) {
            checkStateListener.onCheckStateChanged(this, checked);
        }
    }

    /** The shine of a tap: checks the button, animated, without telling the listener. */
    public void shine() {
        setChecked(true, true);
    }

    public void setOnCheckStateChangeListener(OnCheckStateChangeListener listener) {
        checkStateListener = listener;
    }

    public interface OnCheckStateChangeListener {
        void onCheckStateChanged(View view, boolean checked);
    }
}
