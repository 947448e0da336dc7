// Stand-in for cruxlab SectionedRecyclerView (not served): the layout over the list that shows
// the pinned header of the section at the top.
package com.cruxlab.sectionedrecyclerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * While the top row of the list belongs to a section whose header is visible and pinned, and
 * that header row has scrolled away, a copy of the header (made and filled by the section) shows
 * here; otherwise nothing does.
 */
public class SectionHeaderLayout extends FrameLayout {
    private RecyclerView list;
    private e_2 manager;
    private final SparseArray<a_2.a_3> pinned = new SparseArray<>();

    public SectionHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Attaches to the list showing the manager's sections. */
    public void f(RecyclerView recyclerView, e_2 sectionDataManager) {
        list = recyclerView;
        manager = sectionDataManager;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update();
            }
        });
        manager.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                update();
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void update() {
        removeAllViews();
        View top = list.getChildCount() > 0 ? list.getChildAt(0) : null;
        int position = top == null ? RecyclerView.NO_POSITION : list.getChildAdapterPosition(top);
        int index = position == RecyclerView.NO_POSITION ? -1 : manager.sectionAt(position);
        if (index < 0 || !(manager.N(index) instanceof c_2)) {
            return;
        }
        c_2 section = (c_2) manager.N(index);
        if (!section.headerVisible || !section.headerPinned
                || (position == manager.start(section) && top.getTop() >= 0)) {
            return;
        }
        a_2.a_3 holder = pinned.get(index);
        if (holder == null) {
            holder = section.l(this);
            pinned.put(index, holder);
        }
        section.k(holder);
        addView(holder.itemView);
    }
}
