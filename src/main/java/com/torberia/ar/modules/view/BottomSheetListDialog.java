/*
 * Shows a caller-supplied CommonDialogListAdapter as a vertical list inside a bottom sheet styled
 * with R.style.BottomSheetDialog. The adapter is only stored by the constructor and is attached to
 * the RecyclerView in onCreate, once the content view exists.
 */
package com.torberia.ar.modules.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torberia.ar.R;
import com.torberia.ar.modules.shop.adapter.CommonDialogListAdapter;

import java.util.Objects;

public class BottomSheetListDialog extends BottomSheetDialog {

    CommonDialogListAdapter adapter;

    public BottomSheetListDialog(Context context, CommonDialogListAdapter adapter) {
        super(context, R.style.BottomSheetDialog);
        this.adapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_common_textview, null, false);
        setContentView(view);

        // This looks in the content view set just above, so setContentView must run first and
        // item_common_textview must contain recycler_view.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the line_divider drawable cannot be loaded, rather than
        // passing null to setDrawable.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.line_divider)));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);

        BottomSheetBehavior.from((View) view.getParent());
    }
}
