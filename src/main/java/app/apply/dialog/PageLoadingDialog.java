/*
 * Shows a non-cancelable loading dialog with a frame animation taken from the layout's image. An
 * optional message replaces the layout's text. showLoading shows the dialog and then starts the
 * animation; hideLoading stops the animation and then dismisses. The dialog closes only through
 * hideLoading.
 */
package app.apply.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.hikvision.aop.R;

public class PageLoadingDialog {

    public AlertDialog dialog;
    public AnimationDrawable animation;
    public ImageView loadingImage;

    public PageLoadingDialog(@NonNull Context context) {
        initDialog(context, null);
    }

    public PageLoadingDialog(@NonNull Context context, String msg) {
        initDialog(context, msg);
    }

    public final void initDialog(@NonNull Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.page_loading_dialog);
        // Back presses cannot close it; only hideLoading dismisses it.
        builder.setCancelable(false);
        View viewContent = LayoutInflater.from(context).inflate(R.layout.loading_page, null);
        builder.setView(viewContent);
        loadingImage = viewContent.findViewById(R.id.img_page_loading);
        // A null message keeps whatever text the layout defines.
        if (msg != null) {
            TextView tvMsg = viewContent.findViewById(R.id.tv_page_loading);
            tvMsg.setText(msg);
        }
        // The image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        animation = (AnimationDrawable) loadingImage.getDrawable();
        dialog = builder.create();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.page_loading_dialog_anim);
    }

    public void showLoading() {
        dialog.show();
        animation.start();
    }

    public void hideLoading() {
        // Skips stopping when no animation was obtained, but the dialog is still dismissed.
        if (animation != null) {
            animation.stop();
            loadingImage.clearAnimation();
        }
        dialog.dismiss();
    }
}
