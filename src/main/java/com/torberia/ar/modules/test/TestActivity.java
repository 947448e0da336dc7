/*
 * Sets up a data-bound test screen and holds private routines that try out a tag flow layout, a
 * hot-key RecyclerView list and RxJava thread switching. Each routine either builds ten sample
 * hot-key models to display or emits sample integers and logs them.
 */
package com.torberia.ar.modules.test;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;
import com.torberia.ar.databinding.ActivityTestBinding;
import com.torberia.ar.modules.view.flowlayout.TagFlowLayout;
import com.torberia.ar.modules.view.flowlayout.adapter.TagAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends Activity {

    ActivityTestBinding activityTestBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityTestBinding = DataBindingUtil.setContentView(this, R.layout.activity_test);
    }

    /**
     * Each model's name is set to aaaa0 through aaaa9 after construction, and that name is what
     * bindView shows.
     */
    private void testTagList() {
        final List<HotKeyModel> hotKeyModels = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            HotKeyModel hotKeyModel = new HotKeyModel(i, "i" + i);
            hotKeyModel.setName("aaaa" + i);
            hotKeyModels.add(hotKeyModel);
        }

        TagFlowLayout tagFlowLayout = null;
        // The anonymous adapter captures the final list. getItemCount reports its size of ten, and
        // createView inflates one item view per position. bindView casts that view to a TextView,
        // so the item layout's root must be a TextView.
        tagFlowLayout.setAdapter(new TagAdapter() {
            @Override
            public int getItemCount() {
                return hotKeyModels.size();
            }

            @Override
            public View createView(LayoutInflater inflater, ViewGroup container, int position) {

                return inflater.inflate(R.layout.flow_layout_item, container, false);
            }

            @Override
            public void bindView(View view, int position) {
                ((TextView) view).setText(hotKeyModels.get(position).getName());
            }
        });
    }

    /**
     * Wires a vertical linear layout manager and the hot-key adapter, then hands ten models, all
     * named aaaa, to the adapter through setData.
     */
    private void testListView() {
        RecyclerView recyclerView = null;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SearchHotKeyAdapter adapter = new SearchHotKeyAdapter(this);
        recyclerView.setAdapter(adapter);
        List<HotKeyModel> models = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            HotKeyModel hotKeyModel = new HotKeyModel();
            hotKeyModel.setName("aaaa");
            models.add(hotKeyModel);
        }
        adapter.setData(models);
    }

    private void testBanner() {
    }

    private void onTest() {
        Observable.create(null);
        // Emits 1, 2 and 3 on a new thread and then logs that thread's name; observeOn moves every
        // observer callback to the Android main thread, so onNext logs the main thread's name; the
        // emitter never signals completion, so onComplete is not logged.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(1);
                emitter.onNext(2);
                emitter.onNext(3);
                Log.i("test", Thread.currentThread().getName());
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                Log.i("test", "onSubscribe");
            }

            @Override
            public void onNext(Integer integer) {
                Log.i("test", "onNext=" + integer);
                Log.i("test", Thread.currentThread().getName());
            }

            @Override
            public void onError(Throwable e) {
                Log.i("test", "onError=" + e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.i("test", "onComplete");
            }
        });
    }

}
