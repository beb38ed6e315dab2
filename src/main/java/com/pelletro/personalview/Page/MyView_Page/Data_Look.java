/*
 * Shows one stored record. It takes the id from the data_id extra and scans the whole Data01 table
 * for it, then loads the match's icon with Glide and lists its fields one per line.
 */
package com.pelletro.personalview.Page.MyView_Page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelletro.personalview.Enity.Data01;
import com.pelletro.personalview.PersonalViewApplication;
import com.pelletro.personalview.R;

public class Data_Look extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_look);
        // The id is -1 when the extra is absent; if no record matches, the views keep what the
        // layout gives them.
        long id = getIntent().getLongExtra("data_id", -1);
        for (Data01 data01 : PersonalViewApplication.getInstance().queryAll(Data01.class)) {
            if (data01.getId() == id) {
                // Title, time, type and author become four lines, and a null field shows as the
                // word null, as String.join writes it.
                Glide.with(this).load(data01.getIconpath()).into((ImageView) findViewById(R.id.data_look_icon));
                ((TextView) findViewById(R.id.data_look_text)).setText(String.join("\n", data01.getTitle(), data01.getTime(),
                        data01.getType(), data01.getAuthor()));
            }
        }
    }
}
