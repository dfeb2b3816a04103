package android.databinding;

/**
 * The component that a data binding build generates for an app. Every binding adapter of this app
 * is static, so the component declares no getters; it is only passed along.
 */
public interface DataBindingComponent {
}
