package app.stats;

import androidx.annotation.Nullable;

import app.json.JsonField;

/**
 * Fields are bound by their JsonField keys; the arrays and viewLimit may be null, so check before
 * use.
 */
public final class StatsConfig {
    @JsonField("enabled")
    public boolean enabled;
    @JsonField("aggregation_filters")
    @Nullable
    public String[] aggregationFilters;
    @JsonField("aggregation_time_windows")
    @Nullable
    public int[] aggregationTimeWindows;
    @JsonField("view_limit")
    @Nullable
    public ViewLimit viewLimit;
    /**
     * Per-connection limits; each int starts at 0 if never set.
     */
    public static final class ViewLimit {
        @JsonField("device")
        public int device;
        @JsonField("wifi")
        public int wifi;
        @JsonField("mobile")
        public int mobile;
    }
}
