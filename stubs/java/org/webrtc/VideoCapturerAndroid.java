/*
 * Stand-in for the camera capturer of the native media engine (org.webrtc), which the registry does not serve: only the members this app calls.
 * A device: it opens the Android camera of the index it stands at.
 */
package org.webrtc;

import android.hardware.Camera;

public class VideoCapturerAndroid {
    /**
     * Always these two names, unlike the library, which lists the device's actual cameras.
     */
    private static final String[] DEVICE_NAMES = {"Camera 0, Facing back", "Camera 1, Facing front"};
    private int current;
    private Camera camera;

    public static String[] getDeviceNames() {
        return DEVICE_NAMES.clone();
    }

    public void switchCamera(Runnable switchDone) {
        current = (current + 1) % DEVICE_NAMES.length;
        camera = null;
        if (switchDone != null) {
            switchDone.run();
        }
    }

    public Camera getCamera() {
        if (camera == null) {
            try {
                camera = Camera.open(current);
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        return camera;
    }
}
