/*
 * Binds a single agreement row made of a two-part clickable sentence, a check image and a submit
 * button. Tapping the first seven characters or the image flips the image's selected state and
 * writes it to the row's BaseVO through setChecked, so view and model stay equal. Tapping the
 * bracketed title opens the web view destination with a URL argument. The submit button reports
 * the clicked view and the holder's current adapter position to the owner's position listener.
 */
package app.apply;

import android.graphics.Color;
import android.os.Bundle;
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
import com.torberia.ar.vo.BaseVO;

import app.databinding.IconButtonTextBinding;
import app.ui.base.BaseAdapter;

public class AgreementAdapter extends BaseAdapter<BaseVO, AgreementAdapter.AgreementHolder> {
    static class AgreementHolder extends RecyclerView.ViewHolder {
        IconButtonTextBinding binding;

        AgreementHolder(IconButtonTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    protected AgreementHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        IconButtonTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_apply_submit, viewGroup, false);
        return new AgreementHolder(binding);
    }

    private void onSubmitClick(AgreementHolder holder, View view) {
        // The position is looked up when the click happens, not at bind time, so it stays correct
        // after items move.
        getOwner().getPositionListener().onPositionClick(view, getPosition(holder));
    }

    @Override
    protected void bind(@NonNull AgreementHolder holder, @NonNull BaseVO vo) {
        // The span offsets below depend on this exact text: 7 characters before the title and 14
        // in the bracketed title, 21 in total, so editing the sentence needs new offsets, and an
        // end past the text length makes setSpan throw.
        String text = "我已阅读并同意《艾家人推广权益及义务需知》";
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan what1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                String url = "https://app.example/content/7";
                bundle.putString("URL", url);
                // findNavController walks up from the tapped view, so the list must sit inside a
                // navigation host or this throws IllegalStateException.
                Navigation.findNavController(widget).navigate(R.id.webView_fragment, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling; the underline is then turned off.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan what2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same toggle as the image's own listener, so tapping the leading words behaves
                // like tapping the box.
                boolean v = !holder.binding.imageView.isSelected();
                holder.binding.imageView.setSelected(v);
                vo.setChecked(v);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(what2, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(what1, 7, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextHolder.getContext().getResources().getColor(R.color.color_333333)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextHolder.getContext().getResources().getColor(R.color.color_14A767)), 7, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.binding.textView.setText(spannableString);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the spans
        // draw but never receive clicks. The transparent highlight hides the background flash on
        // tap.
        holder.binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.binding.textView.setHighlightColor(Color.TRANSPARENT);

        // Holders are reused, so the selected state is reset from this vo on every bind; the
        // listeners below capture this bind's vo and replace those set for the previous item.
        holder.binding.imageView.setSelected(vo.isChecked());
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean v = !holder.binding.imageView.isSelected();
                holder.binding.imageView.setSelected(v);
                vo.setChecked(v);
            }
        });
        holder.binding.button.setOnClickListener(view -> onSubmitClick(holder, view));
    }

}
