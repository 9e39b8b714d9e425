/*
 * Mutable pair of an integer id and a text label.
 */
package app.stats;

public final class ValueOption {
    public int id;
    public String label;

    public ValueOption(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
