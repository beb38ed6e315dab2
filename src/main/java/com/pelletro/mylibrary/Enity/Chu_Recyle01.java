/*
 * An immutable row model that Recyle_Data_Adapter shows. Glide loads iconpath, title and time
 * appear as text, and more is a drawable resource id drawn beside the row's more button, where 0
 * draws nothing.
 */
package com.pelletro.mylibrary.Enity;

public class Chu_Recyle01 {
    private final String iconpath;
    private final int more;
    private final String title;
    private final String time;

    public Chu_Recyle01(String iconpath, int more, String title, String time) {
        this.iconpath = iconpath;
        this.more = more;
        this.title = title;
        this.time = time;
    }

    public String getIconpath() {
        return iconpath;
    }

    public int getMore() {
        return more;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
