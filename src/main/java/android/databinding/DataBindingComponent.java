package android.databinding;

/**
 * Generated per app by data binding. It gets a getter for each binding-adapter holder whose
 * adapters are instance methods; every adapter the bindings call is static, so it declares none.
 */
public interface DataBindingComponent {
}
