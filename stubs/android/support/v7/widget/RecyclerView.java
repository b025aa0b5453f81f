// Stand-in for the support library's RecyclerView (android.support.v7.widget.RecyclerView): a
// GridView that shows the rows of a RecyclerView.Adapter through a BaseAdapter bridge.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        setNumColumns(layoutManager.columns);
    }

    public void setAdapter(Adapter<?> adapter) {
        Bridge<?> bridge = new Bridge<>(adapter);
        adapter.bridge = bridge;
        setAdapter(bridge);
    }

    /** Shows the adapter's rows as list items, reusing a row's holder kept in its view's tag. */
    private static final class Bridge<VH extends ViewHolder> extends BaseAdapter {
        private final Adapter<VH> adapter;

        Bridge(Adapter<VH> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder;
            if (convertView == null) {
                holder = adapter.onCreateViewHolder(parent, 0);
                holder.itemView.setTag(holder);
            } else {
                holder = (VH) convertView.getTag();
            }
            ((ViewHolder) holder).position = position;
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    /** Decides the column count of the list. */
    public static class LayoutManager {
        int columns = 1;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private BaseAdapter bridge;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** notifyItemInserted: the attached list refreshes. */
        public final void c(int position) {
            refresh();
        }

        /** notifyItemRemoved: the attached list refreshes. */
        public final void d(int position) {
            refresh();
        }

        private void refresh() {
            if (bridge != null) {
                bridge.notifyDataSetChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** getAdapterPosition: the position of the row this holder is bound to. */
        public final int e() {
            return position;
        }
    }
}
