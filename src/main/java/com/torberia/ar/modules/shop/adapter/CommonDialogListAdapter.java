/*
 * Shows a list of strings as single text rows, inflating one text layout per row with the context
 * and list held by the base adapter.
 */
package com.torberia.ar.modules.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.adapter.BaseRecyclerViewAdapter;

public class CommonDialogListAdapter extends BaseRecyclerViewAdapter<String, CommonDialogListAdapter.ViewHolder> {

    public CommonDialogListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CommonDialogListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_textview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonDialogListAdapter.ViewHolder holder, int position) {
        // The base adapter's binding runs first, then the row text is set from the string at the
        // same position in the base class's dataList.
        super.onBindViewHolder(holder, position);
        holder.setData(dataList.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item;

        /**
         * Looks up the text view once so setData only updates its text on each rebind.
         */
        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
        }

        void setData(String data) {
            item.setText(data);
        }
    }
}
