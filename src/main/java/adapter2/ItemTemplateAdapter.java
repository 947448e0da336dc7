/*
 * Renders label/value rows from ItemViewTemplate entries, each with an optional leading icon and
 * an optional trailing arrow, and reports taps on the label to a click listener. The first list is
 * submitted in the constructor, so callers need no separate submitList; holders inflate a default
 * layout unless layoutRes is nonzero and look up the name and value views once.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickListener;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ItemViewTemplate;

import java.util.List;

public class ItemTemplateAdapter extends ListAdapter<ItemViewTemplate, ItemTemplateAdapter.ItemTemplateViewHolder> {

    ItemClickListener<ItemViewTemplate> clickListener;

    int layoutRes;

    public ItemTemplateAdapter(List<ItemViewTemplate> baseBoardItems, ItemClickListener<ItemViewTemplate> listener) {
        super(ItemViewTemplate.DIFF_CALLBACK);
        submitList(baseBoardItems);
        clickListener = listener;
    }

    @NonNull
    @Override
    public ItemTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A zero layoutRes picks item_view_template; any other layout must provide views with ids
        // name and value, which the holder looks up.
        return new ItemTemplateViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutRes == 0 ? R.layout.item_view_template : layoutRes, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTemplateViewHolder holder, int position) {
        ItemViewTemplate item = getItem(position);
        holder.bind(item);
    }

    static class ItemTemplateViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView valueView;

        ItemClickListener<ItemViewTemplate> clickListener;

        void bind(ItemViewTemplate item) {
            // The lambda captures the item of this bind, so each rebind replaces the handler with
            // one for the new item.
            nameView.setOnClickListener(v -> onItemClick(item, v));

            nameView.setText(item.getName());
            nameView.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
            valueView.setText(item.getValue());
            // Passing 0 for a side clears that drawable, which matters for recycled rows: a row
            // that showed the arrow loses it when isRight is false.
            valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.isRight() ? R.drawable.ic_right_arrow : 0, 0);
        }

        private void onItemClick(ItemViewTemplate item, View v) {
            clickListener.onItemClick(v, item);
        }

        private ItemTemplateViewHolder(@NonNull View itemView, ItemClickListener<ItemViewTemplate> listener) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            valueView = itemView.findViewById(R.id.value);
            clickListener = listener;
        }
    }
}
