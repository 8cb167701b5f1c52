/*
 * Exercises IceServerConfig, IceStatsSampler and IceProbeLogger directly on WebRTC configuration
 * and stats objects, without a peer connection. The configuration tests build an RTCConfiguration
 * with one IceServer and construct IceServerConfig with a purpose string (call, probe or control)
 * and flags. Refused URLs and purposes show up as a RuntimeException, and a later updateIceServers
 * may only change credentials. The last test checks the option keys that turn formal stats on or
 * make the request fail. It then feeds a hand-built stats report to collectProbeStats and reads
 * the pair lines in summary order.
 */
package com.peldetia.im_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

import unnamed.IceProbeLogger;
import unnamed.IceServerConfig;
import unnamed.IceStatsSampler;
import unnamed.PairEntry;
import unnamed.StatsSummary;

/**
 * ICE configuration and diagnostics, through the entry points the WebRTC plugin calls: the checked
 * server list of a peer connection and its credential-only updates, the diagnostic switches, and
 * the candidate-pair summary of a stats report.
 */
@RunWith(RobolectricTestRunner.class)
public final class IceTest {
  /** One server with these URLs; an empty user name means no credentials at all. */
  private static PeerConnection.RTCConfiguration configuration(String user, String... urls) {
    // Builds a list with a single server. With an empty user the password is also empty, otherwise
    // it is "pw", so the credential-less probe cases below can be written.
    List<PeerConnection.IceServer> servers = new ArrayList<>();
    servers.add(new PeerConnection.IceServer(Arrays.asList(urls), user, user.isEmpty() ? "" : "pw"));
    return new PeerConnection.RTCConfiguration(servers);
  }

  @Test
  public void configurationAcceptsLiteralStunAndUpdatesOnlyCredentials() {
    // One IPv4 literal and one bracketed IPv6 literal with a UDP transport query; both are kept
    // exactly as given in iceUrls.
    PeerConnection.RTCConfiguration first = configuration("u1", "stun:203.0.113.7:3478", "stun:[2001:db8::1]:19302?transport=udp");
    IceServerConfig config = new IceServerConfig(first, "", "call", false, false, false);
    assertEquals(Arrays.asList("stun:203.0.113.7:3478", "stun:[2001:db8::1]:19302?transport=udp"), config.iceUrls);

    PeerConnection.RTCConfiguration renewed = configuration("u2", "stun:203.0.113.7:3478", "stun:[2001:db8::1]:19302?transport=udp");
    // The update rewrites the list in place. Before it, renewed held one server with two URLs;
    // afterwards it holds two servers, the first with only the first URL and the new user u2.
    config.updateIceServers(renewed, "", "call", false, false, false);
    assertEquals("u2", renewed.iceServers.get(0).username);
    assertEquals(2, renewed.iceServers.size());
    assertEquals(Arrays.asList("stun:203.0.113.7:3478"), renewed.iceServers.get(0).urls);

    // Another endpoint, or another purpose, needs a new connection: the configuration is left alone.
    PeerConnection.RTCConfiguration moved = configuration("u3", "stun:203.0.113.8:3478", "stun:[2001:db8::1]:19302?transport=udp");
    // The list reference is kept so that assertSame can prove the update did not replace it,
    // whether the update threw or returned.
    List<PeerConnection.IceServer> before = moved.iceServers;
    // Whether the refusal is a throw is not asserted; only the unchanged list counts.
    try {
      config.updateIceServers(moved, "", "call", false, false, false);
    } catch (RuntimeException expected) {
    }
    assertSame(before, moved.iceServers);
    PeerConnection.RTCConfiguration repurposed = configuration("u3", "stun:203.0.113.7:3478", "stun:[2001:db8::1]:19302?transport=udp");
    before = repurposed.iceServers;
    try {
      // Same URLs as the original, but purpose control instead of call.
      config.updateIceServers(repurposed, "", "control", false, false, false);
    } catch (RuntimeException expected) {
    }
    assertSame(before, repurposed.iceServers);
  }

  @Test
  public void configurationRules() {
    // Host names, TCP STUN, TURN over TLS for a probe or without its issuer, bad ports, purposes.
    for (String url : new String[] {"stun:stun.example.com:3478", "stun:203.0.113.7:3478?transport=tcp",
        "turn:203.0.113.7:3478", "stun:203.0.113.7:0", "stun:203.0.113.7:70000"}) {
      assertThrows(url, RuntimeException.class, () -> new IceServerConfig(configuration("u", url), "", "call", false, false, false));
    }
    // turns over TCP is refused with an empty second argument, and also for purpose probe with a
    // non-empty one.
    assertThrows(RuntimeException.class, () -> new IceServerConfig(configuration("u", "turns:203.0.113.7:5349?transport=tcp"), "", "call", false, false, false));
    assertThrows(RuntimeException.class, () -> new IceServerConfig(configuration("u", "turns:203.0.113.7:5349?transport=tcp"), "x", "probe", false, false, false));
    // video is not an accepted purpose.
    assertThrows(RuntimeException.class, () -> new IceServerConfig(configuration("u", "stun:203.0.113.7:3478"), "", "video", false, false, false));
    // The fixed diagnostic STUN host is let through only for a staged probe without credentials.
    new IceServerConfig(configuration("", "stun:stun.cloudflare.com:3478"), "", "probe", true, false, false);
    assertThrows(RuntimeException.class, () -> new IceServerConfig(configuration("", "stun:stun.cloudflare.com:3478"), "", "call", false, false, false));
    assertThrows(RuntimeException.class, () -> new IceServerConfig(configuration("u", "stun:stun.cloudflare.com:3478"), "", "probe", true, false, false));
    // At most four URLs a server.
    assertThrows(RuntimeException.class, () -> new IceServerConfig(configuration("u", "stun:203.0.113.1:1", "stun:203.0.113.2:1",
        "stun:203.0.113.3:1", "stun:203.0.113.4:1", "stun:203.0.113.5:1"), "", "call", false, false, false));
    // Any-address gathering only when allowed.
    PeerConnection.RTCConfiguration anyAddress = configuration("u", "stun:203.0.113.7:3478");
    // Any-address gathering is turned on while every flag passed below is false, so the
    // constructor refuses it.
    anyAddress.enableIceGatheringOnAnyAddressPorts = true;
    assertThrows(RuntimeException.class, () -> new IceServerConfig(anyAddress, "", "call", false, false, false));
  }

  @Test
  public void diagnosticSwitchesAndThePairSummary() {
    Map<String, Object> options = new LinkedHashMap<>();
    // Only formal stats requested, for purpose control: allowed.
    options.put("noxFormalIceStatsDiagnostic", true);
    assertTrue(IceStatsSampler.isFormalStatsRequested("control", options));
    // A request that breaks the rules is a failed requirement, not a quiet no.
    assertThrows(IllegalArgumentException.class, () -> IceStatsSampler.isFormalStatsRequested("call", options));
    // An explicit false for the UDP probe switch does not count as a conflicting request.
    options.put("noxUdpProbeDiagnostic", false);
    assertTrue(IceStatsSampler.isFormalStatsRequested("control", options));
    // With both noxIceStatsDiagnostic and the formal switch true, the call throws.
    options.put("noxIceStatsDiagnostic", true);
    assertThrows(IllegalArgumentException.class, () -> IceStatsSampler.isFormalStatsRequested("control", options));
    options.clear();
    // The string "true" is not a Boolean, so it is rejected instead of being read as true.
    options.put("noxFormalIceStatsDiagnostic", "true");
    assertThrows(IllegalArgumentException.class, () -> IceStatsSampler.isFormalStatsRequested("control", options));
    options.remove("noxFormalIceStatsDiagnostic");
    // With the key absent the answer is false, with no error.
    assertFalse(IceStatsSampler.isFormalStatsRequested("control", options));

    // Two pairs: the transport's selected one comes first, whatever the report's order.
    Map<String, RTCStats> stats = new LinkedHashMap<>();
    // P1 comes first in the report but is not the transport's selected pair.
    stats.put("P1", new RTCStats("candidate-pair", "P1", DartPlayer.args("state", "waiting", "localCandidateId", "L",
        "remoteCandidateId", "R", "transportId", "T", "requestsSent", BigInteger.ZERO)));
    stats.put("P2", new RTCStats("candidate-pair", "P2", DartPlayer.args("state", "succeeded", "nominated", true,
        "localCandidateId", "L", "remoteCandidateId", "R", "transportId", "T", "requestsSent", BigInteger.valueOf(4),
        "responsesReceived", 3.0)));
    stats.put("L", new RTCStats("local-candidate", "L", DartPlayer.args("protocol", "udp")));
    stats.put("R", new RTCStats("remote-candidate", "R", DartPlayer.args("protocol", "udp")));
    // The transport names P2 as selected, which puts P2 first in the summary.
    stats.put("T", new RTCStats("transport", "T", DartPlayer.args("selectedCandidatePairId", "P2")));
    StatsSummary summary = IceProbeLogger.collectProbeStats(new RTCStatsReport(1_000_000L, stats));
    // All five reports are counted, two of which are candidate pairs.
    assertEquals(5, summary.reportsSeen);
    assertEquals(2, summary.pairsSeen);
    assertFalse(summary.scanTruncated);
    PairEntry selected = summary.pairs.get(0);
    assertEquals(1, selected.index);
    assertTrue(selected.line, selected.line.startsWith(" state=succeeded selected=true nominated=true"));
    // requestsSent arrives as the BigInteger 4 and responsesReceived as the double 3.0; both print
    // as plain integers.
    assertTrue(selected.line, selected.line.contains(" requests_sent=4") && selected.line.endsWith(" responses_received=3"));
    // P1 sets no nominated value, so its line prints unknown rather than false.
    assertTrue(summary.pairs.get(1).line, summary.pairs.get(1).line.contains(" selected=false nominated=unknown"));
  }
}
