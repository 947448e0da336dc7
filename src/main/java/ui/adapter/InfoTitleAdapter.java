/*
 * Supplies header rows for InfoTitleVO items by inflating item_info_title through data binding.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.vo.InfoTitleVO;

import app.databinding.InfoTitleBinding;
import recycler.BaseAdapter;

public class InfoTitleAdapter extends BaseAdapter<InfoTitleVO, InfoTitleAdapter.InfoTitleViewHolder> {

    static class InfoTitleViewHolder extends RecyclerView.ViewHolder {
        private InfoTitleViewHolder(InfoTitleBinding binding) {
            super(binding.getRoot());
        }
    }

    @Override
    protected void bindItem(@NonNull InfoTitleViewHolder holder, @NonNull InfoTitleVO item) {
    }

    @NonNull
    @Override
    protected InfoTitleViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The binding object is used only to inflate the view; the holder keeps just its root
        // view.
        InfoTitleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_info_title, parent, false);
        return new InfoTitleViewHolder(binding);
    }
}
