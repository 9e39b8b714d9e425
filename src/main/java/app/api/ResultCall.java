/*
 * Wraps a Retrofit Call so that callers receive an ApiResult in place of the raw body. Cancel,
 * state, request and timeout queries go to the wrapped call.
 */
package app.api;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultCall<S> implements Call {
    public final Call<S> delegate;

    public ResultCall(Call<S> delegate) {
        this.delegate = delegate;
    }

    public Call<app.api.ApiResult<S>> clone() {
        Call<S> cloned = this.delegate.clone();
        // The clone wraps a clone of the inner call, because a Retrofit call can be run only once.
        return new ResultCall(cloned);
    }

    /**
     * 把回调包装成 ResultCallback，以 ApiResult 的形式回调请求结果
     */
    public void enqueue(Callback callback) {
        // ResultCallback turns every response or failure into a successful Response holding an
        // ApiResult, so the caller's onFailure is never invoked.
        this.delegate.enqueue(new ResultCallback(callback, this));
    }

    public void cancel() {
        this.delegate.cancel();
    }

    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    public Response execute() throws IOException {
        // Synchronous use always fails, so callers must go through enqueue.
        throw new UnsupportedOperationException("ResultCall answers through enqueue only");
    }

    public Request request() {
        return this.delegate.request();
    }

    public Timeout timeout() {
        return this.delegate.timeout();
    }
}
