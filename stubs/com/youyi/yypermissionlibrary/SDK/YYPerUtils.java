// Stand-in: checks the app's permission grants.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class YYPerUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static boolean checkHasPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasSD() {
        return checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                && checkHasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
