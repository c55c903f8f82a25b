package androidx.databinding;

/**
 * The component interface that data binding passes to bindings (generated style). The app has no
 * binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
