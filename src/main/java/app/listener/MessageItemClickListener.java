/*
 * Takes the user id as a plain string, plus the context needed to start a screen.
 */
package app.listener;

import android.content.Context;

/**
 * A click on a user's avatar or name in a message or comment row: opens that user's page.
 */
public interface MessageItemClickListener {
    void openUserActivity(Context context, String uid);
}
