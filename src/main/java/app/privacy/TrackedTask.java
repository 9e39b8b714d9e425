package app.privacy;

/**
 * 在 {@link #context} 中执行 {@link #execute()}，结束后恢复之前的上下文。
 */
public abstract class TrackedTask implements Runnable {

    public final z6.n_2 context;

    public TrackedTask(z6.n_2 context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // The previous context is restored in finally, even when execute throws.
        z6.n_2 previous = context.a();
        try {
            execute();
        } finally {
            context.d(previous);
        }
    }

    public abstract void execute();
}
