// Stand-in for androidx.recyclerview (not served as a jar): a scrolling grid of rows that the adapter creates and binds.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final GridLayout rows;
    private Adapter adapter;
    private LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new GridLayout(context);
        addView(rows);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        decorations.forEach(decoration -> decoration.onDraw(canvas, this, null));
        super.dispatchDraw(canvas);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.rows = rows;
        rows.setColumnCount(layout.spanCount);
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        fill();
    }

    public ViewHolder getChildViewHolder(View child) {
        return (ViewHolder) child.getTag();
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        rows.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = adapter.onCreateViewHolder(rows, type);
            holder.itemViewType = type;
            holder.itemView.setTag(holder);
            adapter.onBindViewHolder(holder, position);
            Rect offsets = new Rect();
            decorations.forEach(decoration -> decoration.getItemOffsets(offsets, holder.itemView, this, null));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            rows.addView(holder.itemView, params);
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.fill();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        private int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public static abstract class LayoutManager {
        private GridLayout rows;
        int spanCount = 1;

        public int getChildCount() {
            return rows.getChildCount();
        }

        public View getChildAt(int index) {
            return rows.getChildAt(index);
        }
    }

    public static abstract class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }
}
