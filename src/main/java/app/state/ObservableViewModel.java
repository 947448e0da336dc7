/*
 * Makes ViewModels data binding Observables through a PropertyChangeRegistry and keeps two flags
 * that switch a screen between its content and its network state. After changing a bound value,
 * subclasses call notifyProperty with a BR id; notifyPropertyChanged does the same.
 * setActiveState, showContent and showNetworkState set both flags together.
 */
package app.state;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.torberia.ar.BR;

/**
 * Implements the data binding Observable by hand, so visibility changes reach the bound views.
 */
public class ObservableViewModel extends AppViewModel implements Observable {
    private PropertyChangeRegistry callbackRegistry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbackRegistry.add(callback);
    }

    private boolean contentVisible, networkStateVisible;

    @Bindable
    public boolean isContentVisible() {
        return contentVisible;
    }

    @Bindable
    public boolean isNetworkStateVisible() {
        return networkStateVisible;
    }


    protected void notifyProperty(int property) {
        // Each registered callback receives this object as sender and the property id; no extra
        // payload is passed.
        callbackRegistry.notifyCallbacks(this, property, null);
    }

    protected void notifyPropertyChanged(int property) {
        notifyProperty(property);
    }

    public void setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
        // Bound views listen for this flag under the showData id.
        notifyProperty(BR.showData);
    }

    public void setNetworkStateVisible(boolean networkStateVisible) {
        this.networkStateVisible = networkStateVisible;
        // Bound views listen for this flag under the showError id.
        notifyProperty(BR.showError);
    }

    /**
     * showContent and showNetworkState keep contentVisible and networkStateVisible mutually
     * exclusive. Each notifies both properties, with the flag becoming true set first.
     */
    public void showContent() {
        setContentVisible(true);
        setNetworkStateVisible(false);
    }

    public void setActiveState(boolean contentShown) {
        // For example, setActiveState(false) ends with networkStateVisible true and contentVisible
        // false.
        if (contentShown)
            showContent();
        else
            showNetworkState();
    }

    public void showNetworkState() {
        setNetworkStateVisible(true);
        setContentVisible(false);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbackRegistry.remove(callback);
    }
}
