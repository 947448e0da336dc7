/*
 * Shows each BaseVO as a coupon type row with its text, its icon and a subtitle that opens the
 * share-group screen for that type. onBindItem calls bindType, which flushes the pending bindings
 * itself, so no separate apply step follows.
 */
package app.coupon.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import app.databinding.IconTitleBinding;

public class CouponTypeAdapter extends BaseAdapter<BaseVO, CouponTypeAdapter.CouponTypeHolder> {
    @Override
    protected void onBindItem(@NonNull CouponTypeHolder holder, @NonNull BaseVO data) {
        holder.bindType(data);
    }

    @NonNull
    @Override
    protected CouponTypeHolder onCreateHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        IconTitleBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_coupon_type, viewGroup, false);
        return new CouponTypeHolder(binding);
    }

    static class CouponTypeHolder extends RecyclerView.ViewHolder {
        IconTitleBinding binding;

        CouponTypeHolder(@NonNull IconTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindType(BaseVO data) {
            binding.titleText.setText(data.getText());
            binding.iconImage.setImageResource(data.getIcon());
            // The subtitle is visible only when voGroupId is 2; other rows use INVISIBLE, so the
            // subtitle's space is kept.
            binding.subtitleText.setVisibility(data.getVoGroupId() == 2 ? View.VISIBLE : View.INVISIBLE);
            binding.subtitleText.setOnClickListener(v -> openShareGroup(data, v));
            binding.executePendingBindings();
        }

        private static void openShareGroup(BaseVO data, View v) {
            Bundle arg = new Bundle();
            // COUPON_CATE is 1 only when the text exactly equals the fixed label, otherwise 2; the
            // text must be non-null or equals throws.
            arg.putInt("COUPON_CATE", data.getText().equals("服务现金券") ? 1 : 2);
            Navigation.findNavController(v).navigate(R.id.coupon_share_group_fragment, arg);
        }
    }
}
