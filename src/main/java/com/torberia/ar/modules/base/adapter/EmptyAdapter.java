/*
 * Adapter that always shows exactly one row, inflated from the layout resource given to the
 * constructor and never bound to data, for use as a placeholder such as an empty-list view.
 */
package com.torberia.ar.modules.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyAdapter extends RecyclerView.Adapter<EmptyAdapter.EmptyViewHolder> {

    int layout;

    public EmptyAdapter(int layout) {
        this.layout = layout;
    }

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        EmptyViewHolder viewHolder = new EmptyViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the placeholder layout appears once however the adapter is used.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyViewHolder holder, int position) {

    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private EmptyViewHolder(View itemView) {
            super(itemView);
        }

    }
}
