// Stand-in: the view library's toasts.
package com.youyi.yyviewsdklibrary.Dialog.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void success(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void warning(String text) {
        success(text);
    }

    public static void info(String text) {
        success(text);
    }
}
