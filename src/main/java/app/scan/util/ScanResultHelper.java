package app.scan.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows the scanned text and hands it to the screen that opened the scanner, under "result".
 */
public final class ScanResultHelper {

    private ScanResultHelper() {
    }

    public static void showResult(Activity activity, String info) {
        Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("result", info);
        activity.setResult(Activity.RESULT_OK, data);
    }
}
