// Stand-in for the view library's title bar: back, the title from android:text, and the menu entry.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final TextView menu;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = item("返回");
        title = item(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        title.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        menu = item("支持");
    }

    private TextView item(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        addView(view);
        return view;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        back.setOnClickListener(listener::onBackClick);
        title.setOnClickListener(listener::onTitleClick);
        menu.setOnClickListener(listener::onMenuClick);
    }

    public void showIvMenu(boolean show) {
        menu.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public interface onItemClickListener {
        void onBackClick(View v);

        void onTitleClick(View v);

        void onMenuClick(View v);
    }
}
