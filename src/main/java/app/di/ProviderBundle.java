/*
 * Groups a Loader, an AccountRepository and the Application into one immutable object;
 * ConfigValueProvider reads only its config field.
 */
package app.di;

import android.app.Application;

import app.account.AccountRepository;
import app.loader.Loader;

public final class ProviderBundle {
    public final Loader loader;
    /**
     * This may hold null, which ConfigValueProvider rejects when it is asked for the value.
     */
    public final AccountRepository config;
    public final Application application;

    public ProviderBundle(Loader loader, AccountRepository config, Application application) {
        this.loader = loader;
        this.config = config;
        this.application = application;
    }
}
