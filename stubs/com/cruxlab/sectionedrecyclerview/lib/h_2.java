// Stand-in for cruxlab SectionedRecyclerView (not served): a section without a header.
package com.cruxlab.sectionedrecyclerview.lib;

public abstract class h_2<VH extends a_2.b> extends a_2<VH> {
}
