package androidx.databinding;

/**
 * The app's binding component. Its layouts use no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
