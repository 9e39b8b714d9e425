/*
 * Returns the AccountRepository stored in a ProviderBundle through the untyped Provider interface.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

public final class ConfigValueProvider implements Provider {
    public final ProviderBundle bundle;

    public ConfigValueProvider(ProviderBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public Object get() {
        // If the bundle's config is null, this throws NullPointerException with this message
        // instead of returning null to the caller.
        return Objects.requireNonNull(bundle.config,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
