/*
 * Retrofit CallAdapter that reports the injected type as its response type and turns each Call
 * into a cold Flow. Collecting that Flow hands the collector and the call to
 * NetworkCallAwaiter.await.
 */
package app.network.call;

import app.rpc.ApiResult;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import com.live.darling.libs.nettier.adapter.ParameterizedTypeImpl;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Adapts a call into a Flow stream of ApiResult values.
 */
public final class ResultCallAdapter<D> implements CallAdapter<ApiResult<D>, Flow<?>> {
    public final Type type;

    public ResultCallAdapter(ParameterizedTypeImpl type) {
        this.type = type;
    }

    @Override // retrofit2.CallAdapter
    public final Flow<?> adapt(Call call) {
        return FlowKt.flow((collector, continuation) -> NetworkCallAwaiter.INSTANCE.await((FlowCollector) collector, call, continuation));
    }

    @Override // retrofit2.CallAdapter
    public final Type responseType() {
        // Retrofit picks the body converter from this type, which is the ParameterizedTypeImpl
        // given to the constructor.
        return this.type;
    }
}
