package app.ui.adapter;

import android.view.View;

public final class NoopClickListener
implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every row.
     */
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    // Consumes clicks on a message row without doing anything.
    @Override
    public final void onClick(View view) {
    }
}
