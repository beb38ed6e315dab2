// Stand-in: the view library's title bar.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] texts = {"返回", attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"), "支持"};
        for (int i = 0; i < texts.length; i++) {
            TextView view = new TextView(context);
            view.setText(texts[i]);
            view.setPadding(24, 24, 24, 24);
            addView(view, new LayoutParams(i == 1 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, i == 1 ? 1 : 0));
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        getChildAt(0).setOnClickListener(listener::onBackClick);
        getChildAt(1).setOnClickListener(listener::onTitleClick);
        getChildAt(2).setOnClickListener(listener::onMenuClick);
    }

    public void showIvMenu(boolean show) {
        getChildAt(2).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public interface onItemClickListener {
        void onBackClick(View v);

        void onTitleClick(View v);

        void onMenuClick(View v);
    }
}
