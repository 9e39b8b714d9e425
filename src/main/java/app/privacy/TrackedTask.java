/*
 * Subclasses put their work in execute. Because detach sits in a finally block, the earlier gRPC
 * Context comes back even when execute throws, and run cannot be overridden.
 */
package app.privacy;

/**
 * 在 {@link #context} 中执行 {@link #execute()}，结束后恢复之前的上下文。
 */
public abstract class TrackedTask implements Runnable {

    public final io.grpc.Context context;

    public TrackedTask(io.grpc.Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        io.grpc.Context previous = context.attach();
        try {
            execute();
        } finally {
            context.detach(previous);
        }
    }

    public abstract void execute();
}
