// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served).
// The app declares no component-scoped binding adapters, so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
