/*
 * Shows one batch of self-test questions as a two-column grid of options and submits the chosen
 * answers. initToolbar builds the first batch from the "DATA" list in the arguments, and
 * setupViewModel stores outId and observes three results. A successful submit requests the next
 * batch; an empty batch requests the report, and a loaded report opens the result screen.
 * buildItems keeps the flat row list in the view model, and both the span lookup and option
 * selection read that list by adapter position.
 */
package com.torberia.ar.modules.selftest;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.data.ReportDetail;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.selftest.model.SelfTestQuestion;
import com.torberia.ar.modules.selftest.vo.OptionVO;
import com.torberia.ar.modules.selftest.vo.ReportButtonVO;
import com.torberia.ar.modules.selftest.vo.TitleVO;
import com.torberia.ar.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ToolbarRecyclerBinding3;
import app.selftest.SelfTestViewModel;

import selftest.OptionAdapter;
import selftest.QuestionButtonAdapter;
import selftest.QuestionDescAdapter;
import selftest.TitleAdapter;

import recycler.MultiTypeAdapter;

public class SelfTestQuestionFragment extends BaseFragment<ToolbarRecyclerBinding3, SelfTestViewModel> {

    private MultiTypeAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * 构建问题和选项，最后添加按钮
     *
     * @param questions 问题
     */
    private void buildItems(List<SelfTestQuestion> questions) {
        // Row order is a blank BaseVO header, then for each question a TitleVO followed by its
        // OptionVOs, then the report button. For example, questions with options "A,B" and "X,Y,Z"
        // give header, title 0, A, B, title 1, X, Y, Z and the button, which is nine rows with
        // count 2.
        List<Object> items = new ArrayList<>();

        items.add(new BaseVO());

        int count = 0;
        for (int i = 0; i < questions.size(); i++) {
            SelfTestQuestion question = questions.get(i);
            TitleVO title = new TitleVO();
            // The title id is the question's position in this batch, while its options carry
            // question.getQuestionIndex(), so the two ids come from different sources.
            title.setId(i);
            title.setTitle(question.getQuestionContent());
            items.add(title);
            count++;

            // Options are split on plain commas with no trimming, and each piece becomes one
            // OptionVO.
            String[] options = question.getAnswerOptions().split(",");
            for (int j = 0; j < options.length; j++) {
                OptionVO option = new OptionVO();
                option.setId(question.getQuestionIndex());
                option.setText(options[j]);
                items.add(option);
            }
        }
        viewModel.setQuestionCount(count);
        items.add(viewModel.getReportButton());
        // The same list object goes to the view model and to the adapter, so a position means the
        // same row in both.
        viewModel.setOptions(items);
        adapter.submitList(items);
    }

    private void onQuestionsLoaded(ResourceData<List<SelfTestQuestion>> res) {
        if (res.isSuccess()) {
            List<SelfTestQuestion> questions = res.getData();
            // An empty batch is taken to mean no questions remain, so the report is requested
            // instead of redrawing the list.
            if (ListUtils.isEmpty(questions)) {
                viewModel.requestReport();
            } else {
                dismissLoading();
                buildItems(questions);
                // Scrolls to the top so a new batch starts at its header.
                RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
            }
        } else {
            // Code 202 is treated as not ready yet, and the question request is sent again.
            if (res.getCode() == 202) {
                viewModel.requestQuestions();
            } else {
                handleResourceStatus(res);
            }
        }
    }

    /**
     * Popping back to know_test before opening the result screen removes every screen above
     * know_test from the back stack, this one included.
     */
    private void onReportSubmitted(ResourceData<ReportDetail> detail) {
        if (detail.isSuccess()) {
            dismissLoading();
            getNavController().popBackStack(R.id.know_test, false);
            Bundle bundle = new Bundle();
            bundle.putString("outId", detail.getData().getOutId());
            navigateToWithArgs(R.id.self_test_result_screen, bundle);
        } else {
            if (detail.getCode() == 202) {
                viewModel.requestReport();
            } else {
                handleResourceStatus(detail);
            }
        }
    }

    /**
     * A successful submit asks for the next batch, which comes back through onQuestionsLoaded.
     */
    private void onUploadResult(ResourceData<String> r) {
        if (r.isSuccess()) {
            viewModel.requestQuestions();
        } else {
            handleResourceStatus(r);
        }
    }

    private void onItemClick(View view, int position) {
        // position is the adapter position, which also indexes the view model's options list, and
        // notifyDataSetChanged redraws every row.
        if (view.getId() == R.id.options) {
            viewModel.selectOption(position);
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.submit) {
            // Submitting is refused with a toast until isComplete returns true.
            if (viewModel.isComplete()) {
                showActivityMessage("正在上传，请稍等");
                viewModel.requestSubmit();
            } else {
                showToast("请根据问题选择答案");
            }
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String outId = bundle.getString("outId");
            viewModel.setOutId(outId);
        }
        adapter = new MultiTypeAdapter();
        adapter.register(BaseVO.class, new QuestionDescAdapter());
        adapter.register(TitleVO.class, new TitleAdapter());
        adapter.register(OptionVO.class, new OptionAdapter());
        adapter.register(ReportButtonVO.class, new QuestionButtonAdapter());
        adapter.setOnItemClickListener((v, i) -> onItemClick(v, i));

        viewModel.getSubmitResult().observe(this, r -> onUploadResult(r));
        viewModel.getQuestions().observe(this, r -> onQuestionsLoaded(r));
        viewModel.getReportDetail().observe(this, r -> onReportSubmitted(r));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        binding.recyclerView.setAdapter(adapter);
        layoutManager = new GridLayoutManager(requireContext(), 2);
        layoutManager.setSpanSizeLookup(new QuestionSpanSizeLookup());
        binding.recyclerView.setLayoutManager(layoutManager);

        // getArguments() is used here without a null check, so this screen needs a bundle that
        // carries the "DATA" list.
        List<SelfTestQuestion> questions = getArguments().getParcelableArrayList("DATA");
        buildItems(questions);
    }

    @Override
    protected void goBack() {
        getNavController().popBackStack(R.id.know_test, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_test_question;
    }

    /**
     * Makes each option take half a row in the two-span grid and every other row take the full
     * width. While the options list is null or empty it returns 0.
     */
    class QuestionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            if (viewModel.getOptions() == null || ListUtils.isEmpty(viewModel.getOptions())) {
                return 0;
            }
            if (viewModel.getOptions().get(position) instanceof OptionVO) {
                return 1;
            } else {
                return 2;
            }
        }
    }

}
