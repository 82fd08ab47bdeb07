package app.ui.click2;

// Keeps a reference to the owning fragment.
public final class OwnerHolder implements o3.a_2.a_3 {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final KeypadInfoFragment owner;

    public OwnerHolder(KeypadInfoFragment fragment) {
        this.owner = fragment;
    }
}
