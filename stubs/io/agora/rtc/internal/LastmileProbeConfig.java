// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk needs native libraries): settings of a network probe.
package io.agora.rtc.internal;

public class LastmileProbeConfig {
    public boolean probeUplink;
    public boolean probeDownlink;
    public int expectedUplinkBitrate;
    public int expectedDownlinkBitrate;
}
