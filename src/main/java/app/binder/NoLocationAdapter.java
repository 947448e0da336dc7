/*
 * Shows each BaseVO as a single line of text in rows from item_no_location. valueText is set
 * directly from getText() rather than through a data-binding variable.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import common.BaseAdapter;
import app.databinding.SingleTextBinding;

public class NoLocationAdapter extends BaseAdapter<BaseVO, NoLocationAdapter.NoLocationViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull NoLocationAdapter.NoLocationViewHolder holder, @NonNull BaseVO data) {
        // No executePendingBindings call is needed because no binding variable is involved. The
        // text goes straight onto the view and replaces whatever a recycled holder showed.
        holder.binding.valueText.setText(data.getText());
    }

    @NonNull
    @Override
    protected NoLocationAdapter.NoLocationViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        SingleTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_no_location, parent, false);
        return new NoLocationAdapter.NoLocationViewHolder(binding);
    }

    static class NoLocationViewHolder extends RecyclerView.ViewHolder {

        SingleTextBinding binding;
        private NoLocationViewHolder(SingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }
}
