/*
 * Keeps one AppConfig in a final field that is set once by the constructor.
 */
package app.di;

import app.config.AppConfig;

public final class ConfigHolder {

    public final AppConfig config;

    public ConfigHolder(AppConfig config) {
        this.config = config;
    }
}
