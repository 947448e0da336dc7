/*
 * Inflates item_coupon_note for each BaseVO row; onBindItem sets nothing, so every row shows the
 * layout as inflated, whatever its item holds.
 */
package app.coupon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

public class CouponNoteAdapter extends BaseAdapter<BaseVO, CouponNoteAdapter.CouponNoteHolder> {
    @NonNull
    @Override
    protected CouponNoteHolder onCreateHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View v = layoutInflater.inflate(R.layout.item_coupon_note, viewGroup, false);
        return new CouponNoteHolder(v);
    }

    @Override
    protected void onBindItem(@NonNull CouponNoteHolder holder, @NonNull BaseVO couponNote) {

    }

    /**
     * Holds only the inflated view, so there is no state to reset when a row is recycled.
     */
    static class CouponNoteHolder extends RecyclerView.ViewHolder {
        CouponNoteHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
