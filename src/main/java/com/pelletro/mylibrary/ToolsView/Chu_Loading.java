/*
 * Shares one loading dialog whose content is a bare ProgressBar. getInstance reuses it while its
 * owner activity is the given context, and otherwise builds a new one. Every call applies the
 * static background colour again, so a setBaccolor call takes effect at the next getInstance.
 */
package com.pelletro.mylibrary.ToolsView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

public class Chu_Loading extends Dialog {
    private static Chu_Loading instance;
    private static int baccolor;

    private Chu_Loading(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public static void setBaccolor(boolean set, int color) {
        // Passing false stores 0, which as an ARGB colour is fully transparent.
        baccolor = set ? color : 0;
    }

    public static Chu_Loading getInstance(Context context) {
        if (instance == null || instance.getOwnerActivity() != context) {
            instance = new Chu_Loading(context);
        }
        instance.getWindow().setBackgroundDrawable(new ColorDrawable(baccolor));
        return instance;
    }
}
