/*
 * One stored Type drives two roles. Retrofit reads it through responseType to pick the body
 * converter and calls adapt to wrap each Call in a ResultCall. On the Gson ObjectConstructor side,
 * construct builds an empty EnumMap keyed by the type's first argument.
 */
package app.api;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import retrofit2.Call;
import retrofit2.CallAdapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

/**
 * 按给定的 EnumMap 类型创建一个{@link EnumMap map}，key 的类型取自第一个类型参数；<br>
 * 同时作为调用适配器，把调用包装成 {@link ResultCall}
 */
public final class ResultCallAdapter implements CallAdapter, ObjectConstructor {
    public final Type type;

    /**
     * ApiClient passes the response body type here, for example Foo for Call<ApiResult<Foo>>.
     */
    public ResultCallAdapter(final Type enumMapType) {
        this.type = enumMapType;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object construct() {
        // A plain Class, such as a raw EnumMap with no type arguments, fails here.
        if (!(this.type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + this.type.toString());
        }
        // Key type is the first type argument: EnumMap<Color, String> yields Color.
        final Type elementType = ((ParameterizedType) this.type).getActualTypeArguments()[0];
        // A wildcard or type-variable key cannot provide a Class for EnumMap, so it is rejected
        // with JsonIOException.
        if (!(elementType instanceof Class<?>)) {
            throw new JsonIOException("Invalid EnumMap type: " + this.type.toString());
        }
        return new EnumMap((Class<Enum>) elementType);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object adapt(Call call) {
        // Every call passed in comes back wrapped, so its results arrive as ApiResult values.
        return new ResultCall<>(call);
    }

    @Override
    public Type responseType() {
        // Retrofit chooses the converter by this type, so the response body is decoded into it.
        return this.type;
    }
}
