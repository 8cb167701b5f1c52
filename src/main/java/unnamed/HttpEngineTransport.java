/*
 * Sends plain GET requests through the platform HttpEngine and post-processes response headers.
 * openRequest checks connectivity and refuses to run when any proxy is set. It builds the engine
 * field once and reuses it, binds the request to the active network and attaches the caller's
 * headers. On the response side, readHeaders turns the header list into a size-limited map with
 * lower-case names. stripContentEncoding then uses that map and the status code to decide whether
 * a compressed body is accepted.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.http.HttpEngine;
import android.net.http.UrlRequest;
import android.net.http.UrlResponseInfo;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

public final class HttpEngineTransport {
    public final Context context;
    public HttpEngine engine;

    public HttpEngineTransport(Context context) {
        this.context = context;
    }

    // Collects response headers under lower-case names, joining repeated ones with commas.
    public static LinkedHashMap readHeaders(UrlResponseInfo urlResponseInfo) {
        // Limits: at most 128 headers, names up to 256 chars, values up to 16384 chars, and 65536
        // UTF-8 bytes of names plus values in total; a null name or value throws. The per-header
        // limits count chars but the total counts bytes, so a value "é" adds 2. Map order follows
        // each name's first appearance.
        List<Map.Entry<String, String>> asList = urlResponseInfo.getHeaders().getAsList();
        if (asList.size() > 128) {
            throw RequestState.error("Too many response headers");
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i = 0;
        for (Map.Entry<String, String> entry : asList) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key == null || value == null || key.length() > 256 || value.length() > 16384) {
                throw RequestState.error("Invalid response header");
            }
            Charset charset = StandardCharsets.UTF_8;
            i += value.getBytes(charset).length + key.getBytes(charset).length;
            if (i > 65536) {
                throw RequestState.error("Response headers are too large");
            }
            // Locale.ROOT folding merges "Content-Type" and "content-type" into one entry whatever
            // the device locale.
            String lowerCase = key.toLowerCase(Locale.ROOT);
            String str = (String) linkedHashMap.get(lowerCase);
            if (str != null) {
                value = CommonUtils.concatThree(str, ",", value);
            }
            linkedHashMap.put(lowerCase, value);
        }
        return linkedHashMap;
    }

    // Drops the encoding headers of a full gzip/deflate response; encoded ranges are rejected.
    public static Map stripContentEncoding(LinkedHashMap linkedHashMap, int i, boolean z) {
        // i is the status code. The input map is never modified: cases left unchanged return it as
        // is, and the 200 case returns a trimmed copy.
        String str = (String) linkedHashMap.get("content-encoding");
        if (str == null) {
            return linkedHashMap;
        }
        // Trimming and lower-casing make " GZIP " count as gzip, while a list such as "gzip, br"
        // falls through to the unsupported error.
        String lowerCase = str.trim().toLowerCase(Locale.ROOT);
        if (lowerCase.equals("identity")) {
            return linkedHashMap;
        }
        if (lowerCase.equals("gzip") || lowerCase.equals("deflate")) {
            // With gzip or deflate, a true z, a 206 status or a content-range header throws, and
            // this runs before the status check below.
            if (z || i == 206 || linkedHashMap.containsKey("content-range")) {
                throw RequestState.error("Encoded public resource ranges are forbidden");
            }
            if (i != 200) {
                return linkedHashMap;
            }
            LinkedHashMap stripped = new LinkedHashMap(linkedHashMap);
            stripped.remove("content-encoding");
            // content-length goes with the encoding because it counts the encoded bytes, not the
            // decoded body.
            stripped.remove("content-length");
            return stripped;
        }
        throw RequestState.error("Unsupported public resource content encoding");
    }

    /**
     * The order of checks sets the error kind: a proxy gives "unavailable" even when no network is
     * active, and "network" is thrown only when no proxy is set.
     */
    public final RequestHandle openRequest(String str, LinkedHashMap linkedHashMap, Executor executor, ResponseListener listener) {
        Context context = this.context;
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        if (connectivityManager == null) {
            throw new TransportException("unavailable", "Platform public resource transport unavailable");
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        LinkProperties linkProperties = null;
        if (activeNetwork != null) {
            linkProperties = connectivityManager.getLinkProperties(activeNetwork);
        }
        if (connectivityManager.getDefaultProxy() != null || linkProperties != null && linkProperties.getHttpProxy() != null) {
            throw new TransportException("unavailable", "Platform public resource transport unavailable");
        }
        if (activeNetwork == null) {
            throw new TransportException("network", "No active network");
        }
        try {
            // Built on first use with QUIC and HTTP/2 on, Brotli off and the HTTP cache disabled.
            if (this.engine == null) {
                HttpEngine.Builder enableQuic = new HttpEngine.Builder(context).setEnableQuic(true);
                HttpEngine.Builder enableHttpCache = enableQuic.setEnableHttp2(true).setEnableBrotli(false).setEnableHttpCache(0, 0L);
                enableHttpCache.setUserAgent("");
                enableHttpCache.addQuicHint("", 443, 443);
                this.engine = enableHttpCache.build();
            }
            // The flag given to UrlCallback tests the exact key "range", so a "Range" key would
            // not set it. The request is bound to the network checked above.
            UrlRequest.Builder builderBindToNetwork = engine.newUrlRequestBuilder(str, executor, new UrlCallback(listener, linkedHashMap.containsKey("range"))).setHttpMethod("GET").setCacheDisabled(true).bindToNetwork(activeNetwork);
            Iterator it = linkedHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                builderBindToNetwork.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
            return new RequestHandle(27, builderBindToNetwork.build());
        } catch (UnsupportedOperationException | LinkageError e) {
            throw new TransportException("unavailable", "Platform public resource transport unavailable");
        }
    }
}
