package app.di;

import java.util.Objects;

public final class ConfigValueProvider implements g8.a_2 {
    public final ProviderBundle bundle;

    public ConfigValueProvider(ProviderBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public Object get() {
        // Throws NullPointerException with this message when the bundle holds no config.
        return Objects.requireNonNull(bundle.config,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
