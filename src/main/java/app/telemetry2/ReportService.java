/*
 * Declares the report calls a client can make. All of them except reportPage take a Kotlin
 * Continuation and return Object, which holds either a ResponseResult or the coroutine suspension
 * marker.
 */
package app.telemetry2;

import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.call.AppReportPage;
import com.live.darling.data.model.call.AppStateEvent;
import com.live.darling.data.model.config.AttributeType;

import kotlin.coroutines.Continuation;

public interface ReportService {
    void reportPage(AppReportPage evt);

    Object requestId(Long id, Continuation<? super ResponseResult<Long>> cont);

    Object reportAppState(AppStateEvent evt, Continuation<? super ResponseResult<?>> cont);

    /**
     * Sends six integer counters in one call, along with the continuation that receives the
     * result.
     */
    Object reportMetrics(int pause, int video, int trafficHit, int trafficMiss,
                         int frameDrop1000Pull, int frameFreezeMs,
                         Continuation<? super ResponseResult<?>> cont);

    Object reportAttribution(String deviceId, String deviceToken,
                             AttributeType attributeType,
                             Continuation<? super ResponseResult<?>> cont);
}
