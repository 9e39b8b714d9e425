/*
 * Sync service callback holding its client and a JSON object that starts out null.
 */
package app.sync;

import app.remote.SyncClient;
import app.remote.SyncService;
import org.json.JSONObject;

public final class SyncResult implements SyncService.Callback {
    public final SyncClient client;
    public JSONObject json;

    public SyncResult(final SyncClient client) {
        this.client = client;
    }
}
