// Stand-in for the base framework's permission helper: checks and asks real permissions through utilcodex.
package stark.common.basic.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final String[] mPermissions;
    private final boolean mManageStorage;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions, boolean manageStorage) {
        mPermissions = permissions;
        mManageStorage = manageStorage;
    }

    public static StkPermissionHelper permission(String... perms) {
        List<String> list = new ArrayList<>();
        for (String perm : perms) {
            if (!ACCESS_IMAGE_VIDEO.equals(perm)) {
                list.add(perm);
            } else if (Build.VERSION.SDK_INT >= 33) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
                list.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return new StkPermissionHelper(list.toArray(new String[0]), false);
    }

    /** All-files access on Android 11+, the storage permissions below it. */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, Build.VERSION.SDK_INT >= 30);
    }

    /** The reason shown when the system says the user should be told why. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        if (mManageStorage) {
            if (Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
                mCallback.onGranted();
            } else {
                ManageStorageDelegate.sPending = mCallback;
                UtilsTransActivity.start(new ManageStorageDelegate());
            }
            return;
        }
        PermissionUtils.permission(mPermissions)
                .rationale((activity, shouldRequest) -> {
                    if (mDesc != null) {
                        ToastUtils.showLong(mDesc);
                    }
                    shouldRequest.again(true);
                })
                .callback((isAllGranted, granted, deniedForever, denied) -> {
                    if (isAllGranted) {
                        mCallback.onGranted();
                    } else {
                        mCallback.onDenied(!deniedForever.isEmpty());
                    }
                })
                .request();
    }

    public static abstract class ACallback {
        public void onGranted() {
        }

        public void onDenied(boolean isPermanent) {
        }
    }

    /** Opens the all-files access settings page and reports the state once it returns. */
    private static class ManageStorageDelegate extends UtilsTransActivity.TransActivityDelegate {
        // The delegate reaches the screen as a serialized copy, so the callback waits here.
        static ACallback sPending;

        @Override
        public void onCreated(@NonNull UtilsTransActivity activity, @Nullable Bundle savedInstanceState) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), 1);
        }

        @Override
        public void onActivityResult(@NonNull UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {
            activity.finish();
            ACallback callback = sPending;
            sPending = null;
            if (Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
                callback.onGranted();
            } else {
                callback.onDenied(false);
            }
        }
    }
}
