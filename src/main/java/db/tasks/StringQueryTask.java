/*
 * Wraps a static a_2.d call on the stored object and key in a Callable, and returns its result as
 * is.
 */
package db.tasks;

import com.vungle.warren.persistence.a_2;

import java.util.concurrent.Callable;

public final class StringQueryTask
implements Callable {
    public final a_2 store;
    public final String key;

    public StringQueryTask(a_2 store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        return a_2.d(this.store, this.key);
    }
}
