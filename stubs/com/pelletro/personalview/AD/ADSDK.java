// Stand-in for the ad service: shows no ad.
package com.pelletro.personalview.AD;

import android.app.Activity;

public class ADSDK {
    public static String nowCheckVersion = "";
    public static boolean mIsGDT;
    private static final ADSDK INSTANCE = new ADSDK();

    public static ADSDK getInstance() {
        return INSTANCE;
    }

    public void showAD(Activity activity, boolean full, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean result);
    }
}
