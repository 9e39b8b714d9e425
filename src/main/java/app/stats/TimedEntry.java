/*
 * Mutable record pairing a name with a count and a long timestamp.
 */
package app.stats;

public final class TimedEntry {
    public String name;
    public int count;
    public long timestamp;

    public TimedEntry(String name, int count, long timestamp) {
        this.name = name;
        this.count = count;
        this.timestamp = timestamp;
    }
}
