/*
 * Loads monthly income one page at a time. A page number set on pageTrigger is switch-mapped to
 * fetchMonthIncome, and the list arrives through getIncomeResult. The constructor emits page 1, so
 * the first page loads as soon as an observer attaches.
 */
package com.torberia.ar.modules.level;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.MyIncome;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.ObservableViewModel;

import java.util.List;

public class IncomeViewModel extends ObservableViewModel {
    private int page = 1;
    private MutableLiveData<Integer> pageTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<List<MyIncome>>> incomeResult = Transformations.switchMap(pageTrigger,
            input -> loadIncomePage(input));

    private LiveData<ResourceData<List<MyIncome>>> loadIncomePage(Integer input) {
        return repository.fetchMonthIncome(input);
    }

    private LevelRepository repository = new LevelRepository();

    public IncomeViewModel() {
        // Fields are initialised before this body runs, so repository already exists when the
        // first page is requested.
        reloadPage();
    }

    public void requestPage(int page) {
        setPage(page);
        pageTrigger.setValue(page);
    }

    public LiveData<ResourceData<List<MyIncome>>> getIncomeResult() {
        return incomeResult;
    }

    @Bindable
    public int getPage() {
        return page;
    }

    /**
     * Re-emits the stored page, which fetches that same page again.
     */
    public void reloadPage() {
        pageTrigger.setValue(page);
    }

    public void setPage(int page) {
        this.page = page;
        // The change notice goes out under the type id.
        notifyPropertyChanged(BR.type);
    }
}
