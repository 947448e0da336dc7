/*
 * Shows one button row per item, found by the id R.id.submit, whose taps go to the position
 * listener from getAdapter() with the holder's binding-adapter position. Binding reads nothing
 * from the item; it only attaches the tap handler.
 */
package selftest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import adapter.ViewPositionListener;

import common.BaseAdapter;

public class QuestionButtonAdapter extends BaseAdapter<BaseVO, QuestionButtonAdapter.QuestionButtonViewHolder> {

    private static void onButtonClick(ViewPositionListener listener, QuestionButtonViewHolder holder, View view) {
        listener.onPositionClick(view, holder.getBindingAdapterPosition());
    }

    @Override
    protected void onBindViewHolder(@NonNull QuestionButtonViewHolder holder, @NonNull BaseVO baseVO) {
        ViewPositionListener listener = getAdapter().getPositionListener();
        // The listener is captured at bind time, while the position is read when the tap happens.
        holder.button.setOnClickListener(v -> onButtonClick(listener, holder, v));
    }

    @NonNull
    @Override
    protected QuestionButtonViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_self_test_question_button, parent, false);
        return new QuestionButtonViewHolder(view);
    }

    static class QuestionButtonViewHolder extends RecyclerView.ViewHolder {
        Button button;

        QuestionButtonViewHolder(View itemView) {
            super(itemView);
            // The button is looked up once, at creation, and reused on every bind instead of being
            // searched for each time.
            button = itemView.findViewById(R.id.submit);
        }
    }
}
