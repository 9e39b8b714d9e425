/*
 * Pairs a ConfigSource with an executor handle that ViewUtils.createExecutorHandle makes for each
 * instance. DEFAULT is a separate holder type that carries only ConfigSource.DEFAULT and no
 * executor.
 */
package app.privacy;

import common.ViewUtils;

public final class SessionHolder {

    public static final DefaultHolder DEFAULT = new DefaultHolder();

    public final ConfigSource config;

    public final ExecutorHandle executor = ViewUtils.createExecutorHandle();

    public SessionHolder(ConfigSource config) {
        this.config = config;
    }

    public static final class DefaultHolder {
        public final ConfigSource config;

        public DefaultHolder() {
            ConfigSource config = ConfigSource.DEFAULT;
            this.config = config;
        }
    }

}
