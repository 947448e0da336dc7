// Stand-in for cruxlab SectionedRecyclerView (not served): a section with a header row, which
// SectionHeaderLayout keeps at the top while the section's rows scroll under it when pinned.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.ViewGroup;

public abstract class c_2<VH extends a_2.b, HVH extends a_2.a_3> extends a_2<VH> {
    final boolean headerVisible;
    final boolean headerPinned;

    public c_2(boolean headerVisible, boolean headerPinned) {
        this.headerVisible = headerVisible;
        this.headerPinned = headerPinned;
    }

    public abstract HVH l(ViewGroup parent);

    public abstract void k(HVH holder);

    /** The header changed: the list and a pinned copy show it again. */
    public void j() {
        if (manager != null && headerVisible) {
            manager.adapter.notifyItemChanged(manager.start(this));
        }
    }
}
