/*
 * Passes compass azimuth changes from the orientation sensor to a single callback. start registers
 * with SensorManager at UI rate, and stop unregisters. setOnOrientationListener must be called
 * before start, because onSensorChanged calls the listener without checking it for null.
 */
package com.torvalor.szhy.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向监听
 */
public class OrientationListener implements SensorEventListener {

    private Context context;
    private OnAzimuthChangedListener listener;
    /**
     * Starts at 0, so the first reading is passed on unless it lies within one degree of 0.
     */
    private float lastAzimuth;

    public OrientationListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0];
            // lastAzimuth is updated on every reading, even one that was not passed on. For
            // example, readings of 10.0, 10.8 and 11.6 are each 0.8 apart, so none of them reaches
            // the listener.
            if (Math.abs(azimuth - lastAzimuth) > 1) {
                listener.onAzimuthChanged(azimuth);
            }
            lastAzimuth = azimuth;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void start() {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    public void setOnOrientationListener(OnAzimuthChangedListener listener) {
        this.listener = listener;
    }

    public interface OnAzimuthChangedListener {
        void onAzimuthChanged(float azimuth);
    }
}
