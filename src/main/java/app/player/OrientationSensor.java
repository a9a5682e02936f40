/*
 * Turns accelerometer readings into a screen rotation angle from 0 to 359 and passes it to the
 * registered OnRotationListener. getInstance creates one shared instance. start records the
 * activity and registers the inner SensorChangeListener at UI rate, and stop unregisters it and
 * clears the activity. A reading reaches the listener only when followSystemRotation is true, the
 * system auto-rotate setting is not 0, and sensorEnabled is true. The axis indices are static
 * fields shared by all instances.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.provider.Settings;

public class OrientationSensor {

    /**
     * Once set, later getInstance calls ignore their Context argument.
     */
    public static OrientationSensor instance;

    public OnRotationListener listener;

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public SensorChangeListener sensorListener;
    public boolean registered = false;
    public boolean sensorEnabled = true;
    public Activity activity;

    public boolean followSystemRotation = true;


    public OrientationSensor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.sensorListener = new SensorChangeListener();
    }

    public static OrientationSensor getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationSensor(context);
        }
        return instance;
    }

    public void setListener(OnRotationListener listener) {
        this.listener = listener;
    }


    /**
     * The activity is recorded before registering because onSensorChanged reads the auto-rotate
     * setting through it.
     */
    public void start(Activity activity) {
        this.registered = true;
        this.activity = activity;
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }


    public void stop() {
        sensorManager.unregisterListener(sensorListener);
        this.activity = null;
    }

    /**
     * 监听屏幕方向改变
     */
    class SensorChangeListener implements SensorEventListener {

        public SensorChangeListener() {
        }

        /**
         * Called when sensor values have changed.
         * <p>See {@link SensorManager SensorManager}
         * for details on possible sensor types.
         * <p>See also {@link SensorEvent SensorEvent}.
         * <p>
         * <p><b>NOTE:</b> The application doesn't own the
         * {@link SensorEvent event}
         * object passed as a parameter and therefore cannot hold on to it.
         * The object may be part of an internal pool and may be reused by
         * the framework.
         *
         * @param event the {@link SensorEvent SensorEvent}.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = getRotation();
            // Each axis value is negated, and deltaY ends up holding the raw x value; for example,
            // values[0]=3 gives x=-3 and deltaY=3.
            float x = -values[getXAxis()];
            deltaY = -x;
            float y = -values[getYAxis()];
            float z = -values[getZAxis()];
            // 由重力方向计算旋转角度（0~359），手机接近水平放置时保持原值
            if ((x * x + y * y) * 4 >= z * z) {
                // 57.29578 converts radians to degrees. Raw values (0, 9.8, 0) give angle 90 and
                // orientation 0, and raw values (-9.8, 0, 0) give angle 0 and orientation 90.
                int angle = Math.round((float) (Math.atan2(-y, x) * 57.29578F));
                orientation = 90 - angle;
                // These loops wrap the result into 0..359; for example, angle 135 gives -45, which
                // becomes 315.
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }


            if (followSystemRotation) {
                // 使用加速传感器监听屏幕旋转角度，会在系统关闭自动切换屏幕时，自动旋转，这里增加一层判断，
                // 通过系统获取屏幕是否开启自动切换。如果未开启，直接返回，不回调旋转角度。
                try {
                    // A missing setting throws SettingNotFoundException, which is only logged, and
                    // the reading goes on.
                    int accelerometerRotation = Settings.System.getInt(getActivity(OrientationSensor.this).getContentResolver
                            (), Settings.System.ACCELEROMETER_ROTATION);
                    // ACCELEROMETER_ROTATION reads 0 when system auto-rotate is off, so the
                    // reading is dropped.
                    if (accelerometerRotation == 0) {
                        return;
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }


                if (!isSensorEnabled(OrientationSensor.this)) {
                    return;
                }

                if (getListener(OrientationSensor.this) != null) {
                    getListener(OrientationSensor.this).onRotationChanged(orientation);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }


    /**
     * These are indices into SensorEvent.values, and 0, 1 and 2 select the x, y and z axes.
     * Because they are static, a change affects every instance.
     */
    public static int yAxis = 1;
    public static int zAxis = 2;
    public static int xAxis = 0;

    /**
     * 屏幕方向
     */
    public static int rotation = -1;

    /**
     * X 轴方向的加速度值
     */
    public static float deltaY;

    public static int getYAxis() {
        return yAxis;
    }

    public static int getZAxis() {
        return zAxis;
    }

    public static int getXAxis() {
        return xAxis;
    }

    /**
     * Supplies the orientation reported when the device is too flat for the tilt test.
     */
    public static int getRotation() {
        return rotation;
    }

    /**
     * 旋转监听
     */
    public interface OnRotationListener {
        /**
         * rotation旋转角度
         *
         * @param rotation 旋转角度
         */
        void onRotationChanged(int rotation);
    }

    public static boolean isFollowingSystemRotation(OrientationSensor orientationSensor) {
        return orientationSensor.followSystemRotation;
    }

    public static Activity getActivity(OrientationSensor orientationSensor) {
        return orientationSensor.activity;
    }

    public static boolean isSensorEnabled(OrientationSensor orientationSensor) {
        return orientationSensor.sensorEnabled;
    }

    public static OnRotationListener getListener(OrientationSensor orientationSensor) {
        return orientationSensor.listener;
    }
}
