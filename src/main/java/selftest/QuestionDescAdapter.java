/*
 * Inflates the question-description layout as one row per item and binds nothing into it, so each
 * row shows only what the layout itself contains.
 */
package selftest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

import common.BaseAdapter;

public class QuestionDescAdapter extends BaseAdapter<BaseVO, QuestionDescAdapter.QuestionDescViewHolder> {

    @NonNull
    @Override
    protected QuestionDescViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_self_test_question_desc, parent, false);
        return new QuestionDescViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuestionDescViewHolder holder, @NonNull BaseVO vo) {
    }

    static class QuestionDescViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds only the root view; no child views are looked up.
         */
        QuestionDescViewHolder(View itemView) {
            super(itemView);
        }
    }
}
