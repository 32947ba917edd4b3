// Stand-in for the data binding runtime's DataBindingComponent: a marker passed to the bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
