// Stand-in for libwebrtc's org.webrtc.PeerConnection (a native media engine, not served): only the
// configuration types that the app's ICE policy reads and rewrites. They hold what they are given.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PeerConnection {
    private PeerConnection() {}

    public enum BundlePolicy { BALANCED, MAXBUNDLE }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    /** One ICE server: its URLs and credentials. */
    public static final class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        public IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static final class Builder {
            private final List<String> urls;
            // libwebrtc's builder starts with empty credentials.
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = new ArrayList<>(urls);
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    /** The fields of an RTC configuration that the app reads or sets, with libwebrtc's defaults. */
    public static final class RTCConfiguration {
        public List<IceServer> iceServers;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public int iceCandidatePoolSize;
        public int portAllocatorFlags;
        public boolean enableIceGatheringOnAnyAddressPorts;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }
}
