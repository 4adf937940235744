// Stand-in for Agora RTC's io.agora.rtc2.ClientRoleOptions (Agora's native SDK can't run here).
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
