/*
 * Holds static helpers that compare the running Android release with Marshmallow (API 23) and that
 * check or request the camera permission, reached through an eagerly created singleton. A camera
 * request is asynchronous: its answer goes to the activity's permission-result callback under
 * REQ_CODE_ASK_PERMISSIONS_CAMERA.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Utilities {
    
    private static boolean netAvailableOrLing;
    private static boolean beforeMarshallow;

    private static Utilities ourInstance = new Utilities();

    public static Utilities object() {
        return ourInstance;
    }

    private Utilities() {
    }

    /**
     * Runtime permission requests exist from API 23 on; earlier releases grant declared
     * permissions at install.
     */
    public static boolean isMarshmallowPlus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isBeforeMarshallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }


    //<editor-fold desc="CAMERA PERMISSION">
    public static final int REQ_CODE_ASK_PERMISSIONS_CAMERA = 1;

    /**
     * True only when the permission is granted at this moment; on releases before API 23 a
     * permission declared in the manifest reports as granted.
     */
    public static boolean hasCameraPermission(Cocos2dxActivity activity) {
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void askCameraPermission(Cocos2dxActivity activity) {
        // Both branches send the same request; the rationale case differs only by its log line,
        // with no explanation shown to the user.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.CAMERA)) {

            // Reached if the user denied the request previously, but didn't check the
            // "Don't ask again" checkbox.
            Log.i("Util", "Displaying contacts permission rationale to provide additional context.");

            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                    REQ_CODE_ASK_PERMISSIONS_CAMERA);

        } else {
            // Camera permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                    REQ_CODE_ASK_PERMISSIONS_CAMERA);
        }

    }

    //</editor-fold>
}
