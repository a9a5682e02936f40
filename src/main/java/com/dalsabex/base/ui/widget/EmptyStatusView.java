/*
 * Builds a centred vertical stack of icon, message and action text in code, with the padding and
 * margins sized in dp. One stored listener serves the action text and, once
 * setOnNetErrorRefreshClickListeners is called, the whole view. setEmptyContent records the empty
 * message and action, and setEmptyStyle and showEmpty restore them after the show and error
 * methods have put other text in the message view. The many setters and show methods with other
 * names forward to these few.
 */
package com.dalsabex.base.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Placeholder for an empty or failed list: an optional icon, a message and an optional action
 * text that calls the listener.
 */
public class EmptyStatusView extends LinearLayout implements View.OnClickListener {

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }

    /**
     * Retry callers only write onRetry; the default onEmptyClick forwards to it, so this kind fits
     * anywhere an OnEmptyClickListener is taken.
     */
    public interface OnActionClickListener extends OnEmptyClickListener {
        void onRetry();

        @Override
        default void onEmptyClick() {
            onRetry();
        }
    }

    private static final String NO_DATA = "No data";
    private static final String NETWORK_ERROR = "Network error";

    private final ImageView iconView;
    private final TextView messageView;
    private final TextView actionView;
    /**
     * The message restored by setEmptyStyle; it stays the fixed default until setEmptyContent is
     * given a message resource.
     */
    private CharSequence emptyMessage = NO_DATA;
    /**
     * Serves the action text and, when registered, the whole view; each setEmptyContent call
     * replaces it.
     */
    private OnEmptyClickListener listener;

    public EmptyStatusView(Context context) {
        this(context, null);
    }

    public EmptyStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = dp(24);
        setPadding(padding, padding, padding, padding);

        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(emptyMessage);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(12);
        addView(messageView, messageParams);

        actionView = new TextView(context);
        actionView.setGravity(Gravity.CENTER);
        actionView.setPadding(dp(16), dp(8), dp(16), dp(8));
        actionView.setVisibility(GONE);
        // Action taps go to onClick below, which reports them as an empty click.
        actionView.setOnClickListener(this);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = dp(12);
        addView(actionView, actionParams);
    }

    public void setOnNetErrorRefreshClickListeners(OnEmptyClickListener listener) {
        this.listener = listener;
        // Unlike setEmptyContent, this also makes the whole view tappable, so a tap anywhere on it
        // calls the listener.
        setOnClickListener(this);
    }

    private int dp(int value) {
        // The cast truncates, e.g. 24 dp at density 2.75 gives 66 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onEmptyClick();
        }
    }

    /**
     * Sets icon, message and action text (0 for none); a null listener leaves the action hidden.
     */
    public void setEmptyContent(@DrawableRes int iconRes, @StringRes int messageRes,
                                OnEmptyClickListener listener, @StringRes int actionRes) {
        this.listener = listener;
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        // A resource id of 0 falls back to the fixed default text.
        emptyMessage = messageRes != 0 ? getContext().getText(messageRes) : NO_DATA;
        messageView.setText(emptyMessage);
        // Both are needed: an action text with no listener would do nothing, so it stays hidden.
        if (listener != null && actionRes != 0) {
            actionView.setText(actionRes);
            actionView.setVisibility(VISIBLE);
        } else {
            actionView.setVisibility(GONE);
        }
    }

    /**
     * Same as setEmptyContent, as are setStatus and setup below.
     */
    public void setEmptyStatus(@DrawableRes int iconRes, @StringRes int messageRes,
                               OnEmptyClickListener listener, @StringRes int actionRes) {
        setEmptyContent(iconRes, messageRes, listener, actionRes);
    }

    public void setStatus(@DrawableRes int iconRes, @StringRes int messageRes,
                          OnEmptyClickListener listener, @StringRes int actionRes) {
        setEmptyContent(iconRes, messageRes, listener, actionRes);
    }

    public void setup(@DrawableRes int iconRes, @StringRes int messageRes,
                      OnEmptyClickListener listener, @StringRes int actionRes) {
        setEmptyContent(iconRes, messageRes, listener, actionRes);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }

    /**
     * Only the text changes; the remembered empty message and the visibility stay, so a later
     * showEmpty puts the empty message back.
     */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setMsg(CharSequence message) {
        setMessage(message);
    }

    public void setEmptyText(CharSequence message) {
        setMessage(message);
    }

    public void setEmptyMessage(CharSequence message) {
        setMessage(message);
    }

    public void setErrorMessage(CharSequence message) {
        setMessage(message);
    }

    public void setErrorText(CharSequence message) {
        setMessage(message);
    }

    /**
     * Back to the empty state: the configured message, icon and action.
     */
    public void setEmptyStyle() {
        messageView.setText(emptyMessage);
        // The action reappears only when a listener is set and the action view still holds text
        // from an earlier setEmptyContent, undoing the hiding done by showNetworkError.
        actionView.setVisibility(listener != null && actionView.getText().length() > 0 ? VISIBLE : GONE);
    }

    public void showEmpty() {
        setEmptyStyle();
        setVisibility(VISIBLE);
    }

    public void showEmpty(CharSequence message) {
        // Null or empty text falls back to the configured empty state; any other text is shown as
        // it is, leaving the icon and action unchanged.
        if (TextUtils.isEmpty(message)) {
            showEmpty();
        } else {
            showMessage(message);
        }
    }

    public void showDefault() {
        showEmpty();
    }

    public void showNoData() {
        showEmpty();
    }

    public void showMessage(CharSequence message) {
        messageView.setText(message);
        setVisibility(VISIBLE);
    }

    public void show(CharSequence message) {
        showMessage(message);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Only makes the view visible with whatever message it holds; setLoading sets that text
     * without showing the view.
     */
    public void showLoading() {
        show();
    }

    public void setLoading(CharSequence message) {
        setMessage(message);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showError(CharSequence message) {
        // Null or empty text shows the fixed network error message.
        showMessage(TextUtils.isEmpty(message) ? NETWORK_ERROR : message);
    }

    public void showNetworkError() {
        // The action is hidden here but the icon is left as set; setEmptyStyle brings the action
        // back.
        actionView.setVisibility(GONE);
        showMessage(NETWORK_ERROR);
    }

    public void showErrorStatus() {
        showNetworkError();
    }
}
