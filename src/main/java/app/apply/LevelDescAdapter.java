/*
 * Lists level description entries in item_my_level_desc rows, copying each entry's title and
 * description text into two views of the binding.
 */
package app.apply;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.level.vo.LevelDescVO;

import base.BaseAdapter;

import app.databinding.PriceTextBinding;

public class LevelDescAdapter extends BaseAdapter<LevelDescVO, LevelDescAdapter.LevelDescViewHolder> {

    @Override
    protected void onBind(@NonNull LevelDescViewHolder holder, @NonNull LevelDescVO item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected LevelDescViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        PriceTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_my_level_desc, parent, false);
        return new LevelDescViewHolder(binding);
    }


    static class LevelDescViewHolder extends RecyclerView.ViewHolder {
        PriceTextBinding binding;

        LevelDescViewHolder(PriceTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LevelDescVO vo) {
            // The title goes to secondaryText and the description to primaryText; keep this
            // pairing in step with the layout when editing either.
            binding.secondaryText.setText(vo.getTitle());
            binding.primaryText.setText(vo.getDesc());
            // Applies pending binding work at once so the reused row is complete when it is first
            // drawn.
            binding.executePendingBindings();
        }
    }
}
