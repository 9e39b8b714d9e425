package app.api;

import fa.b_2;
import fa.d_2;

import o9.y_2;

public final class ResultCall<S> implements b_2 {
    public final b_2<S> delegate;

    public ResultCall(b_2<S> delegate) {
        this.delegate = delegate;
    }

    public b_2<app.api.ApiResult<S>> Q_2() {
        // Clones the inner call and wraps the clone again, so a copy still reports ApiResult.
        b_2<S> cloned = this.delegate.Q_2();
        return (b_2) (new ResultCall(cloned));
    }

    /**
     * 把回调包装成 ResultCallback，以 ApiResult 的形式回调请求结果
     */
    public void V(d_2 callback) {
        this.delegate.V((d_2) (new ResultCallback(callback, this)));
    }

    public void cancel() {
        this.delegate.cancel();
    }

    public boolean j() {
        return this.delegate.j();
    }

    public y_2 k() {
        y_2 request = this.delegate.k();
        return request;
    }

    /**
     * Kept consistent with Q_2 so both copy paths wrap.
     */
    public Object clone() {
        return this.Q_2();
    }
}
