/*
 * Builds an income menu from text-and-icon entries. A tap navigates with the Navigation component
 * to a destination chosen by comparing the entry's text with fixed labels.
 */
package app.apply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import base.BaseAdapter;

import app.databinding.SingleTextBinding3;

public class MyIncomeMenuAdapter extends BaseAdapter<BaseVO, MyIncomeMenuAdapter.MyIncomeMenuViewHolder> {

    @Override
    protected void onBind(@NonNull MyIncomeMenuViewHolder holder, @NonNull BaseVO item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected MyIncomeMenuViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        SingleTextBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.item_my_income_menu, parent, false);
        return new MyIncomeMenuViewHolder(binding);
    }


    static class MyIncomeMenuViewHolder extends RecyclerView.ViewHolder {
        SingleTextBinding3 binding;

        MyIncomeMenuViewHolder(SingleTextBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BaseVO vo) {
            binding.textView.setText(vo.getText());
            // The non-relative call puts the icon on the left side even in right-to-left layouts.
            binding.textView.setCompoundDrawablesWithIntrinsicBounds(vo.getIcon(), 0, 0, 0);
            binding.textView.setOnClickListener(view -> navigateByText(vo, view));
        }

        /**
         * Matching is by exact label text: one label opens income_detail_fragment, another opens
         * withdraw_fragment, and any other text does nothing. The text must be non-null, since
         * equals is called on it.
         */
        private static void navigateByText(BaseVO vo, View view) {
            if (vo.getText().equals("收入明细")) {
                // The controller is found from the clicked view, so the row must sit inside a
                // navigation host.
                Navigation.findNavController(view).navigate(R.id.income_detail_fragment);
            } else if (vo.getText().equals("提现记录")) {
                Navigation.findNavController(view).navigate(R.id.withdraw_fragment);
            }
        }
    }

}
