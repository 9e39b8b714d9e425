/*
 * Trims the vision_data table by _id as a Callable that returns null, so the delete can be handed
 * to an executor.
 */
package db.tasks;

import android.database.SQLException;

import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.persistence.a_2;

import java.util.concurrent.Callable;

public final class DeleteOldVisionDataTask
implements Callable {
    public final a_2 store;
    public final int keepCount;

    @Override
    public final Object call() throws Exception {
        String[] args = {Integer.toString(this.keepCount)};
        DatabaseHelper databaseHelper = this.store.a;
        try {
            // Keeps only the newest keepCount rows of vision_data.
            databaseHelper.g().delete("vision_data", "_id <= ( SELECT MAX( _id ) FROM vision_data ) - ?", args);
            return null;
        } catch (SQLException e) {
            throw new DatabaseHelper.DBException(e.getMessage());
        }
    }

    public DeleteOldVisionDataTask(a_2 store, int keepCount) {
        this.store = store;
        this.keepCount = keepCount;
    }
}
