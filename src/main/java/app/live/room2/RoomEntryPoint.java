/*
 * Exposes a report service and a room API through two getters.
 */
package app.live.room2;

import app.room2.RoomApi;
import app.telemetry2.ReportService;

public interface RoomEntryPoint {
    ReportService getDataSource();

    RoomApi getRepository();
}
