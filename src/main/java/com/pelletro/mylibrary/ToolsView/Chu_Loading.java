package com.pelletro.mylibrary.ToolsView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

public class Chu_Loading extends Dialog {
    private static Chu_Loading instance;
    private static int baccolor = Color.TRANSPARENT;
    private final Context owner;

    private Chu_Loading(Context context) {
        super(context);
        owner = context;
        setContentView(new ProgressBar(context));
    }

    public static void setBaccolor(boolean set, int color) {
        baccolor = set ? color : Color.TRANSPARENT;
    }

    public static Chu_Loading getInstance(Context context) {
        if (instance == null || instance.owner != context) {
            instance = new Chu_Loading(context);
        }
        return instance;
    }

    @Override
    public void show() {
        getWindow().setBackgroundDrawable(new ColorDrawable(baccolor));
        super.show();
    }
}
