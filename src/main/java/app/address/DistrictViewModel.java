/*
 * Loads district lists on demand. selectPosition pushes a parent id and selectAll pushes -1, and
 * the switchMap turns each value into a repository call whose parsed result is exposed by
 * getDistrictsLiveData. selectedPosition is separate UI state and does not trigger a load.
 */
package app.address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.District;
import com.torberia.ar.modules.base.model.ResourceData;

import app.state.AppViewModel;

import java.util.List;

public class DistrictViewModel extends AppViewModel {

    private MutableLiveData<Integer> positionLiveData;

    private LiveData<ResourceData<List<District>>> districtsResult;

    AddressRepository repository;

    int selectedPosition;

    public DistrictViewModel() {
        positionLiveData = new MutableLiveData<>();
        // The lambda reads repository only when a value arrives, so the assignment later in this
        // constructor is already done by then.
        districtsResult = Transformations.switchMap(positionLiveData, input -> {
                // -1 requests the full district list
                if (input == -1)
                    return repository.loadAllDistricts();
                return repository.loadDistrictsByParent(input);
        });
        repository = new AddressRepository();
    }

    /**
     * The value is passed as the parent id to loadDistrictsByParent.
     */
    public void selectPosition(int position) {
        positionLiveData.setValue(position);
    }

    public void selectAll(){
        positionLiveData.setValue(-1);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public LiveData<ResourceData<List<District>>> getDistrictsLiveData() {
        return districtsResult;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
