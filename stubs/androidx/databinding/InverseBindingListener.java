// Stand-in for androidx.databinding.InverseBindingListener (data binding runtime, not served).
package androidx.databinding;

public interface InverseBindingListener {
    /** Called when a two-way bound view attribute changed, so the binding writes it back. */
    void onChange();
}
