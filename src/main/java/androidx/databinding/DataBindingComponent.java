package androidx.databinding;

/**
 * What the data binding compiler generates per app; empty, as the app's binding adapters are all
 * static.
 */
public interface DataBindingComponent {
}
