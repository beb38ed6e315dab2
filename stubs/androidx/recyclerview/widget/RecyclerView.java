// Stand-in: a scrolling grid of rows that the adapter makes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {
    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layout) {
        setNumColumns(layout.spanCount);
    }

    /**
     * Offsets are read once, with a null view, and applied as uniform grid spacing in this stub,
     * unlike RecyclerView, which asks a decoration for offsets on each child view.
     */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        Rect offsets = new Rect();
        decoration.getItemOffsets(offsets, null, this, null);
        setHorizontalSpacing(offsets.right);
        setVerticalSpacing(offsets.bottom);
    }

    public void setAdapter(Adapter<?> adapter) {
        setAdapter(adapter.rows);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        decorations.forEach(decoration -> decoration.onDraw(canvas, this, null));
        super.dispatchDraw(canvas);
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        private final BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new holder is made for every row shown in this stub, whereas RecyclerView
                // recycles holders.
                VH holder = onCreateViewHolder(parent, 0);
                onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            rows.notifyDataSetChanged();
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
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
