package app.network.call;

import app.rpc.ApiResult;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.live.darling.libs.frame.network.adapter.ParameterizedTypeImpl;

import java.lang.reflect.Type;

import net.Call;
import net.CallAdapter;

/**
 * Adapts a call into a Flow stream of ApiResult values.
 */
public final class ResultCallAdapter<D> implements CallAdapter<ApiResult<D>, Flow<?>> {
    public final Type type;

    public ResultCallAdapter(ParameterizedTypeImpl type) {
        this.type = type;
    }

    @Override // net.CallAdapter
    public final Object adapt(Call call) {
        // The second constructor argument is always null here.
        NetworkCallAwaiter awaiter = new NetworkCallAwaiter(call, null);
        return FlowKt.flow(awaiter);
    }

    @Override // net.CallAdapter
    public final Type responseType() {
        return this.type;
    }
}
