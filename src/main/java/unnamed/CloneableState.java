/*
 * Holds a mutable count and enabled flag; clone returns a field-by-field copy.
 */
package unnamed;

public final class CloneableState implements Cloneable {
    public int count;
    public boolean enabled;

    @Override
    public final CloneableState clone() {
        try {
            return (CloneableState) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
