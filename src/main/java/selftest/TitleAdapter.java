/*
 * Renders each TitleVO as a numbered question title over an image view whose white background
 * depends on the item's id. Id 0 gets a MaterialShapeDrawable with rounded top corners, and every
 * other id gets a flat white background. The text is the id plus one, joined to the title with
 * "、".
 */
package selftest;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.DensityUtils;
import com.torberia.ar.modules.selftest.vo.TitleVO;

import common.BaseAdapter;

import app.databinding.AvatarTitleBinding;

public class TitleAdapter extends BaseAdapter<TitleVO, TitleAdapter.TitleViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull TitleViewHolder holder, @NonNull TitleVO title) {
        if (title.getId() == 0) {
            // first item: rounded top corners
            int radius = DensityUtils.dp(10f);
            // Corner family 0 is CornerFamily.ROUNDED, and the radius is the value
            // DensityUtils.dp(10f) returns. The bottom corners keep the default model's square
            // corners.
            ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder()
                    .setTopLeftCorner(0, radius)
                    .setTopRightCorner(0, radius)
                    .build();
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            materialShapeDrawable.setFillColor(ColorStateList.valueOf(holder.binding.image.getResources().getColor(R.color.white)));
            ViewCompat.setBackground(holder.binding.image, materialShapeDrawable);
        } else {
            // This branch also replaces any rounded drawable left on a recycled view by an id 0
            // item.
            holder.binding.image.setBackgroundColor(holder.binding.image.getResources().getColor(R.color.white));
        }

        // Id 0 with the title "Sleep" gives "1、Sleep"; getId() + 1 is computed before formatting,
        // so the first %s shows the sum.
        holder.binding.title.setText(String.format("%s、%s", title.getId() + 1, title.getTitle()));
    }

    @NonNull
    @Override
    protected TitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AvatarTitleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_self_test_question_title, parent, false);
        return new TitleViewHolder(binding);
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        AvatarTitleBinding binding;

        TitleViewHolder(AvatarTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
