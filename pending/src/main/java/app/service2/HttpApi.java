package app.service2;

import app.device3.DeviceInfo;
import app.device3.DeviceProfile;
import e40.e_2;
import e40.o_2;
import e40.y_2;
import network.response.ApiResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public interface HttpApi {

    @e_2
    @o_2
    Object postFormData(@y_2 String body, @e40.d_2 HashMap<String, String> headers, Continuation<? super ApiResponse<DeviceInfo>> cont);

    @e_2
    @o_2
    Object postFormDataRaw(@y_2 String body, @e40.d_2 HashMap<String, String> headers, Continuation<? super ApiResponse<DeviceInfo>> continuation);

    @e_2
    @o_2
    Object postFormDataDetail(@y_2 String body, @e40.d_2 HashMap<String, String> headers, Continuation<? super ApiResponse<DeviceProfile>> cont);
}
