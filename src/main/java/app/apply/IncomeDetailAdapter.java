/*
 * Shows income records as item_income_detail rows, where the field values come from the layout's
 * binding expressions on the income model rather than from code.
 */
package app.apply;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.MyIncome;

import base.BaseAdapter;

import app.databinding.MyIncomeBinding;

public class IncomeDetailAdapter extends BaseAdapter<MyIncome, IncomeDetailAdapter.IncomeDetailViewHolder> {

    @Override
    protected void onBind(@NonNull IncomeDetailViewHolder holder, @NonNull MyIncome item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected IncomeDetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MyIncomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_income_detail, parent, false);
        return new IncomeDetailViewHolder(binding);
    }


    /**
     * Keeps the binding so each bind can swap the model without looking up views again.
     */
    static class IncomeDetailViewHolder extends RecyclerView.ViewHolder {
        MyIncomeBinding binding;

        IncomeDetailViewHolder(MyIncomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MyIncome income) {
            binding.setIncome(income);
            // Evaluates the bindings now instead of on the next frame, so a recycled row never
            // briefly shows the previous record's values.
            binding.executePendingBindings();
        }
    }

}
