/*
 * Builds a message dialog from settings held in a builder. Builder setters only store values;
 * applyTo, reached through build, inflates a fresh layout, fills or hides the title, message and
 * custom content areas, hides all three buttons, wires the dismiss listener and attaches the
 * layout. It then applies the optional transparent background, the window animation and the cancel
 * rules. Every binding step reads layerLayout, so inflateLayout must run before any of them.
 */
package app.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsabex.push.R;

@Deprecated
public class MessageDialog extends Dialog {

    /**
     * Uses the HikDialogStyle theme; applyTo also takes this path when it is handed a null dialog.
     */
    public MessageDialog(Context context) {
        this(context, R.style.HikDialogStyle);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The fields are read only when applyTo runs, so a change after build affects just the next
     * applyTo call. The exception is dismissListener, which is read at dismiss time.
     */
    public static class Builder {

        public LinearLayout layerLayout;
        public FrameLayout contentFrame;
        public Context context;
        public String title;
        public String message;
        public int titleColor;
        public int titleSize;
        public int messageColor;
        public int messageSize;
        public DialogInterface.OnDismissListener dismissListener;
        /**
         * With this default value applyTo skips the transparency branch, so transparency needs a
         * different flags value that also has the 0x40 bit set.
         */
        public int flags = Window.FEATURE_NO_TITLE;
        public Button neutralBtn;
        public Button negativeBtn;
        public Button positiveBtn;

        public FrameLayout contentLayout;
        public View contentView;

        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public int animStyle = R.style.HikDialogAnimate;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * Without a content view the slot is set to GONE, so it takes no space in the dialog.
         */
        public final void addContent() {
            contentLayout = layerLayout.findViewById(R.id.dialog_content_layout);
            if (contentView != null) {
                contentLayout.addView(contentView);
            } else {
                contentLayout.setVisibility(View.GONE);
            }
        }

        public final void applyAnimation(Dialog dialog) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(animStyle);
        }

        /**
         * A title that is null or empty hides the TextView. A titleColor of 0, or a titleSize of 0
         * or less, keeps the layout's own value. The size is taken as raw pixels, so 24 means 24
         * px at any screen density. bindMessage follows the same rules for the message.
         */
        public final void bindTitle() {
            TextView textView = layerLayout.findViewById(R.id.dialog_title);
            if (!TextUtils.isEmpty(title)) {
                if (titleColor != 0) {
                    textView.setTextColor(titleColor);
                }
                if (titleSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
                }
                textView.setText(title);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        public final void inflateLayout() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentFrame = (FrameLayout) inflater.inflate(R.layout.hik_dialog_layout, null);
            layerLayout = contentFrame.findViewById(R.id.dialog_layerlayout);
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public final void bindMessage() {
            TextView textView = layerLayout.findViewById(R.id.dialog_message);
            if (!TextUtils.isEmpty(message)) {
                if (messageColor != 0) {
                    textView.setTextColor(messageColor);
                }
                if (messageSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageSize);
                }
                textView.setText(message);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The order matters. Views are inflated and bound before addContentView attaches
         * contentFrame. applyTransparency runs after that, so that dialog.findViewById can find
         * the shadow view inside the attached layout.
         */
        public MessageDialog applyTo(MessageDialog dialog) {
            if (dialog == null) {
                dialog = new MessageDialog(context);
            }
            inflateLayout();
            bindTitle();
            bindMessage();
            addContent();
            hideButtons(dialog);
            bindDismissListener(dialog);
            dialog.addContentView(contentFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // Flag 0x40 switches the dialog to a transparent background.
            if (flags != Window.FEATURE_NO_TITLE && (flags & 0x40) == 0x40) {
                applyTransparency(dialog);
            }

            applyAnimation(dialog);

            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        /**
         * The button references are kept in public fields, so a caller can make a button visible
         * again; otherwise a built dialog shows no buttons.
         */
        public final void hideButtons(Dialog dialog) {
            negativeBtn = (Button) layerLayout.findViewById(R.id.dialog_negative_btn);
            negativeBtn.setVisibility(View.GONE);

            neutralBtn = (Button) layerLayout.findViewById(R.id.dialog_neutral_btn);
            View neutralSpace = layerLayout.findViewById(R.id.dialog_neutral_btn_space);
            neutralBtn.setVisibility(View.GONE);
            neutralSpace.setVisibility(View.GONE);

            positiveBtn = (Button) layerLayout.findViewById(R.id.dialog_positive_btn);
            View positiveSpace = layerLayout.findViewById(R.id.dialog_positive_btn_space);
            positiveBtn.setVisibility(View.GONE);
            positiveSpace.setVisibility(View.GONE);
        }

        /**
         * The wrapper reads dismissListener at dismiss time, so a listener set after build still
         * fires; with none set, dismissing does nothing extra.
         */
        public final void bindDismissListener(MessageDialog dialog) {
            dialog.setOnDismissListener(di -> {
                if (dismissListener != null) dismissListener.onDismiss(di);
            });
        }

        /**
         * Each call creates a new themed dialog, so repeated calls give separate dialogs that
         * share this builder's settings.
         */
        public MessageDialog build() {
            MessageDialog dialog = new MessageDialog(context);
            applyTo(dialog);
            return dialog;
        }

        /**
         * The dialog only looks transparent when both layout levels and the window are cleared.
         * The shadow view is made INVISIBLE, which keeps its space, and only when the layout
         * contains one.
         */
        public final void applyTransparency(Dialog dialog) {
            layerLayout.setBackgroundResource(R.color.transparent);
            contentFrame.setBackgroundResource(R.color.transparent);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            if (dialog.findViewById(R.id.dialog_shadow) != null) {
                dialog.findViewById(R.id.dialog_shadow).setVisibility(View.INVISIBLE);
            }
        }
    }
}
