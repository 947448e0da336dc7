package app.state;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.torberia.ar.BR;

/**
 * Implements the data binding Observable by hand, so flag changes reach the bound views.
 */
public class ObservableViewModel extends AppViewModel implements Observable {
    private PropertyChangeRegistry callbackRegistry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbackRegistry.add(callback);
    }

    private boolean flagA, flagB;

    @Bindable
    public boolean isContentVisible() {
        return flagA;
    }

    @Bindable
    public boolean isNetworkStateVisible() {
        return flagB;
    }


    /**
     * Every registered callback is called with this sender and no extra argument.
     */
    protected void notifyProperty(int property) {
        callbackRegistry.notifyCallbacks(this, property, null);
    }

    protected void notifyPropertyChanged(int property) {
        notifyProperty(property);
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
        notifyProperty(BR.showData);
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
        notifyProperty(BR.showError);
    }

    /**
     * activateA and activateB keep flagA and flagB mutually exclusive. Each notifies both
     * properties, with the flag becoming true set first.
     */
    public void activateA() {
        setFlagA(true);
        setFlagB(false);
    }

    public void setActiveState(boolean activeA) {
        if (activeA)
            activateA();
        else
            activateB();
    }

    public void activateB() {
        setFlagB(true);
        setFlagA(false);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbackRegistry.remove(callback);
    }
}
