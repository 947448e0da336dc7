/*
 * Draws LineVO items as plain separator rows. onCreate inflates item_line, and onBind hands the
 * item to the holder, which sets the row's background and height from the value object.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.ColorUtils;
import com.torberia.ar.vo.LineVO;

import app.databinding.LineBinding;

public class LineAdapter extends BaseAdapter<LineVO, LineAdapter.LineViewHolder> {
    @Override
    protected void onBind(@NonNull LineViewHolder holder, @NonNull LineVO item) {
        holder.bind(item);
    }

    @NonNull
    @Override
    protected LineViewHolder onCreate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        LineBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_line, parent, false);
        return new LineViewHolder(binding);
    }

    static class LineViewHolder extends RecyclerView.ViewHolder{
        LineViewHolder(LineBinding itemView) {
            super(itemView.getRoot());
        }

        public void bind(LineVO item){
            // LineVO stores a colour resource id here, such as R.color.color_f8f8f8, so it goes
            // through ColorUtils.getColorById rather than being used as a colour directly.
            itemView.setBackgroundColor(ColorUtils.getColorById(item.getBackground()));
            // The existing layout params are changed in place, and their height is in pixels, so
            // new LineVO(20) gives a 20-pixel row.
            itemView.getLayoutParams().height = item.getHeight();
        }
    }
}
