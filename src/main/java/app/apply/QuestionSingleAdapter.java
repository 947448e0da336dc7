/*
 * Renders a single-choice question as a titled card with one RadioButton per option, rebuilt on
 * every bind. Like the multiple-choice holder, it keeps the layout's original background and
 * divider visibility for rows whose gravity is neither 1 nor 2, and rounds the top or bottom
 * corners otherwise. Selecting an option calls reset on the whole Question and then marks that
 * option, so the model changes only through selection events. Checked states are restored in a
 * second pass, after every button has its listener.
 */
package app.apply;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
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

import app.databinding.RadioGroupBindingBase;
import app.ui.base.BaseAdapter;

public class QuestionSingleAdapter extends BaseAdapter<Question, QuestionSingleAdapter.QuestionSingleHolder> {
    static class QuestionSingleHolder extends RecyclerView.ViewHolder {
        RadioGroupBindingBase binding;
        /**
         * Kept from construction so a recycled row can drop a rounded background set for an
         * earlier question.
         */
        private final Drawable defaultBackground;
        private final int defaultDividerVisibility;

        QuestionSingleHolder(RadioGroupBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultBackground = binding.layoutRoot.getBackground();
            this.defaultDividerVisibility = binding.divider.getVisibility();
        }

        public void bind(Question question) {
            // Removing old buttons keeps the child count equal to this question's option count,
            // which the restore loop below relies on.
            binding.contentList.removeAllViews();
            binding.titleView.setText(question.getTitle());
            float radius = DensityUtils.dp2px(10.0F);
            //圆角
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
            // Spacing in pixels: 23 dp under each option, 15 dp between drawable and text, 16 dp
            // on its right.
            int bottom = DensityUtils.dp2px(23.0F);
            int padding = DensityUtils.dp2px(15.0F);
            int margin = DensityUtils.dp2px(16.0F);
            List<QuestionContent> content = question.getContent();

            for (int i = 0; content != null && i < content.size(); i++) {
                QuestionContent q = content.get(i);
                RadioButton radioButton = new RadioButton(binding.contentList.getContext());
                radioButton.setCompoundDrawablePadding(padding);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radio_button_selector, 0, 0, 0);
                // The selector set as a left drawable stands in for the standard radio button,
                // removed here along with its tint.
                radioButton.setButtonDrawable(null);
                radioButton.setButtonTintList(null);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
                params.bottomMargin = bottom;
                params.rightMargin = margin;
                radioButton.setLayoutParams(params);
                radioButton.setGravity(Gravity.TOP);
                radioButton.setTextSize(12);
                radioButton.setText(q.getName());
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Unchecked events are ignored; only the option being turned on changes
                        // the model, after reset has run on the question.
                        if (b) {
                            question.reset();
                            q.setChecked(b);
                        }
                    }
                });
                binding.contentList.addView(radioButton);
            }

            // Runs after all listeners are attached, so restoring goes through them. For three
            // options with the second saved as checked, indexes 0 and 2 set false on an unchecked
            // button and fire nothing, while index 1 fires the listener, which calls reset and
            // marks the second option again. A null content list leaves no children, so content is
            // never read here.
            for (int i = 0; i < binding.contentList.getChildCount(); i++) {
                RadioButton b = (RadioButton) binding.contentList.getChildAt(i);
                b.setChecked(content.get(i).isChecked());
            }

            // Pushes pending binding changes through now rather than on the next frame.
            binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    protected QuestionSingleHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        RadioGroupBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.item_apply_question_single, viewGroup, false);
        return new QuestionSingleHolder(binding);
    }

    @Override
    protected void bind(@NonNull QuestionSingleHolder holder, @NonNull Question vo) {
        holder.bind(vo);
    }

}
