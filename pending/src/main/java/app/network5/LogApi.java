package app.network5;

import e40.e_2;
import e40.o_2;
import e40.y_2;
import network.response.ApiResponse;

/**
 * The target url comes with each call; logData goes under "log_data".
 */
public interface LogApi {
    @e_2
    @o_2
    c40.b_2<ApiResponse<Object>> fetchLog(@y_2 String url, @e40.c_2("log_data") String logData);
}
