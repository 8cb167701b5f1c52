/*
 * Validates a WebRTC configuration's ICE server list against a fixed purpose and diagnostic flags,
 * records accepted URLs in order, and opens one TurnTlsServer per distinct TURN-over-TLS URL,
 * mapping that URL to the server's turnUrl. updateIceServers later requires identical settings and
 * the exact same URL sequence, then rewrites configuration.iceServers with TURN URLs replaced by
 * their mapped ones. If any check in the constructor throws, the servers already opened are closed
 * before the exception propagates. stopAll and close shut the servers down.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.webrtc.PeerConnection;

public final class IceServerConfig implements AutoCloseable {
/**
 * Group 1 is the scheme (stun or turns), group 2 a dotted numeric or bracketed hex host, group 3 a
 * port of one to five digits, and group 5 the optional transport.
 */
public static final Pattern ICE_URL_PATTERN = Pattern.compile(
"^(stun|turns):([0-9.]+|\\[[0-9a-fA-F:]+\\]):([0-9]{1,5})"
+ "(\\?transport=(udp|tcp))?$"
);

public final ArrayList<String> iceUrls = new ArrayList<>();
/**
 * Keyed by the original URL; also used to skip opening a second server for a repeated TURN URL.
 */
public final HashMap<String, String> turnIssuers = new HashMap<>();
public final ArrayList<TurnTlsServer> turnClients = new ArrayList<>();
public final String trustBundle;
public final String purpose;
public final boolean staged;
public final boolean anyAddressAllowed;
public final boolean formalIceStats;
public boolean started;
public boolean completed;
/**
 * Set by stopAll and checked by updateIceServers, so a stopped instance refuses further updates.
 */
public volatile boolean closed;

public IceServerConfig(
final PeerConnection.RTCConfiguration configuration,
final String expectedTrustBundle,
final String expectedPurpose,
final boolean expectedStaged,
final boolean allowAnyAddress,
final boolean useFormalIceStats
) {
// fitsLimit returns false for null, so a null trust bundle is rejected here as well; if
// Failures.fail returns, throw null still aborts with a NullPointerException.
if (configuration == null || configuration.iceServers == null ||
configuration.iceServers.size() > 16 ||
!("probe".equals(expectedPurpose) || "control".equals(expectedPurpose) ||
"call".equals(expectedPurpose) || "aiRelay".equals(expectedPurpose)) ||
!fitsLimit(65536, expectedTrustBundle)) {
Failures.fail("Invalid RTC purpose or TURN trust bundle");
throw null;
}
if (expectedStaged && !"probe".equals(expectedPurpose)) {
Failures.fail("Staged STUN diagnostic requires probe");
throw null;
}
validatePortPolicy(configuration, expectedPurpose, expectedStaged, allowAnyAddress);
// Formal ICE stats are allowed only for control with neither staging nor any-address ports.
if (useFormalIceStats && (!"control".equals(expectedPurpose) || expectedStaged || allowAnyAddress)) {
Failures.fail("Invalid formal ICE stats diagnostic");
throw null;
}
trustBundle = expectedTrustBundle;
purpose = expectedPurpose;
staged = expectedStaged;
anyAddressAllowed = allowAnyAddress;
formalIceStats = useFormalIceStats;
HashSet<String> stagedUrls = new HashSet<>();
// One resource object is shared by every TurnTlsServer this instance opens.
TurnRelayResources resources = new TurnRelayResources(0);
try {
for (PeerConnection.IceServer server : configuration.iceServers) {
if (server == null || server.urls == null || server.urls.isEmpty() ||
server.urls.size() > 4 || !fitsLimit(128, server.username) ||
!fitsLimit(256, server.password)) {
throw new IllegalArgumentException("Invalid TURN credential length");
}
for (String url : server.urls) {
if (iceUrls.size() >= 16 || !fitsLimit(256, url)) {
throw new IllegalArgumentException("Too many ICE URLs");
}
// add returns false for a URL already seen, so only distinct STUN URLs count; the fifth distinct
// one throws.
if (staged && url.startsWith("stun:") &&
stagedUrls.add(url) && stagedUrls.size() > 4) {
throw new IllegalArgumentException("Too many staged STUN URLs");
}
// This exact diagnostic URL skips the pattern check but must carry empty credentials; username and
// password are already known to be non-null here.
if (staged && "stun:stun.cloudflare.com:3478".equals(url)) {
if (!server.username.isEmpty() || !server.password.isEmpty()) {
throw new IllegalArgumentException("Diagnostic STUN must not carry credentials");
}
iceUrls.add(url);
continue;
}
Matcher matcher = ICE_URL_PATTERN.matcher(url);
if (!matcher.matches()) {
throw new IllegalArgumentException("External ICE must use STUN or TURN TLS");
}
boolean turn = "turns".equals(matcher.group(1));
// turns must use tcp and is refused for probe; stun must be udp or have no transport.
if (turn && ("probe".equals(expectedPurpose) || !"tcp".equals(matcher.group(5)))
|| !turn && "tcp".equals(matcher.group(5))) {
throw new IllegalArgumentException("Invalid ICE transport");
}
String rawTurnIp = matcher.group(2);
// Brackets are stripped from an IPv6 host before parsing.
String turnIp = rawTurnIp.startsWith("[")
? rawTurnIp.substring(1, rawTurnIp.length() - 1)
: rawTurnIp;
SlotHolder.parseTurnAddress(turnIp);
int turnPort = Integer.parseInt(matcher.group(3));
// The pattern accepts 0 and values up to 99999, so the range is checked separately.
if (turnPort < 1 || turnPort > 65535) {
throw new IllegalArgumentException("Invalid ICE port");
}
iceUrls.add(url);
if (!turn || turnIssuers.containsKey(url)) {
continue;
}
if (server.username.isEmpty() || server.password.isEmpty() ||
expectedTrustBundle.isEmpty()) {
throw new IllegalArgumentException("Private TURN issuer and credentials are required");
}
TurnTlsServer turnClient = new TurnTlsServer(
turnIp, turnPort, expectedTrustBundle, resources
);
turnClients.add(turnClient);
turnIssuers.put(url, turnClient.turnUrl);
}
}
} catch (Exception closeFailure) {
close();
throw closeFailure;
}
}

public static boolean supportsTls12() {
try {
// Returns true only if a default TLS context, initialised with an empty trust manager array, lists
// TLSv1.2; any exception yields false.
SSLContext context = SSLContext.getInstance("TLS");
context.init(null, new TrustManager[0], null);
for (String protocol : context.getSupportedSSLParameters().getProtocols()) {
if ("TLSv1.2".equals(protocol)) return true;
}
} catch (Exception ignored) {
return false;
}
return false;
}

public static boolean fitsLimit(final int limit, final String value) {
// Both the character count and the UTF-8 byte count must fit: 100 three-byte characters are 300
// bytes and fail a limit of 256.
return value != null && value.length() <= limit && value.indexOf('\0') < 0 &&
value.getBytes(StandardCharsets.UTF_8).length <= limit;
}

public static void validatePortPolicy(
PeerConnection.RTCConfiguration configuration,
final String expectedPurpose,
final boolean expectedStaged,
final boolean allowAnyAddress
) {
// 0x8000 is the port allocator flag for any-address ports
if (!allowAnyAddress && (configuration.enableIceGatheringOnAnyAddressPorts ||
(configuration.portAllocatorFlags & 0x8000) != 0)) {
Failures.fail("Unapproved any-address configuration");
return;
}
// With any-address allowed, only a staged probe with zero allocator flags, max bundle, required
// RTCP mux, no candidate pool and single gathering passes.
if (allowAnyAddress && (!expectedStaged || !"probe".equals(expectedPurpose) ||
configuration.portAllocatorFlags != 0 ||
configuration.bundlePolicy != PeerConnection.BundlePolicy.MAXBUNDLE ||
configuration.rtcpMuxPolicy != PeerConnection.RtcpMuxPolicy.REQUIRE ||
configuration.iceCandidatePoolSize != 0 ||
configuration.continualGatheringPolicy != PeerConnection.ContinualGatheringPolicy.GATHER_ONCE)) {
Failures.fail("Any-address diagnostic configuration rejected");
}
}

@Override
public void close() {
// Every server stops accepting before any is closed.
stopAll();
RuntimeException failure = null;
for (TurnTlsServer turnClient : turnClients) {
try {
turnClient.close();
} catch (RuntimeException closeFailure) {
// Later servers are still closed; only the first failure is rethrown.
if (failure == null) failure = closeFailure;
}
}
if (failure != null) throw failure;
}

public void stopAll() {
closed = true;
for (TurnTlsServer turnClient : turnClients) {
turnClient.stopAccepting();
}
}

public void updateIceServers(
final PeerConnection.RTCConfiguration configuration,
final String expectedTrustBundle,
final String expectedPurpose,
final boolean expectedStaged,
final boolean allowAnyAddress,
final boolean useFormalIceStats
) {
// Settings must equal the constructor's values; any change means a new instance.
if (closed || configuration == null || configuration.iceServers == null ||
configuration.iceServers.size() > 16 ||
!trustBundle.equals(expectedTrustBundle) ||
!purpose.equals(expectedPurpose) || staged != expectedStaged ||
anyAddressAllowed != allowAnyAddress ||
formalIceStats != useFormalIceStats) {
Failures.fail("TURN trust changed; reconnect required");
return;
}
validatePortPolicy(configuration, expectedPurpose, expectedStaged, allowAnyAddress);
ArrayList<PeerConnection.IceServer> servers = new ArrayList<>();
int url = 0;
for (PeerConnection.IceServer server : configuration.iceServers) {
if (server == null || server.urls == null || server.urls.isEmpty() ||
server.urls.size() > 4 || !fitsLimit(128, server.username) ||
!fitsLimit(256, server.password)) {
Failures.fail("Invalid TURN credentials");
return;
}
for (String endpoint : server.urls) {
// The counter walks iceUrls in step, so order must match: built with A then B, an update of B then
// A fails here, and an update of A alone fails the count check below.
if (url >= iceUrls.size() || !iceUrls.get(url++).equals(endpoint)) {
Failures.fail("TURN endpoints changed; reconnect required");
return;
}
boolean diagnosticStun = expectedStaged && "stun:stun.cloudflare.com:3478".equals(endpoint);
// Non-null only for TURN URLs that received a server at construction.
String mappedUrl = turnIssuers.get(endpoint);
if (diagnosticStun && (!server.username.isEmpty() || !server.password.isEmpty())) {
Failures.fail("Diagnostic STUN must not carry credentials");
return;
}
if (mappedUrl != null && (server.username.isEmpty() || server.password.isEmpty())) {
Failures.fail("TURN credentials are required");
return;
}
servers.add(
PeerConnection.IceServer.builder(mappedUrl == null ? endpoint : mappedUrl)
.setUsername(server.username)
.setPassword(server.password)
.createIceServer()
);
}
}
if (url != iceUrls.size()) {
Failures.fail("TURN endpoints changed; reconnect required");
return;
}
// The list is replaced only after every server passes, so each failure path above returns with the
// configuration untouched.
configuration.iceServers = servers;
configuration.enableIceGatheringOnAnyAddressPorts = allowAnyAddress;
}
}
