package app.api;

import app.session.ErrorResponse;

import fa.b_2;
import fa.d_2;
import fa.w_2;

import java.io.IOException;

import o9.b0_2;
import o9.c0_2;

public final class ResultCallback implements d_2 {
    public final d_2 delegateCallback;
    public final ResultCall resultCall;

    public ResultCallback(d_2 delegateCallback, ResultCall resultCall) {
        this.delegateCallback = delegateCallback;
        this.resultCall = resultCall;
    }

    @Override
    public void a(b_2 call, w_2 response) {
        // Only an ok response (rawResp.n) whose ErrorResponse body has error code "success"
        // becomes Success, carrying the whole body. Other codes give ApiError with the HTTP code
        // and message. A null or foreign body gives UnknownError(null).
        Object body = response.b;
        b0_2 rawResp = response.a;
        int code = rawResp.d;
        c0_2 errorBody = response.c;
        if (rawResp.n) {
            if (body != null) {
                if (body instanceof ErrorResponse) {
                    if ("success".equals(((ErrorResponse) body).getErrorCode())) {
                        // Results always go out through the wrapped callback's a, with resultCall
                        // rather than the inner call.
                        this.delegateCallback.a((b_2) resultCall, w_2.a(new ApiResult.Success(body)));
                    } else {
                        this.delegateCallback.a((b_2) resultCall
                                , w_2.a(new ApiResult.ApiError(code, ((ErrorResponse) body).getErrorMsg())));
                    }
                } else {
                    this.delegateCallback.a((b_2) resultCall, w_2.a(new ApiResult.UnknownError(null)));
                }
            } else {
                this.delegateCallback.a((b_2) resultCall, w_2.a(new ApiResult.UnknownError(null)));
            }
        } else if (errorBody != null) {
            this.delegateCallback.a((b_2) resultCall, w_2.a(new ApiResult.ApiError(code, errorBody.toString())));
        } else {
            this.delegateCallback.a((b_2) resultCall, w_2.a(new ApiResult.UnknownError(null)));
        }
    }

    @Override
    public void b(b_2 call, Throwable t) {
        // IOException counts as NetworkError; any other throwable is kept inside UnknownError.
        ApiResult result = t instanceof IOException ? (ApiResult) (new ApiResult.NetworkError((Exception) t)) : (ApiResult) (new ApiResult.UnknownError(t));
        this.delegateCallback.a((b_2) this.resultCall, w_2.a(result));
    }
}
