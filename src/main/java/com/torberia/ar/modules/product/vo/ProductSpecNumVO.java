/*
 * Holds a quantity that data-binding layouts can observe, with its own callback registry in place
 * of the one in BaseObservable. setNum raises a change for BR.num, while increase and decrease
 * change num directly and raise no callback.
 */
package com.torberia.ar.modules.product.vo;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.torberia.ar.BR;
import com.torberia.ar.vo.BaseVO;

public class ProductSpecNumVO extends BaseVO implements Observable {
    int num;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.add(onPropertyChangedCallback);
    }

    public void decrease() {
        // Keeps the value at 1 or more: for example, 1 becomes 0 and is reset to 1, and a starting
        // value of -3 also ends at 1.
        num--;
        if (num <= 0)
            num = 1;
    }

    @Bindable
    public int getNum() {
        return num;
    }

    public void increase() {
        num++;
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.remove(onPropertyChangedCallback);
    }

    public void setNum(int num) {
        this.num = num;
        // BR.num is the id generated from the @Bindable getter getNum.
        notifyPropertyChanged(BR.num);
    }

    /**
     * Holds the callbacks added and removed above. notifyChange passes field id 0, which data
     * binding reads as every property having changed.
     */
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    protected void notifyChange() {
        this.callbacks.notifyCallbacks(this, 0, null);
    }

    protected void notifyPropertyChanged(int fieldId) {
        this.callbacks.notifyCallbacks(this, fieldId, null);
    }

}
