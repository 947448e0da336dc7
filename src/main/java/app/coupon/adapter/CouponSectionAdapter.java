/*
 * Inflates item_shop_coupon_section for each CouponSectionVO row; onBindItem sets nothing, so
 * every row shows the layout as inflated, regardless of its item.
 */
package app.coupon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.coupon.vo.CouponSectionVO;

public class CouponSectionAdapter extends BaseAdapter<CouponSectionVO, CouponSectionAdapter.CouponSectionHolder> {

    @NonNull
    @Override
    protected CouponSectionHolder onCreateHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View v = layoutInflater.inflate(R.layout.item_shop_coupon_section, viewGroup, false);
        return new CouponSectionHolder(v);
    }

    @Override
    protected void onBindItem(@NonNull CouponSectionHolder holder, @NonNull CouponSectionVO couponSectionVO) {

    }

    /**
     * Keeps only the root view, so recycling a row needs no reset.
     */
    static class CouponSectionHolder extends RecyclerView.ViewHolder {
        CouponSectionHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
