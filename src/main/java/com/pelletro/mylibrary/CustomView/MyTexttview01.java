/*
 * A TextView that, through setNewclick, passes the text it shows at the moment of each click to
 * the listener's newTextClick.
 */
package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTexttview01 extends TextView {

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNewclick(OnclickColorTextListner listner) {
        // This replaces any click listener set earlier, because a View holds only one click
        // listener.
        setOnClickListener(v -> listner.newTextClick(getText().toString()));
    }

    public interface OnclickColorTextListner {
        void newTextClick(String result);

        void newTextClick02(String result);
    }
}
