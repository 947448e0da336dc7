/*
 * Plays a timed intro of body types while the questionnaire loads, then moves on to the question
 * screen or the result screen. setupViewModel reads the outId argument into the view model, builds
 * the adapter and observes two results, and initToolbar starts the question search. Once body
 * types load, startGenerationSequence sends ticks at fixed second offsets to the main thread, and
 * each tick appends a row to the view model's answer list that the adapter shows. Both the
 * question callback and the end of the sequence may call openNextScreen, and the nextScreenOpened
 * flag lets it navigate only once.
 */
package com.torberia.ar.modules.selftest;

import android.os.Bundle;

import app.base.BaseFragment;
import app.base.Logger;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.selftest.model.BodyType;
import com.torberia.ar.modules.selftest.model.SelfTestQuestion;
import com.torberia.ar.vo.BaseVO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.ToolbarRecyclerBinding2;
import app.selftest.SelfTestViewModel2;

import selftest.LoadingContentAdapter;
import selftest.LoadingEndAdapter;
import selftest.LoadingTitleAdapter;

import recycler.MultiTypeAdapter;

/**
 * 中医体质介绍
 * 需要配合 SelfTestViewModel2
 */
public class SelfTestLoadingFragment extends BaseFragment<ToolbarRecyclerBinding2, SelfTestViewModel2> {

    /**
     * Shows BodyType rows and BaseVO text rows, and displays viewModel.getAnswers() once tick 0
     * has submitted that list.
     */
    MultiTypeAdapter adapter;

    /**
     * Set when questions load successfully, and read by onComplete to decide whether to leave when
     * the sequence ends.
     */
    private boolean questionsLoaded;

    /**
     * Set when the question request fails with a code other than 202, so onComplete can still
     * leave even though no questions came.
     */
    private boolean questionsFailed;

    /**
     * Guards openNextScreen, because the question callback and onComplete can both reach it.
     */
    private boolean nextScreenOpened;


    /**
     * A successful result starts the intro sequence, and a failed one does nothing here. The
     * sequence reads body types 0, 1 and 2, so the list needs at least three entries.
     */
    private void onBodyTypesLoaded(ResourceData<List<BodyType>> res) {
        if (res.isSuccess()) {
            viewModel.setBodyTypes(res.getData());
            startGenerationSequence();
        }
    }

    private void onQuestionsLoaded(ResourceData<List<SelfTestQuestion>> res) {
        if (res.isSuccess()) {
            List<SelfTestQuestion> questions = res.getData();
            viewModel.setQuestions(questions);
            questionsLoaded = true;
            // selectedIndex holds the last tick that ran, so a value above 4 means tick 5 has
            // already shown the third body type and the screen leaves at once. At 4 or below it
            // waits, and onComplete opens the next screen after tick 10 because questionsLoaded is
            // now set.
            if (viewModel.getSelectedIndex() > 4) {
                openNextScreen();
            }
        } else {
            // Code 202 is treated as not ready yet: the search is sent again and neither flag is
            // set.
            if (res.getCode() == 202) {
                viewModel.searchQuestions();
            } else {
                handleResourceStatus(res);
                questionsFailed = true;
                // After a failure the screen leaves here only if tick 10 has already run.
                // Otherwise onComplete does it later, because questionsFailed is now set.
                if (viewModel.getSelectedIndex() >= 10) {
                    openNextScreen();
                }
            }
        }
    }

    /**
     * Linker for BaseVO rows: the voId it returns picks the view among the two adapters given to
     * to() in setupViewModel. The first intro text uses 0, and the texts added at ticks 7 and 8
     * use 1.
     */
    private static int extractVoId(int position, BaseVO item) {
        return (int) item.getVoId();
    }


    /**
     * Delays tick value i by i seconds, so through flatMap the values 0, 1, 3, 5, 7, 8 and 10
     * arrive that many seconds after subscription, in that order.
     */
    private static ObservableSource createDelayedTick(Integer i) {
        return Observable.just(i).delay(i, TimeUnit.SECONDS);
    }

    /**
     * observeOn moves each tick to the main thread so onNext can touch the adapter, and
     * onSubscribe hands the Disposable to addDisposable2.
     */
    private void startGenerationSequence() {
        Observable.just(0, 1, 3, 5, 7, 8, 10)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.io())
                  .flatMap(SelfTestLoadingFragment::createDelayedTick)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(
                          new Observer<Integer>() {
                              @Override
                              public void onNext(@io.reactivex.annotations.NonNull Integer i) {
                                  viewModel.setSelectedIndex(i);
                                  Logger.debug("xxx->" + i);
                                  // shown is the list size before this tick adds anything, which
                                  // is also the index the new row lands at. For example, at tick 1
                                  // the list holds only the intro text, so shown is 1, the first
                                  // body type is appended and notifyItemInserted(1) is sent.
                                  int shown = viewModel.getAnswers().size();
                                  switch (i) {
                                      case 0:
                                          BaseVO item1 = new BaseVO();
                                          item1.setText("中医将人的体质分成九种");
                                          item1.setVoId(0);
                                          viewModel.getAnswers().add(item1);
                                          // Only the first tick submits the list. Later ticks add
                                          // to getAnswers() and report the row they insert.
                                          adapter.submitList(viewModel.getAnswers());
                                          return;
                                      case 1:
                                          viewModel.getAnswers().add(viewModel.getBodyTypes().get(0));
                                          break;
                                      case 3:
                                          viewModel.getAnswers().add(viewModel.getBodyTypes().get(1));
                                          break;
                                      case 5:
                                          viewModel.getAnswers().add(viewModel.getBodyTypes().get(2));
                                          break;
                                      case 7:
                                          BaseVO item2 = new BaseVO();
                                          item2.setText("根据中医的九种体质理论体系");
                                          item2.setVoId(1);
                                          item2.setVoGroupId(1);
                                          viewModel.getAnswers().add(item2);
                                          break;
                                      case 8:
                                          BaseVO item3 = new BaseVO();
                                          item3.setText("正在生成您的体质结果 ...");
                                          item3.setVoId(1);
                                          viewModel.getAnswers().add(item3);
                                          break;
                                  }
                                  // Tick 10 adds no item.
                                  if (viewModel.getAnswers().size() > shown) {
                                      adapter.notifyItemInserted(shown);
                                  }
                              }

                              @Override
                              public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                              }

                              @Override
                              public void onComplete() {
                                  // Runs after tick 10. If neither flag is set yet, the question
                                  // callback opens the next screen later instead, since
                                  // selectedIndex is then 10, which passes both its checks.
                                  if (questionsLoaded || questionsFailed) {
                                      openNextScreen();
                                  }
                              }

                              @Override
                              public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                                  addDisposable2(d);
                              }
                          });

    }

    /**
     * outId is filled from the view model's keyword on both branches. With questions, a copied
     * ArrayList goes under "DATA" to the question screen, which builds its rows from it. With
     * none, the stack is popped back to know_test, which is kept, and the result screen opens.
     */
    public void openNextScreen() {
        if (nextScreenOpened) {
            return;
        }
        nextScreenOpened = true;
        Bundle bundle = new Bundle();
        if (ListUtils.isNotEmpty(viewModel.getQuestions())) {
            bundle.putString("outId", viewModel.getKeyword());
            bundle.putParcelableArrayList("DATA", new ArrayList<>(viewModel.getQuestions()));
            navigateToWithArgs(R.id.self_test_question, bundle);
        } else {
            getNavController().popBackStack(R.id.know_test, false);
            bundle.putString("outId", viewModel.getKeyword());
            navigateToWithArgs(R.id.self_test_result_screen, bundle);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();

        // The outId argument is optional; without arguments the keyword stays as the view model
        // already holds it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.setKeyword(bundle.getString("outId"));
        }

        adapter = new MultiTypeAdapter();
        adapter.register(BodyType.class, new LoadingContentAdapter());

        adapter.registerMany(BaseVO.class)
               .to(new LoadingTitleAdapter(), new LoadingEndAdapter())
               .withLinker(SelfTestLoadingFragment::extractVoId);

        viewModel.getQuestionResult().observe(this, res -> onQuestionsLoaded(res));
        viewModel.getBodyTypeResult().observe(this, res -> onBodyTypesLoaded(res));

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Starts the question request, whose result comes back through getQuestionResult to
        // onQuestionsLoaded.
        viewModel.searchQuestions();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void goBack() {
        // Back returns to the know_test destination rather than to the screen just before this
        // one.
        getNavController().popBackStack(R.id.know_test, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_test_loading;
    }

}
