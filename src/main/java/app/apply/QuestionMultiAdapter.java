/*
 * Renders a multiple-choice question as a titled card with one CheckBox per option, built in code
 * on each bind. The holder remembers the layout's original background and divider visibility so a
 * recycled row can return to them. bind removes the previous options, picks a rounded or default
 * background from the question's gravity, and adds a box for each QuestionContent. Each box writes
 * its checked state straight into its own QuestionContent, and options are independent, so any
 * number can be checked.
 */
package app.apply;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Question;
import com.torberia.ar.modules.base.model.QuestionContent;
import com.torberia.ar.modules.base.utils.DensityUtils;

import java.util.List;

import app.databinding.ContentLayoutBinding;
import app.ui.base.BaseAdapter;

public class QuestionMultiAdapter extends BaseAdapter<Question, QuestionMultiAdapter.QuestionMultiHolder> {
    static class QuestionMultiHolder extends RecyclerView.ViewHolder {
        ContentLayoutBinding binding;
        /**
         * Captured before any bind changes the background, so the fallback branch can undo a
         * rounded background left by an earlier item.
         */
        private final Drawable defaultBackground;
        private final int defaultDividerVisibility;

        QuestionMultiHolder(ContentLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultBackground = binding.layoutRoot.getBackground();
            this.defaultDividerVisibility = binding.divider.getVisibility();
        }

        private static void onOptionChecked(QuestionContent content, CompoundButton compoundButton, boolean b) {
            content.setChecked(b);
        }

        public void bind(Question question) {
            // Holders are recycled, so earlier options must be removed before adding this
            // question's; otherwise boxes would pile up.
            binding.contentList.removeAllViews();
            binding.titleView.setText(question.getTitle());
            // Radius of 10 dp in pixels, used for both rounded corners.
            float radius = DensityUtils.dp2px(10.0F);
            // Gravity 1 rounds the top corners and shows the divider; gravity 2 rounds the bottom
            // corners and hides it. Any other value restores the layout's own background and
            // divider.
            if (question.getGravity() == 1) {
                ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder()
                        .setTopLeftCorner(0, radius)
                        .setTopRightCorner(0, radius)
                        .build();
                MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
                shapeDrawable.setFillColor(ColorStateList.valueOf(binding.divider.getResources().getColor(R.color.white)));
                ViewCompat.setBackground(binding.layoutRoot, shapeDrawable);
                binding.divider.setVisibility(View.VISIBLE);
            } else if (question.getGravity() == 2) {
                ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder()
                        .setBottomLeftCorner(0, radius)
                        .setBottomRightCorner(0, radius)
                        .build();
                MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
                shapeDrawable.setFillColor(ColorStateList.valueOf(binding.divider.getResources().getColor(R.color.white)));
                ViewCompat.setBackground(binding.layoutRoot, shapeDrawable);
                binding.divider.setVisibility(View.GONE);
            } else {
                ViewCompat.setBackground(binding.layoutRoot, defaultBackground);
                binding.divider.setVisibility(defaultDividerVisibility);
            }
            // Spacing in pixels: 23 dp under each option, 16 dp on its right, 15 dp between
            // drawable and text.
            int bottom = DensityUtils.dp2px(23.0F);
            int margin = DensityUtils.dp2px(16.0F);
            int padding = DensityUtils.dp2px(15.0F);
            List<QuestionContent> content = question.getContent();
            // A null option list leaves the card with a title and no boxes.
            for (int i = 0; content != null && i < content.size(); i++) {
                QuestionContent qc = content.get(i);
                CheckBox checkBox = new CheckBox(binding.contentList.getContext());
                checkBox.setCompoundDrawablePadding(padding);
                // The selector drawn on the left takes the place of the standard button, which is
                // removed and untinted on the next two lines.
                checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radio_button_selector, 0, 0, 0);
                checkBox.setButtonDrawable(null);
                checkBox.setButtonTintList(null);
                // Set before the listener is attached, so restoring the saved state does not call
                // back into the model.
                checkBox.setChecked(qc.isChecked());
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
                params.bottomMargin = bottom;
                params.rightMargin = margin;
                checkBox.setLayoutParams(params);
                checkBox.setGravity(Gravity.TOP);
                checkBox.setTextSize(12);
                checkBox.setText(qc.getName());
                // Each lambda captures its own option, so a tap updates only that QuestionContent.
                checkBox.setOnCheckedChangeListener((buttonView, b) -> onOptionChecked(qc, buttonView, b));
                binding.contentList.addView(checkBox);
            }
            // Applies pending binding changes now, within this bind, instead of on the next frame.
            binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    protected QuestionMultiHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        ContentLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_apply_question_multi, viewGroup, false);
        return new QuestionMultiHolder(binding);
    }

    @Override
    protected void bind(@NonNull QuestionMultiHolder holder, @NonNull Question question) {
        holder.bind(question);
    }

}
