package app.network.call;

import app.rpc.ApiResult;
import app.sharing.Flow;
import app.sharing.GiftCall;

import com.live.darling.libs.frame.network.adapter.ParameterizedTypeImpl;

import java.lang.reflect.Type;

import net.Call;
import net.CallAdapter;

/**
 * Adapts a call into a GiftCall stream of ApiResult values.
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
        return new GiftCall(awaiter);
    }

    @Override // net.CallAdapter
    public final Type responseType() {
        return this.type;
    }
}
