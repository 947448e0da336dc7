/*
 * Shows a list of balance records in a RecyclerView, each row an inflated data-binding layout
 * whose balance variable is set on bind. The list adapter diffs submitted lists with the model's
 * own callback, and each holder keeps its binding so a rebind only swaps the model.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BalanceBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.BalanceModel;

public class BalanceDetailAdapter extends ListAdapter<BalanceModel, BalanceDetailAdapter.BalanceDetailViewHolder> {

    public BalanceDetailAdapter() {
        // The model's callback decides item identity and content equality, so submitted lists are
        // diffed and only changed rows are rebound.
        super(BalanceModel.DIFF_CALLBACK);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceDetailViewHolder holder, int position) {
        BalanceModel balance = getItem(position);
        holder.bind(balance);
    }

    @NonNull
    @Override
    public BalanceDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToParent is false because RecyclerView adds the row to the parent itself.
        BalanceBinding balanceBinding = DataBindingUtil.inflate(inflater, R.layout.item_balance_detail, parent, false);

        return new BalanceDetailViewHolder(balanceBinding.getRoot(), balanceBinding);
    }

    static class BalanceDetailViewHolder extends RecyclerView.ViewHolder {

        BalanceBinding binding;

        void bind(BalanceModel model) {
            binding.setBalance(model);
        }

        private BalanceDetailViewHolder(@NonNull View itemView, BalanceBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
