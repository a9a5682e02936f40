/*
 * Scans barcodes from the camera preview or from a picked image and shows the decoded text.
 * onCreate asks for the camera permission on API 23 and later. initViews runs once the permission
 * is held and sets viewsReady, which gates initScanner in onResume and camera shutdown in onPause.
 * initScanner opens the camera at once if a preview surface exists, otherwise surfaceCreated does
 * it, and openCamera then creates the CaptureActivityHandler. An image returned to
 * onActivityResult is downsampled and sent to the decode thread instead, and decoded results reach
 * handleDecode, which beeps or vibrates, shows the text and posts a delayed task.
 */
package com.dalsabex.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.zxing.decoding.CaptureActivityHandler;
import com.dalsabex.zxing.view.ViewfinderView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.DeviceHelper;
import app.ui.StatusBarUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import app.threading.TaskDispatcher;
import app.scan.BeepCompletionListener;
import app.scan.ResultDelayTask;
import app.scan.camera.CameraManager;
import app.scan.util.InactivityTimer;
import app.scan.util.ScanResultHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Vector;

/**
 * 二维码扫描
 */
@Route(name = "二维码扫描页", path = "/scan/scan_activity")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback
{
    /**
     * Created by openCamera or onActivityResult, and shut down and set to null in onPause, so
     * getHandler can return null.
     */
    public CaptureActivityHandler decodeHandler;

    public ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; initScanner and surfaceCreated read it so
     * the camera is opened once per surface.
     */
    public boolean hasSurface;

    public Vector<BarcodeFormat> decodeFormats;
    public String characterSet;
    public InactivityTimer inactivityTimer;
    public MediaPlayer mediaPlayer;
    /**
     * Set in initScanner. It is false when the ringer is silent or vibrate-only, and initBeepSound
     * then builds no player.
     */
    public boolean playBeep;
    public boolean vibrate;

    public CheckBox lightSwitch;

    /**
     * 返回按钮
     */
    public ImageView backButton;

    /**
     * Set only by initViews, which runs once the camera permission is held. While it is false,
     * onResume starts no scanner and onPause closes no camera.
     */
    public boolean viewsReady;

    /**
     * Bitmap decoded from a picked image; it is recycled on back, in exitScanner and in
     * handleDecode.
     */
    public Bitmap lastBitmap;

    public Handler getHandler()
    {
        return decodeHandler;
    }


    public ViewfinderView getViewfinderView()
    {
        return viewfinderView;
    }

    /**
     * 初始化界面
     */
    public final void initViews()
    {
        setContentView(R.layout.zxing);
        if(DeviceHelper.INSTANCE.hasNotch(this)) {
            FrameLayout flHeader = findViewById(R.id.flHeader);

            StatusBarUtils.INSTANCE.applyStatusBarPadding(flHeader);
        }

        // Camera setup happens here, not directly in onCreate, so it only runs once the permission
        // is held.
        CameraManager.initCamera(this, false);
        viewsReady = true;

        viewfinderView = findViewById(R.id.viewfinder_view);
        lightSwitch = findViewById(R.id.btn_light_switch);
        backButton = findViewById(R.id.btn_back);

        hasSurface = false;
    }

    /**
     * 初始化播放
     */
    public final void initBeepSound()
    {
        // The null check keeps each onResume from building a second player when initScanner runs
        // again.
        if (playBeep && mediaPlayer == null)
        {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            // A raw resource sits inside the package, so the player gets the descriptor together
            // with the sound's offset and length within it.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try
            {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                mediaPlayer.setVolume(0.1f, 0.1f); // 设置音量
                mediaPlayer.prepare();
            }
            catch (IOException e)
            {
                // On failure the player is dropped; playBeepAndVibrate then skips the sound but
                // still vibrates.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            finally
            {
                try
                {
                    file.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 播放
     */
    public final void playBeepAndVibrate()
    {
        if (playBeep && mediaPlayer != null)
        {
            mediaPlayer.start();
        }
        if (vibrate)
        {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

            vibrator.vibrate(200);
        }
    }



    /**
     * Set in onPause and cleared in initScanner; surfaceCreated opens no camera while it is true.
     */
    public boolean paused = false;

    /**
     * 初始化扫描界面
     */
    public final void initScanner()
    {
        paused = false;

        backButton.setOnClickListener(new ToolbarClickListener());
        lightSwitch.setOnClickListener(new ToolbarClickListener());

        SurfaceView surfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // paused was just cleared, so this check depends only on hasSurface.
        if (hasSurface && !paused)
        {
            openCamera(surfaceHolder);
        }
        else
        {
            // With no surface yet, the camera is opened later from surfaceCreated.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;



        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate-only ringer modes turn the beep off; vibration is enabled in every
        // case.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
        {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    /**
     * 读取返回的图片并解码
     */
    @Override
    public void onActivityResult(int i, int j, Intent data)
    {
        super.onActivityResult(i, j, data);

        // Only a successful pick is handled; any other result code leaves the scanner as it was.
        if (j == RESULT_OK)
        {
            Uri uri = data.getData();
            ContentResolver resolver = getContentResolver();

            ByteArrayOutputStream outStream = null;
            InputStream inputStream = null;

            try
            {
                inputStream = resolver.openInputStream(uri);

                byte[] content = new byte[1024];
                int didRead;

                outStream = new ByteArrayOutputStream();

                // Copies the whole stream in 1024-byte chunks until read returns -1.
                while (true)
                {
                    didRead = inputStream.read(content);
                    if (didRead == -1)
                    {
                        break;
                    }
                    outStream.write(content, 0, didRead);
                }
                byte[] buffer = outStream.toByteArray();
                if (buffer != null && buffer.length > 0)
                {
                    BitmapFactory.Options zoomOpts = new BitmapFactory.Options();
                    // The first pass reads only the dimensions, so the sample size is chosen
                    // before any pixels are allocated.
                    zoomOpts.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(buffer, 0, buffer.length, zoomOpts);
                    // Aims at a cap of 2,560,000 pixels. A 4000×3000 image gives computeScaleRatio
                    // 3, which calculateInSampleSize rounds up to 4, so the bitmap decodes near
                    // 1000×750.
                    zoomOpts.inSampleSize = calculateInSampleSize(zoomOpts, 800, 2560000);
                    zoomOpts.inJustDecodeBounds = false;
                    zoomOpts.inInputShareable = true;
                    zoomOpts.inPurgeable = true;
                    try
                    {
                        // A decode failure leaves lastBitmap unchanged and falls through to the
                        // size check below.
                        lastBitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, zoomOpts);
                    }
                    catch (Exception e)
                    {}
                    // onPause clears the handler, and an activity result is delivered before
                    // onResume, so the decode thread may need to be created here.
                    if (this.decodeHandler == null)
                    {
                        CaptureActivityHandler handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
                        decodeHandler = handler;
                    }
                    // A missing bitmap, or one still above 2,560,000 pixels after sampling, ends
                    // the scanner with a message instead of being decoded.
                    if (lastBitmap != null && lastBitmap.getWidth() * lastBitmap.getHeight() <= 2560000)
                    {
                        // 新建消息
                        Message msg = decodeHandler.decodeThread.getHandler().obtainMessage();

                        // The decode thread receives the bitmap itself as the message object under
                        // this what code.
                        msg.what = R.id.decode_withoutrec;
                        msg.obj = lastBitmap;

                        // 发送消息
                        msg.sendToTarget();
                    }
                    else
                    {
                        Toast.makeText(this, R.string.tolargeimg, Toast.LENGTH_LONG).show();
                        exitScanner();
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure while reading or decoding shows a parse-failure toast and keeps the
                // activity open.
                e.printStackTrace();
                Toast.makeText(this, "图片解析失败", Toast.LENGTH_LONG).show();
            }
            finally
            {
                try
                {
                    if (outStream != null)
                        outStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                if (inputStream != null)
                {
                    try
                    {
                        inputStream.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // Runtime permission checks exist from API 23 on; below that the views are built directly.
        if (Build.VERSION.SDK_INT >= 23)
        {
            // -1 is PackageManager.PERMISSION_DENIED; onRequestPermissionsResult does not read the
            // request code 1.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == -1)
            {
                requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
            }
            else
            {
                initViews();
            }
        }
        else
        {
            initViews();
        }

        // Created on every path, because onDestroy, exitScanner and handleDecode use it without a
        // null check.
        inactivityTimer = new InactivityTimer(this);

    }

    @Override
    public void onDestroy()
    {
        inactivityTimer.shutdown();
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * 按键监听事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back recycles the picked image, broadcasts an empty result, finishes, and still passes
        // the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent intent = new Intent();

            if (lastBitmap != null)
            {
                lastBitmap.recycle();
            }
            intent.setAction("com.hundsun.lanuchzxing");
            intent.putExtra("launchresult", "");
            sendBroadcast(intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause()
    {
        // Set before teardown, so a surfaceCreated callback arriving now does not reopen the
        // camera.
        paused = true;
        super.onPause();
        if (decodeHandler != null)
        {
            decodeHandler.quitSynchronously();
            // Cleared so that openCamera or onActivityResult builds a new handler next time.
            decodeHandler = null;
        }
        if (viewsReady)
        {
            CameraManager.getInstance().closeDriver();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only the first result is checked, since the camera is the only permission requested.
        if (grantResults != null && grantResults.length > 0)
        {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED)
            {
                Toast.makeText(this, "请开启相机权限", Toast.LENGTH_LONG).show();
                finish();
            }
            else
            {
                initViews();
                // On a grant, the views are built and the scanner is started here directly.
                initScanner();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (viewsReady)
        {
            initScanner();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // Keeps the camera from being opened twice for one surface or while the activity is
        // paused.
        if (!hasSurface && !paused)
        {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // Makes the next initScanner wait for surfaceCreated instead of opening the camera on a
        // surface that is gone.
        hasSurface = false;
    }

    /**
     * 打开摄像机
     */
    public final void openCamera(SurfaceHolder holder)
    {
        // If opening the camera fails, the method shows a message and returns, and no decode
        // handler is created.
        try
        {
            CameraManager.getInstance().openDriver(holder);
        }
        catch (IOException ioe)
        {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_LONG).show();
            return;
        }
        catch (RuntimeException e)
        {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_LONG).show();
            return;
        }

        // An existing handler, such as one created for a picked image, is kept.
        if (decodeHandler == null)
        {
            decodeHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * 退出
     */
    public void exitScanner()
    {
        // Used when a picked image cannot be decoded. It gives the same beep or vibration as a
        // successful scan before closing.
        inactivityTimer.cancel();

        playBeepAndVibrate();

        if (lastBitmap != null)
        {
            lastBitmap.recycle();
        }
        finish();
    }

    public void drawViewfinder()
    {
        viewfinderView.clearResultBitmap();
    }

    /**
     * 结果回调
     */
    public void handleDecode(Result result, Bitmap barcode)
    {
        // The result text passes through toGb2312Text before display, and a ResultDelayTask runs
        // on the dispatcher 2000 ms later.
        inactivityTimer.cancel();

        playBeepAndVibrate();

        if (lastBitmap != null)
        {
            lastBitmap.recycle();
        }

        String info = toGb2312Text(result.toString());

        ScanResultHelper.showResult(this, info);

        TaskDispatcher.postDelayed(new ResultDelayTask(this), 2000);
    }


    public int calculateInSampleSize(BitmapFactory.Options options, int i, int j)
    {
        // Ratios up to 8 become the next power of two (3 → 4, 5 → 8). Larger ones round up to a
        // multiple of 8, so 10 becomes 16.
        int k = computeScaleRatio(options, i, j);
        if (k <= 8)
        {
            int l = 1;
            for (;;)
            {
                if (l >= k)
                {
                    k = l;
                    break;
                }
                else
                {
                    l <<= 1;
                }
            }
        }
        else
        {
            k = (k + 7) / 8 * 8;
        }
        return k;
    }



    public final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);



    public final String toGb2312Text(String text)
    {
        // Text whose characters all fit ISO-8859-1 is turned back into those bytes and re-read as
        // GB2312; any text with a character outside that set is returned unchanged. ASCII-only
        // text reads the same under both. An UnsupportedEncodingException gives an empty string.
        try
        {
            Charset gb2312 = Charset.forName("ISO-8859-1");
            boolean canEncode = gb2312.newEncoder().canEncode(text);
            if (canEncode)
            {
                text = new String(text.getBytes("ISO-8859-1"), "GB2312");
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();

            text = "";
        }
        return text;
    }

    public final int computeScaleRatio(BitmapFactory.Options options, int i, int j)
    {
        // i divides the shorter side and j is a pixel budget, and -1 turns either off. k is the
        // factor that brings width × height under j, and m counts whole i-sized steps in the
        // shorter side. For 4000×3000 with i 800 and j 2,560,000, k is ceil(√4.6875) = 3 and m is
        // min(5, 3) = 3, giving 3.
        int k;
        double d = (double)options.outWidth;
        double d1 = (double)options.outHeight;
        if (j == -1)
        {
            k = 1;
        }
        else
        {
            k = (int)Math.ceil(Math.sqrt((double)d * (double)d1 / (double)j));
        }
        int m;
        if (i == -1)
        {
            m = 128;
        }
        else
        {
            m = (int)Math.min(Math.floor((double)d / (double)i), Math.floor((double)d1 / (double)i));
        }
        // When i is set, the larger of k and m wins. A 500×500 image gives m 0 and k 1, so this
        // returns 1 and the image is not downsampled.
        if (m < k)
        {
            return k;
        }
        // With both limits off the result is 1, even though m was set to 128.
        if ((j == -1) && (i == -1))
        {
            return 1;
        }
        if (i == -1)
        {
            return k;
        }
        return m;
    }

    /**
     * initScanner gives each button its own instance. The clicked view decides the action, and
     * every click is reported to the analytics tracker at the end.
     */
    class ToolbarClickListener implements View.OnClickListener
    {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view)
        {
            if (view == backButton)
            {
                Intent intent = new Intent();
                // The same broadcast action as onKeyDown's back, with the same empty result.
                intent.setAction("com.hundsun.lanuchzxing");
                intent.putExtra("launchresult", "");
                sendBroadcast(intent);
                finish();
            }
            else if (view == lightSwitch)
            {
                // The checkbox has already toggled when the click arrives, so a checked box turns
                // the light on.
                if(lightSwitch.isChecked()){
                    CameraManager.getInstance().openLight();
                } else{
                    CameraManager.getInstance().closeLight();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public final void restartDecoding()
    {
        // Does nothing when no handler exists, for example after onPause.
        if (decodeHandler != null)
        {
            decodeHandler.restartPreviewAndDecode();
        }
    }
}
