/*
 * Binds a header row with an instruction sentence, a name field and three tappable items. The
 * sentence's bracketed title opens the web view destination, the row's ApplyContactVO is handed to
 * the layout through setVo, and the name field is limited by two input filters. All three items
 * forward the clicked view and the holder's current position to the same owner position listener,
 * so the listener tells them apart by the view it receives.
 */
package app.apply;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.level.vo.ApplyContactVO;

import adapter.ViewPositionListener;
import app.databinding.ApplyContactBaseBinding;
import app.ui.base.BaseAdapter;

import java.util.regex.Pattern;

public class ApplyContactAdapter extends BaseAdapter<ApplyContactVO, ApplyContactAdapter.ApplyContactHolder> {
    static class ApplyContactHolder extends RecyclerView.ViewHolder {
        ApplyContactBaseBinding binding;

        ApplyContactHolder(ApplyContactBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    protected ApplyContactHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        ApplyContactBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_level_apply_head, viewGroup, false);
        return new ApplyContactHolder(binding);
    }

    private void onTopItemClick(ViewPositionListener positionListener, ApplyContactHolder holder, View view) {
        positionListener.onPositionClick(view, getPosition(holder));
    }

    private void onMiddleItemClick(ViewPositionListener positionListener, ApplyContactHolder holder, View view) {
        positionListener.onPositionClick(view, getPosition(holder));
    }

    private void onBottomItemClick(ViewPositionListener positionListener, ApplyContactHolder holder, View view) {
        positionListener.onPositionClick(view, getPosition(holder));
    }

    @Override
    protected void bind(@NonNull ApplyContactHolder holder, @NonNull ApplyContactVO vo) {
        // Read once per bind and captured by the three click lambdas below.
        ViewPositionListener positionListener = getOwner().getPositionListener();
        // The title span covers indexes 4 to 18: four characters precede the bracketed title,
        // which is 14 characters long, so changing the sentence means changing both offsets.
        String text = "请先阅读《艾家人推广权益及义务需知》然后完成如下基本 检测后才能完成申请。";
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan what1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                String url = "https://app.example/content/7";
                bundle.putString("URL", url);
                Navigation.findNavController(widget).navigate(R.id.webView_fragment, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(what1, 4, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextHolder.getContext().getResources().getColor(R.color.color_14A767)), 4, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.binding.agreementText.setText(spannableString);
        // Needed for the ClickableSpan to receive taps; the transparent highlight hides the tap
        // flash.
        holder.binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.binding.agreementText.setHighlightColor(Color.TRANSPARENT);

        holder.binding.setVo(vo);

        // Filters run in array order, so the 24-character limit applies first and the character
        // check sees what is left.
        InputFilter[] inputFilters = new InputFilter[2];
        inputFilters[0] = new InputFilter.LengthFilter(24);
        inputFilters[1] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Accepts a chunk only if every character is an ASCII letter, a digit or in the
                // range U+4E00 to U+9FA5; one bad character rejects the whole insertion, so
                // pasting ab! adds nothing. A deletion arrives as an empty source, which fails the
                // + pattern and returns an empty string, so it still deletes.
                boolean s = Pattern.compile("[a-zA-Z0-9\u4E00-\u9FA5]+").matcher(source.toString()).matches();
                if (!s) {
                    return "";
                }
                // null keeps the input as typed.
                return null;
            }
        };
        holder.binding.nameInput.setFilters(inputFilters);
        holder.binding.topItem.setOnClickListener(view -> onTopItemClick(positionListener, holder, view));
        holder.binding.middleItem.setOnClickListener(view -> onMiddleItemClick(positionListener, holder, view));
        holder.binding.bottomItem.setOnClickListener(view -> onBottomItemClick(positionListener, holder, view));
        holder.binding.topItem.clearFocus();
        holder.binding.middleItem.clearFocus();
    }
}
