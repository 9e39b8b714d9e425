package app.stats;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are bound by their SerializedName keys; the arrays and viewLimit may be null, so check before
 * use.
 */
public final class StatsConfig {
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("aggregation_filters")
    @Nullable
    public String[] aggregationFilters;
    @SerializedName("aggregation_time_windows")
    @Nullable
    public int[] aggregationTimeWindows;
    @SerializedName("view_limit")
    @Nullable
    public ViewLimit viewLimit;
    /**
     * Per-connection limits; each int starts at 0 if never set.
     */
    public static final class ViewLimit {
        @SerializedName("device")
        public int device;
        @SerializedName("wifi")
        public int wifi;
        @SerializedName("mobile")
        public int mobile;
    }
}
