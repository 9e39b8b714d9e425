/*
 * Represents the outcome of a network request as one of four immutable subclasses of an abstract
 * base: Success holds the returned data, ApiError holds an integer code and a message,
 * NetworkError holds an exception, and UnknownError holds an optional throwable. Each subclass
 * compares and hashes by its fields and prints as "Name(field=value)", so two results with equal
 * contents are equal whatever their identity. Only Success carries the type parameter; the other
 * three extend the raw base type.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * 网络请求结果的几种形态：
 * <p>
 * {@link Success} 请求成功，且业务状态为 "success"
 * <p>
 * {@link ApiError} 业务失败或 HTTP 失败，带状态码和错误信息
 * <p>
 * {@link NetworkError} 网络错误，请求时抛出了 IOException
 * <p>
 * {@link UnknownError} 未知错误
 */
public abstract class ApiResult<T> {
    public ApiResult() {
    }

    /**
     * 请求成功，{@link #data} 为服务器返回的数据
     */
    public static final class Success<T> extends ApiResult<T> {
        public final T data;

        public Success(T data) {
            this.data = data;
        }

        public String toString() {
            return "Success(data=" + this.data + ')';
        }

        public int hashCode() {
            // The hash comes from data alone, which matches equals comparing data alone; keep the
            // two in step if fields are added.
            return this.data.hashCode();
        }

        public boolean equals(Object other) {
            if (this != other) {
                // The check uses the raw Success type, so erasure makes a Success<String> and a
                // Success<Object> holding equal data compare equal.
                if (other instanceof ApiResult.Success) {
                    ApiResult.Success that = (ApiResult.Success) other;
                    // Intrinsics.areEqual is a null-safe equals: two null values are equal, and
                    // otherwise this.data.equals(that.data) decides.
                    if (!Intrinsics.areEqual(this.data, that.data)) {
                        return false;
                    }

                    return true;
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 网络错误，请求时抛出了 IOException
     */
    public static final class NetworkError extends app.api.ApiResult {
        /**
         * Throwable does not override Object.equals, so unless the exception subclass does, two
         * NetworkErrors are equal only when they wrap the same exception instance.
         */
        public final Exception exception;

        public NetworkError(Exception exception) {
            this.exception = exception;
        }

        public String toString() {
            return "NetworkError(exception=" + this.exception + ')';
        }

        public int hashCode() {
            return this.exception.hashCode();
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof app.api.ApiResult.NetworkError) {
                    app.api.ApiResult.NetworkError that = (app.api.ApiResult.NetworkError) other;
                    if (!Intrinsics.areEqual(this.exception, that.exception)) {
                        return false;
                    }

                    return true;
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 未知错误，error 可以为空
     */
    public static final class UnknownError extends app.api.ApiResult {
        /**
         * May be null, as it is for every UnknownError that ResultCallback builds from a bad body.
         */
        public final Throwable error;

        public UnknownError(Throwable error) {
            this.error = error;
        }

        public String toString() {
            return "UnknownError(error=" + this.error + ')';
        }

        public int hashCode() {
            Throwable error = this.error;
            // A null error hashes to 0, and areEqual treats two nulls as equal, so every
            // UnknownError(null) equals every other one.
            return error != null ? error.hashCode() : 0;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof app.api.ApiResult.UnknownError) {
                    app.api.ApiResult.UnknownError that = (app.api.ApiResult.UnknownError) other;
                    if (!Intrinsics.areEqual(this.error, that.error)) {
                        return false;
                    }

                    return true;
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 业务失败或 HTTP 失败，带状态码和错误信息
     */
    public static final class ApiError extends app.api.ApiResult {
        public final int code;
        public final String error;

        public ApiError(int code, String errorMsg) {
            this.code = code;
            this.error = errorMsg;
        }

        public String toString() {
            return "ApiError(code=" + this.code + ", error=" + this.error + ')';
        }

        public int hashCode() {
            int result = Integer.hashCode(this.code);
            // The hash is 31 * code + error.hashCode(); for example, code 2 gives 62 plus the
            // message's hash.
            result = result * 31 + this.error.hashCode();
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof app.api.ApiResult.ApiError)) {
                return false;
            } else {
                app.api.ApiResult.ApiError that = (app.api.ApiResult.ApiError) other;
                // The primitive code is compared first, so a differing code returns false before
                // the message is looked at.
                if (this.code != that.code) {
                    return false;
                } else if (!Intrinsics.areEqual(this.error, that.error)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
