/*
 * Keeps one Application reference in a final field so it can be passed around as a single value.
 */
package app.di;

import android.app.Application;

public final class ApplicationHolder {

    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
