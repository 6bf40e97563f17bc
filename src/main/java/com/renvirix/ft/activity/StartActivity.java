/*
 * Splash screen that checks a fixed set of runtime permissions before moving on to MainActivity.
 * If all are already held, it waits three seconds, starts MainActivity and finishes itself.
 * Otherwise it asks for them with request code 1, and the result callback schedules the same
 * delayed hand-off. A denial reported through EasyPermissions finishes the screen instead. A
 * static helper also formats the app's signing-certificate SHA-1.
 */
package com.renvirix.ft.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.renvirix.ft.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 闪屏页
 */
public class StartActivity extends Activity implements EasyPermissions.PermissionCallbacks {
    /**
     * Every permission here must be held for the splash to skip the request dialog and go straight
     * to the delayed start.
     */
    String[] perms = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CONTROL_LOCATION_UPDATES,
            Manifest.permission.READ_PHONE_STATE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Both paths lead to MainActivity three seconds after the permissions are settled. The
        // request path continues in onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
                public void run() {
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "申请内存权限和相机权限", 1, perms);
        }

    }

    /**
     * Formats the SHA-1 of the first signing certificate as colon-separated uppercase hex. Bytes
     * 0x0A and 0xFF give "0A:FF". It returns null if the package or the algorithm lookup fails.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Pads single-digit hex with a leading zero, so 0x0A becomes "0A" rather than "A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon added after the last byte.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.e("**", "onPermissionsGranted: ");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial reported here closes the splash instead of continuing.
        Log.e("**", "onPermissionsDenied: ");

        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("**", "onRequestPermissionsResult: " + requestCode + permissions + grantResults);
        // Only request code 1 continues. The grant results are not checked, so the delayed start
        // of MainActivity is scheduled for that code whatever was granted.
        if (1 == requestCode) {
            new Handler().postDelayed(new Runnable() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
                public void run() {
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        Log.e("**", "onPointerCaptureChanged: ");
    }
}
