/*
 * Bindable holder for contact details: name, phone, sex and area. It implements Observable itself
 * with a PropertyChangeRegistry, because it already extends BaseVO and Java allows only one
 * superclass. Each setter stores its value and notifies its own BR id, so bound views refresh.
 */
package com.torberia.ar.modules.level.vo;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.torberia.ar.BR;
import com.torberia.ar.vo.BaseVO;

public class ApplyContactVO extends BaseVO implements Observable {

    /**
     * These fields are package-private, so code in this package can assign them directly,
     * bypassing the setters and sending no change notice.
     */
    String name;
    String phone;
    String sex;
    String area;

    /**
     * Holds the callbacks that data binding registers; the add and remove methods simply forward
     * to it.
     */
    private PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
       callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
       callbacks.remove(callback);
    }

    protected void notifyChange() {
        // Field id 0 is the data binding id for all properties, so listeners re-read every
        // bindable getter.
        callbacks.notifyCallbacks(this, 0, null);
    }

    protected void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    @Bindable
    public String getArea() {
        return area;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(BR.area);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(BR.sex);
    }

}
