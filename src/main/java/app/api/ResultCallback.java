package app.api;

import app.session.ErrorResponse;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultCallback implements Callback {
    public final Callback delegateCallback;
    public final ResultCall resultCall;

    public ResultCallback(Callback delegateCallback, ResultCall resultCall) {
        this.delegateCallback = delegateCallback;
        this.resultCall = resultCall;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only an ok response (rawResp.isSuccessful()) whose ErrorResponse body has error code "success"
        // becomes Success, carrying the whole body. Other codes give ApiError with the HTTP code
        // and message, or the error body's text when the HTTP status failed. A null or foreign body
        // gives UnknownError(null).
        Object body = response.body();
        okhttp3.Response rawResp = response.raw();
        int code = rawResp.code();
        ResponseBody errorBody = response.errorBody();
        if (rawResp.isSuccessful()) {
            if (body != null) {
                if (body instanceof ErrorResponse) {
                    if ("success".equals(((ErrorResponse) body).getErrorCode())) {
                        // Results always go out through the wrapped callback's onResponse, with resultCall
                        // rather than the inner call.
                        this.delegateCallback.onResponse(resultCall, Response.success(new ApiResult.Success(body)));
                    } else {
                        this.delegateCallback.onResponse(resultCall
                                , Response.success(new ApiResult.ApiError(code, ((ErrorResponse) body).getErrorMsg())));
                    }
                } else {
                    this.delegateCallback.onResponse(resultCall, Response.success(new ApiResult.UnknownError(null)));
                }
            } else {
                this.delegateCallback.onResponse(resultCall, Response.success(new ApiResult.UnknownError(null)));
            }
        } else if (errorBody != null) {
            ApiResult result;
            try {
                result = new ApiResult.ApiError(code, errorBody.string());
            } catch (IOException e) {
                result = new ApiResult.NetworkError(e);
            }
            this.delegateCallback.onResponse(resultCall, Response.success(result));
        } else {
            this.delegateCallback.onResponse(resultCall, Response.success(new ApiResult.UnknownError(null)));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // IOException counts as NetworkError; any other throwable is kept inside UnknownError.
        ApiResult result = t instanceof IOException ? new ApiResult.NetworkError((Exception) t) : new ApiResult.UnknownError(t);
        this.delegateCallback.onResponse(this.resultCall, Response.success(result));
    }
}
