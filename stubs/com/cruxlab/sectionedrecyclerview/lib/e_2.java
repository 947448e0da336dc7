// Stand-in for cruxlab SectionedRecyclerView (not served): keeps the sections of one list and
// gives the RecyclerView one adapter over all of them.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections in the order added; a section with a visible header (c_2) starts with its header row.
 * Item view types are the section's own types, kept apart per section; headers added with the
 * same header type share holders.
 */
public class e_2 {
    private final List<a_2<?>> sections = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    final Adapter adapter = new Adapter();

    /** The adapter to set on the RecyclerView. */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> L() {
        return adapter;
    }

    /** The number of sections. */
    public int O() {
        return sections.size();
    }

    /** The section at index. */
    public a_2<?> N(int index) {
        return sections.get(index);
    }

    /** Adds a section without a header. */
    public void v(h_2<?> section) {
        add(section, 0);
    }

    /** Adds a section with a header of the given type. */
    public void u(c_2<?, ?> section, int headerType) {
        add(section, headerType);
    }

    private void add(a_2<?> section, int headerType) {
        section.manager = this;
        int start = count();
        sections.add(section);
        headerTypes.add(headerType);
        adapter.notifyItemRangeInserted(start, headerRows(section) + section.a());
    }

    int headerRows(a_2<?> section) {
        return section instanceof c_2 && ((c_2<?, ?>) section).headerVisible ? 1 : 0;
    }

    /** The adapter position of the section's first row. */
    int start(a_2<?> section) {
        int n = 0;
        for (a_2<?> s : sections) {
            if (s == section) {
                return n;
            }
            n += headerRows(s) + s.a();
        }
        return -1;
    }

    int count() {
        int n = 0;
        for (a_2<?> s : sections) {
            n += headerRows(s) + s.a();
        }
        return n;
    }

    /** The index of the section holding the adapter position, or -1. */
    int sectionAt(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int rows = headerRows(sections.get(i)) + sections.get(i).a();
            if (position < rows) {
                return i;
            }
            position -= rows;
        }
        return -1;
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return count();
        }

        @Override
        public int getItemViewType(int position) {
            int i = sectionAt(position);
            a_2<?> s = sections.get(i);
            int local = position - start(s) - headerRows(s);
            return local < 0 ? -1 - headerTypes.get(i) : (i << 16) | (s.b(local) & 0xffff);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType < 0) {
                return ((c_2<?, ?>) sections.get(headerTypes.indexOf(-1 - viewType))).l(parent);
            }
            return sections.get(viewType >>> 16).f(parent, (short) (viewType & 0xffff));
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            a_2 s = sections.get(sectionAt(position));
            int local = position - start(s) - headerRows(s);
            if (local < 0) {
                ((c_2) s).k((a_2.a_3) holder);
            } else {
                s.e((a_2.b) holder, local);
            }
        }
    }
}
