package android.databinding;

/**
 * Written by hand in place of the one the data binding compiler generates. Every binding adapter
 * of the project is static, so it has no getters.
 */
public interface DataBindingComponent {
}
