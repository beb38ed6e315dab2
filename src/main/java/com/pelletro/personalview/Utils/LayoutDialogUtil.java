/*
 * Inflates a layout into a plain Dialog, shows it at once and returns it so that callers can find
 * its views.
 */
package com.pelletro.personalview.Utils;

import android.app.Activity;
import android.app.Dialog;

public class LayoutDialogUtil {

    public static Dialog createDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
