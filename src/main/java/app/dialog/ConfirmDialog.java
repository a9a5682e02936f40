/*
 * Builds an AlertDialog around one of two inflated layouts and exposes its views for chained
 * configuration. The constructor's oneButton flag picks the layout. One layout has a single sure
 * button and a dialog that ignores the back key. The other has left and right buttons and a dialog
 * that back can cancel. initDialog fills the view fields, each setter writes to one of them and
 * returns this, and show, dismiss and their aliases act on the built dialog. Fields for the layout
 * not chosen stay null, so button setters must match the mode.
 */
package app.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.dalsabex.base.ui.R;

public class ConfirmDialog {
    public AlertDialog dialog;
    public TextView titleView;
    /**
     * leftButton and rightButton are found only in two-button mode, and sureButton only in
     * one-button mode; the others stay null.
     */
    public TextView leftButton;
    public TextView rightButton;
    public TextView sureButton;
    public TextView contentView;
    public View divider;

    public ConfirmDialog(@NonNull Context context, boolean oneButton) {
        this(context, R.style.page_loading_dialog, oneButton);
    }

    public ConfirmDialog(@NonNull Context context, @StyleRes int themeId, boolean oneButton) {
        initDialog(context, themeId, oneButton);
    }

    /**
     * The builder and the inflater both use themeId. The inflater is cloned into a
     * ContextThemeWrapper so theme attributes in the layout resolve against that style rather than
     * the caller's theme.
     */
    public final void initDialog(@NonNull Context context, @StyleRes int themeId, boolean oneButton) {
        if (oneButton) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, themeId);
            builder.setCancelable(false);
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeId);
            // Inflating with a null parent drops the root view's layout parameters, leaving the
            // AlertDialog to size the view.
            View view = LayoutInflater.from(context).cloneInContext(contextThemeWrapper).inflate(R.layout.base_alert_dialog_one_btn, null);
            titleView = view.findViewById(R.id.tv_title);
            sureButton = view.findViewById(R.id.tv_sure);
            contentView = view.findViewById(R.id.tv_content);
            divider = view.findViewById(R.id.view);
            builder.setView(view);
            dialog = builder.create();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, themeId);
            builder.setCancelable(true);
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeId);
            View view = LayoutInflater.from(context).cloneInContext(contextThemeWrapper).inflate(R.layout.base_alert_dialog, null);
            titleView = view.findViewById(R.id.tv_title);
            leftButton = view.findViewById(R.id.tv_left);
            rightButton = view.findViewById(R.id.tv_right);
            contentView = view.findViewById(R.id.tv_content);
            divider = view.findViewById(R.id.view);
            builder.setView(view);
            dialog = builder.create();
        }
    }

    /**
     * Passing a null listener keeps whatever click listener the right button already has.
     */
    public ConfirmDialog setRightText(String text) {
        return setRightButton(text, null);
    }


    public ConfirmDialog setSureText(String btnText) {
        sureButton.setText(btnText);
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Hiding the title also makes the divider view visible; setTitle reverses neither change.
     */
    public ConfirmDialog hideTitle() {
        titleView.setVisibility(View.GONE);
        divider.setVisibility(View.VISIBLE);
        return this;
    }


    public void show() {
        dialog.show();
    }

    public ConfirmDialog setRightButton(String text, View.OnClickListener onClickListener) {
        rightButton.setText(text);
        if (onClickListener != null) {
            rightButton.setOnClickListener(onClickListener);
        }
        return this;
    }

    public ConfirmDialog setSureButton(String text, View.OnClickListener onClickListener) {
        sureButton.setText(text);
        if (onClickListener != null) {
            sureButton.setOnClickListener(onClickListener);
        }
        return this;
    }

    public TextView getSureButton() {
        return sureButton;
    }

    /**
     * Unlike setRightButton, a null listener here replaces the current one.
     */
    public ConfirmDialog setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    public TextView getRightButton() {
        return rightButton;
    }


    public TextView getLeftButton() {
        return leftButton;
    }

    /**
     * center only ever sets CENTER. false leaves the gravity as it was, so content centred by an
     * earlier call stays centred.
     */
    public ConfirmDialog setContent(String content, boolean center) {
        contentView.setText(content);
        if (center) {
            contentView.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public ConfirmDialog setSpannableContent(SpannableString content, boolean center) {
        contentView.setText(content);
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        if (center) {
            contentView.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public ConfirmDialog setLeftText(String leftText) {
        return setLeftButton(leftText, null);
    }

    public ConfirmDialog setLeftButton(String text, View.OnClickListener onClickListener) {
        leftButton.setText(text);
        if (onClickListener != null) {
            leftButton.setOnClickListener(onClickListener);
        }
        return this;
    }

    public ConfirmDialog setLeftClickListener(View.OnClickListener onClickListener) {
        leftButton.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Applies to both outside taps and the back key, overriding the mode's default set in
     * initDialog.
     */
    public ConfirmDialog setCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public ConfirmDialog setMessage(String message, boolean center) {
        return setContent(message, center);
    }

    public ConfirmDialog setTitleText(String title) {
        return setTitle(title);
    }

    /**
     * Goes through getConfirmView, so it works in either mode.
     */
    public ConfirmDialog setConfirmText(String text) {
        getConfirmView().setText(text);
        return this;
    }

    /**
     * Writes to the left button, so it needs two-button mode.
     */
    public ConfirmDialog setCancelText(String text) {
        return setLeftText(text);
    }

    public TextView getConfirmView() {
        // rightButton is non-null only in two-button mode, so this yields the right button there
        // and the sure button otherwise.
        return rightButton != null ? rightButton : sureButton;
    }

    public TextView getCancelView() {
        return leftButton;
    }

    public void showDialog() {
        show();
    }

    public void close() {
        dismiss();
    }

    public ConfirmDialog create() {
        // Runs the dialog's create step without showing it, so the window content exists before
        // show is called.
        dialog.create();
        return this;
    }

    public void confirm() {
        // Only dismisses the dialog; no button listener is invoked.
        dismiss();
    }
}
