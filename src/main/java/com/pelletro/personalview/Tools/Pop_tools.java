/*
 * Shows a PopupMenu anchored to a view, with one entry per title, and passes the chosen entry to
 * the callback with result always true.
 */
package com.pelletro.personalview.Tools;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class Pop_tools {

    public static void showPopupMenu(Activity activity, View view, String[] titles, int gravity, Onpoptener onpoptener) {
        PopupMenu popupMenu = new PopupMenu(activity, view, gravity);
        for (int i = 0; i < titles.length; i++) {
            // Each item's id and order are its title's index, so getItemId() maps back into
            // titles; for example, the third title has id 2.
            popupMenu.getMenu().add(0, i, i, titles[i]);
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            onpoptener.result(true, menuItem);
            return true;
        });
        popupMenu.show();
    }

    public interface Onpoptener {
        void result(boolean result, MenuItem menuItem);
    }
}
