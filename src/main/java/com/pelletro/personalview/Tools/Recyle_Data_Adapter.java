/*
 * Binds Chu_Recyle01 rows (icon, title, time, more button and check box) and keeps a selection
 * mode. A long press on any row shows the check boxes on every row, and ticks are held in checks
 * as row positions rather than as items. Every data change calls notifyDataSetChanged, which binds
 * all rows again and so renews the positions that the click lambdas capture. setClick must be
 * called before any row is tapped, because every callback goes straight to that listener.
 */
package com.pelletro.personalview.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.personalview.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Recyle_Data_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Holds ticked positions, not items; only the boolean setData variants clear it.
     */
    private final Set<Integer> checks = new HashSet<>();
    private List<Chu_Recyle01> list;
    private boolean showCheck;
    private onChu_Recyle01Listner listner;

    public Recyle_Data_Adapter(Context context, List<Chu_Recyle01> list) {
        this.context = context;
        this.list = list;
    }

    public void setClick(onChu_Recyle01Listner listner) {
        this.listner = listner;
    }

    /**
     * Swaps in the new list and binds again, keeping showCheck and the ticked positions as they
     * are.
     */
    public void setData(List<Chu_Recyle01> list, String refresh) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setData(List<Chu_Recyle01> list, int position) {
        setData(list, "");
    }

    public void setData(List<Chu_Recyle01> list, boolean check) {
        // Keeps the current check-box visibility and ticks either all rows or none.
        setData(list, showCheck, check);
    }

    public void setData(List<Chu_Recyle01> list, boolean show, boolean check) {
        this.list = list;
        showCheck = show;
        checks.clear();
        // With check false the loop never runs; with check true and 3 rows, checks becomes {0, 1,
        // 2}.
        for (int i = 0; check && i < list.size(); i++) {
            checks.add(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps each inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recyle_data_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Chu_Recyle01 item = list.get(position);
        View row = holder.itemView;
        Glide.with(context).load(item.getIconpath()).into((ImageView) row.findViewById(R.id.item_icon));
        ((TextView) row.findViewById(R.id.item_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.item_time)).setText(item.getTime());
        TextView more = row.findViewById(R.id.item_more);
        // getMore() is a drawable resource id placed left of the text, and 0 places none.
        more.setCompoundDrawablesWithIntrinsicBounds(item.getMore(), 0, 0, 0);
        more.setOnClickListener(v -> listner.click(position, v));
        row.setOnLongClickListener(v -> {
            // A long press on any row turns check boxes on for all rows by binding them again
            // before the listener hears of it.
            showCheck = true;
            notifyDataSetChanged();
            listner.longclick();
            return true;
        });
        CheckBox check = row.findViewById(R.id.item_check);
        check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        check.setChecked(checks.contains(position));
        check.setOnCheckedChangeListener((button, isChecked) -> {
            // Removing first and adding back only when checked keeps the set equal to the box's
            // new state.
            checks.remove(position);
            if (isChecked) {
                checks.add(position);
            }
            listner.checkclick(isChecked, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onChu_Recyle01Listner {
        void click(int position, View v);

        void checkclick(boolean isCheck, int position);

        void longclick();
    }
}
