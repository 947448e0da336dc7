// Stand-in for cruxlab SectionedRecyclerView (not served), whose classes the app calls by their
// shortened names: a_2 is a section of a list kept by e_2; a_2.b holds an item row, a_2.a_3 a header.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** One section: a() rows of view types b(position), made by f and filled by e. */
public abstract class a_2<VH extends a_2.b> {
    e_2 manager;

    public static class b extends RecyclerView.ViewHolder {
        public b(View itemView) {
            super(itemView);
        }
    }

    public static class a_3 extends RecyclerView.ViewHolder {
        public a_3(View itemView) {
            super(itemView);
        }
    }

    /** The number of item rows. */
    public abstract int a();

    /** The view type of the row at position, within this section. */
    public short b(int position) {
        return 0;
    }

    public abstract void e(VH holder, int position);

    public abstract VH f(ViewGroup parent, short viewType);

    /** The rows changed: the list shows them again. */
    public void c() {
        if (manager != null) {
            manager.adapter.notifyDataSetChanged();
        }
    }

    public void notifyChanged(int position) {
        if (manager != null) {
            manager.adapter.notifyItemChanged(manager.start(this) + manager.headerRows(this) + position);
        }
    }
}
