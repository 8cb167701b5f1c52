/*
 * Holds two untyped slots, primary and secondary, whose types depend on the constructor used, and
 * implements many callback and service interfaces by casting those slots to what each method
 * expects. A holder must be used only through the methods that match the layout it was built with:
 * kind 19 feeds getOrCreateList and findImplementations, kind 6 feeds popEvent, and the channel
 * constructor wires a platform method channel. Some methods replace the slots as they run: toFrame
 * clears a pending tag, loadBackend caches its backend map, and onListen and onCancel store and
 * clear a sink. Static helpers parse overlay and system bar JSON and validate TURN addresses, and
 * verify checks a TURN server certificate.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.util.ArrayMap;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SSLCertificateVerifier;

/**
 * Every interface method works on the same two slots, so calling a method on a holder built for
 * another role ends in a ClassCastException.
 */
public final class SlotHolder implements InstanceProvider, MessageReply, ImageSource, SSLCertificateVerifier, EventStreamHandler, BlockCipher, ObjectFunction, DecodeCallbacks, DataCallback, MessageHandler {

    public static SlotHolder sInstance;
    public static SharedConfig sSharedConfig;
    /**
     * Set by the constructors; onListen and onCancel later replace it with the current event sink
     * or null.
     */
    public Object primary;
    /**
     * Set by the constructors; toFrame clears it after use and loadBackend fills it lazily with
     * the backend map.
     */
    public Object secondary;

    public SlotHolder() {}

    /**
     * Picks the slot contents from kind. 6 gives the id-to-event array and id queue used by
     * popEvent; 17 gives two maps as the primitive registration methods expect; 19 gives the id
     * list and id-to-list map used by getOrCreateList and findImplementations; 21 gives a bounded
     * cache and a pool as read by getOrComputeDigest; 29 gives two device-quirk lookups. Any other
     * value, including 0, lands in the default pair.
     */
    public SlotHolder(int kind) {
        switch (kind) {
            case 6:
                primary = new LongSparseArray();
                secondary = new PriorityQueue();
                break;
            case 17:
                primary = new HashMap();
                secondary = new HashMap();
                break;
            case 19:
                primary = new ArrayList();
                secondary = new HashMap();
                break;
            case 21:
                primary = new BoundedCache(1000L);
                secondary = SessionFactory.createSession(10, new ManagerLogger(29));
                break;
            case 29:
                primary = (ImageCaptureFailedForSpecificCombinationQuirk) DeviceQuirks.quirks.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                secondary = (PreviewGreenTintQuirk) DeviceQuirks.quirks.get(PreviewGreenTintQuirk.class);
                break;
            default:
                primary = new AtomicReference();
                secondary = new CountHolder(0);
                break;
        }
    }

    /**
     * Creates a method channel on the given messenger and stores it in primary. Kind 14 uses
     * "flutter/platform_views_2" and kind 15 uses "flutter/platform_views", both with the standard
     * codec, while any other kind uses "flutter/platform" with the JSON codec. Each handler
     * receives this holder, and primary is set before the handler is registered.
     */
    public SlotHolder(MessengerHandle channel, int kind) {
        switch (kind) {
            case 14: {
                IndexedCallHandler handler = new IndexedCallHandler(27, this);
                PlatformMethodChannel em = new PlatformMethodChannel(channel, "flutter/platform_views_2", StandardCallCodec.INSTANCE, null);
                primary = em;
                em.setMethodCallHandler(handler);
                break;
            }
            case 15: {
                IndexedMethodHandler handler = new IndexedMethodHandler(28, this);
                PlatformMethodChannel em = new PlatformMethodChannel(channel, "flutter/platform_views", StandardCallCodec.INSTANCE, null);
                primary = em;
                em.setMethodCallHandler(handler);
                break;
            }
            default: {
                IndexedMethodHandler handler = new IndexedMethodHandler(26, this);
                PlatformMethodChannel em = new PlatformMethodChannel(channel, "flutter/platform", JsonCallCodec.INSTANCE, null);
                primary = em;
                em.setMethodCallHandler(handler);
                break;
            }
        }
    }

    /**
     * Copies both maps of the registry, so later registrations on this holder do not change the
     * maps inside rule.
     */
    public SlotHolder(PrimitiveRegistry rule) {
        primary = new HashMap(rule.constructors);
        secondary = new HashMap(rule.wrappers);
    }

    /**
     * The first argument goes into secondary and the second into primary, the reverse of the
     * two-object constructor.
     */
    public SlotHolder(Object flutterEngine, Object entityManager, boolean marker) {
        secondary = flutterEngine;
        primary = entityManager;
    }

    /**
     * Stores the pair unchanged, first argument in primary; onMessage, for instance, expects the
     * handler first and the channel second.
     */
    public SlotHolder(Object indexMap, Object encoding) {
        primary = indexMap;
        secondary = encoding;
    }

    /**
     * Maps each string through SystemOverlay.fromValue. A constant with ordinal 0 adds
     * TOP_OVERLAYS, ordinal 1 adds BOTTOM_OVERLAYS, and any other ordinal is skipped. Duplicates
     * are kept in input order, and an empty array gives an empty list.
     */
    public static ArrayList parseOverlayList(SlotHolder slotHolder, JSONArray jsonArray) throws NoSuchFieldException, JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            String string = jsonArray.getString(i);
            int ordinal = SystemOverlay.fromValue(string).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    arrayList.add(SystemOverlay.BOTTOM_OVERLAYS);
                }
            } else {
                arrayList.add(SystemOverlay.TOP_OVERLAYS);
            }
        }
        return arrayList;
    }

    /**
     * Each field is null when its key is missing or holds JSON null, since isNull is true in both
     * cases. Otherwise the value is read with the typed getter, which throws JSONException on a
     * wrong type. The two status bar color and icon keys lack the "system" prefix that the other
     * five keys carry.
     */
    public static SystemBarStyle parseSystemBarStyle(SlotHolder slotHolder, JSONObject jsonObject) throws NoSuchFieldException, JSONException {
        Integer statusBarColor = null;
        if (!jsonObject.isNull("statusBarColor")) {
            statusBarColor = Integer.valueOf(jsonObject.getInt("statusBarColor"));
        }
        IconBrightness statusBarIconBrightness = null;
        if (!jsonObject.isNull("statusBarIconBrightness")) {
            statusBarIconBrightness = IconBrightness.fromValue(jsonObject.getString("statusBarIconBrightness"));
        }
        Boolean statusBarContrastEnforced = null;
        if (!jsonObject.isNull("systemStatusBarContrastEnforced")) {
            statusBarContrastEnforced = Boolean.valueOf(jsonObject.getBoolean("systemStatusBarContrastEnforced"));
        }
        Integer navigationBarColor = null;
        if (!jsonObject.isNull("systemNavigationBarColor")) {
            navigationBarColor = Integer.valueOf(jsonObject.getInt("systemNavigationBarColor"));
        }
        IconBrightness navigationBarIconBrightness = null;
        if (!jsonObject.isNull("systemNavigationBarIconBrightness")) {
            navigationBarIconBrightness = IconBrightness.fromValue(jsonObject.getString("systemNavigationBarIconBrightness"));
        }
        Integer navigationBarDividerColor = null;
        if (!jsonObject.isNull("systemNavigationBarDividerColor")) {
            navigationBarDividerColor = Integer.valueOf(jsonObject.getInt("systemNavigationBarDividerColor"));
        }
        Boolean navigationBarContrastEnforced = null;
        if (!jsonObject.isNull("systemNavigationBarContrastEnforced")) {
            navigationBarContrastEnforced = Boolean.valueOf(jsonObject.getBoolean("systemNavigationBarContrastEnforced"));
        }
        return new SystemBarStyle(statusBarColor, statusBarIconBrightness, statusBarContrastEnforced, navigationBarColor,
                navigationBarIconBrightness, navigationBarDividerColor, navigationBarContrastEnforced);
    }

    /**
     * Accepts only literal IP addresses, never host names: input with a colon takes the IPv6 path,
     * and anything else must be a dotted quad. Every rejection logs a warning and returns null,
     * and exceptions from parsing are rethrown unchecked.
     */
    public static InetAddress parseTurnAddress(String addr) {
        try {
            if (addr.isEmpty() || addr.length() > 45) {
                Failures.warn("TURN requires a literal IP");
                return null;
            }
            if (addr.indexOf(':') >= 0) {
                // Only hex digits, colons and dots are allowed, so getByName receives a literal
                // rather than a name to resolve; a zone suffix such as "%eth0" is refused here.
                if (!addr.matches("[0-9a-fA-F:.]+")) {
                    Failures.warn("Invalid TURN IPv6");
                    return null;
                }
                InetAddress inetAddress = InetAddress.getByName(addr);
                if (inetAddress.getAddress().length != 16) {
                    Failures.warn("IPv4-mapped TURN IPv6 is not allowed");
                    return null;
                }
                if (inetAddress.isAnyLocalAddress() || inetAddress.isMulticastAddress() || inetAddress.isLinkLocalAddress()) {
                    Failures.warn("TURN requires an unscoped unicast IP");
                    return null;
                }
                return inetAddress;
            }

            // The -1 limit keeps trailing empty parts, so "1.2.3." splits into four parts whose
            // last one is empty and then fails the octet pattern.
            String[] octets = addr.split("\\.", -1);
            if (octets.length != 4) {
                Failures.warn("Invalid TURN IPv4");
                return null;
            }
            byte[] bytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                if (!octets[i].matches("0|[1-9][0-9]{0,2}")) {
                    Failures.warn("Invalid TURN IPv4");
                    return null;
                }
                int value = Integer.parseInt(octets[i]);
                if (value > 255) {
                    Failures.warn("Invalid TURN IPv4");
                    return null;
                }
                // The cast keeps the low 8 bits, so 200 is stored as -56 and getByAddress still
                // reads it as 200.
                bytes[i] = (byte) value;
            }
            // getByAddress builds the address from the four bytes without any name lookup.
            InetAddress ipv4Address = InetAddress.getByAddress(bytes);
            if (ipv4Address.isAnyLocalAddress() || ipv4Address.isMulticastAddress() || ipv4Address.isLinkLocalAddress()) {
                Failures.warn("TURN requires an unscoped unicast IP");
                return null;
            }
            return ipv4Address;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Delegates to the wrapped image source in primary; the other size, surface and capacity
     * getters below do the same.
     */
    @Override
    public int getImageFormat() {
        return ((ImageSource) primary).getImageFormat();
    }

    /**
     * Wraps the image through toFrame, which attaches and then consumes any pending tag in
     * secondary.
     */
    @Override
    public ImageProxy acquireLatestImage() {
        return toFrame(((ImageSource) primary).acquireLatestImage());
    }

    /**
     * Runs on the open database passed in o, with the event store in primary and the event context
     * in secondary. Loads up to the store's batch size of events for that context and then
     * attaches their metadata. If the context has no id, no events are loaded. Returns the list of
     * stored events.
     */
    @Override
    public Object apply(Object o) {
        EventDatabase store = (EventDatabase) primary;
        EventInfo context = (EventInfo) secondary;
        SQLiteDatabase database = (SQLiteDatabase) o;
        Encoding encoding = EventDatabase.DEFAULT_ENCODING;
        ArrayList events = new ArrayList();
        Long contextId = EventDatabase.findContextId(database, context);
        if (contextId != null) {
            EventDatabase.withCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                            "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(store.config.loadBatchSize)), new CompositeCallback(store, events, context, 18, false));
        }
        HashMap metadata = new HashMap();
        // Collect the metadata of all loaded events in one query
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            builder.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        EventDatabase.withCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                builder.toString(), null, null, null, null), new MetadataReader(metadata));
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            long id = event.id;
            // Metadata keys are boxed longs, so id is boxed as a Long for the lookup; events
            // without metadata keep their original record.
            if (!metadata.containsKey(id)) {
                continue;
            }
            EventRecordBuilder recordBuilder = event.record.toBuilder();
            for (MetadataEntry entry : (Set<MetadataEntry>) metadata.get(id)) {
                recordBuilder.addMetadata(entry.key, entry.value);
            }
            EventInfo eventContext = event.context;
            EventRecord record = recordBuilder.build();
            // iterator.set replaces the event in place, so the list keeps the order of the events
            // query.
            iterator.set(new StoredEvent(id, eventContext, record));
        }
        return events;
    }

    /**
     * Inputs of at most 64 bytes go to the cipher in primary and longer ones to the cipher in
     * secondary: a 64-byte input uses primary, a 65-byte input uses secondary.
     */
    @Override
    public byte[] transform(int size, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        if (input.length <= 64) {
            return ((BlockCipher) primary).transform(size, input);
        }
        return ((BlockCipher) secondary).transform(size, input);
    }

    /**
     * Passes through to the image source in primary, as close does below.
     */
    @Override
    public void clearOnImageAvailableListener() {
        ((ImageSource) primary).clearOnImageAvailableListener();
    }

    @Override
    public void close() {
        ((ImageSource) primary).close();
    }

    /**
     * primary holds the request this callback was issued for, and secondary holds the loader that
     * issued it.
     */
    @Override
    public void onError(Exception e) {
        SourceLoader loader = (SourceLoader) secondary;
        LoadData request = (LoadData) primary;
        LoadData active = loader.activeRequest;
        // Ignore results of a request that is no longer the active one
        if (active != null && active == request) {
            DecodeTask task = loader.callback;
            DataCacheKey originalKey = loader.originalKey;
            CallHandle fetcher = request.fetcher;
            task.onFetchFailed(originalKey, e, fetcher, fetcher.getRequest());
        }
    }

    /**
     * When the wrapped stream recorded an IOException during decoding, the decoded bitmap, if any,
     * is returned to the pool and the exception is rethrown unchecked; otherwise nothing happens.
     */
    @Override
    public void onDecodeComplete(BitmapStore pool, Bitmap bitmap) {
        try {
            IOException e = ((ExceptionCapturingStream) secondary).exception;
            if (e != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onSuccess(Object data) {
        SourceLoader loader = (SourceLoader) secondary;
        LoadData request = (LoadData) primary;
        LoadData active = loader.activeRequest;
        // As in onError, a result for a request that is no longer active is dropped.
        if (active != null && active == request) {
            CachePolicy policy = loader.helper.cachePolicy;
            // Cacheable non-null data is parked in the loader and the task is rescheduled to run
            // again for the source. Everything else, including null data, goes straight to
            // onFetchReady.
            if (data != null && policy.isDataCacheable(request.fetcher.getRequest())) {
                loader.pendingData = data;
                DecodeTask task = loader.callback;
                task.runReason = RunReason.SWITCH_TO_SOURCE_SERVICE;
                // The alternate executor is used when the job asks for it, otherwise the source
                // executor.
                LoadJob job = task.jobCallback;
                (job.useAlternateExecutor ? job.alternateExecutor : job.sourceExecutor).execute(task);
                return;
            }
            DecodeTask task = loader.callback;
            CallHandle fetcher = request.fetcher;
            task.onFetchReady(request.sourceKey, data, fetcher, fetcher.getRequest(), loader.originalKey);
        }
    }

    /**
     * The listener is wrapped in a relay that also holds this holder before it reaches the source
     * in primary.
     */
    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((ImageSource) primary).setOnImageAvailableListener(new ListenerRelay(this, 5, listener), executor);
    }

    /**
     * Builds a new worker on each call from the context in primary's value holder and whatever the
     * provider in secondary returns.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ValueHolder) primary).value;
        Object pool = ((InstanceProvider) secondary).get();
        return new ContextBoundWorker(context, (FrameMarkerCache) pool);
    }

    @Override
    public int getHeight() {
        return ((ImageSource) primary).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((ImageSource) primary).getSurface();
    }

    @Override
    public int getWidth() {
        return ((ImageSource) primary).getWidth();
    }

    @Override
    public int getMaxImages() {
        return ((ImageSource) primary).getMaxImages();
    }

    /**
     * Like acquireLatestImage, the image goes through toFrame.
     */
    @Override
    public ImageProxy acquireNextImage() {
        return toFrame(((ImageSource) primary).acquireNextImage());
    }

    /**
     * Secondary's second slot is a queue of config entries. The reply removes this holder's entry
     * from it, and the error is logged whenever entries remain afterwards.
     */
    @Override
    public void reply(Object o) {
        CompositeCallback callback = (CompositeCallback) secondary;
        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) callback.second;
        ConfigEntry entry = (ConfigEntry) primary;
        queue.remove(entry);
        if (!((ConcurrentLinkedQueue) callback.second).isEmpty()) {
            Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + entry.generation);
        }
    }

    /**
     * Done under the stream's monitor so it does not interleave with other code synchronized on
     * the same stream; afterwards the mark limit equals the current buffer length.
     */
    @Override
    public void onObtainBounds() {
        BufferedImageStream stream = (BufferedImageStream) primary;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    /**
     * secondary holds the channel and primary holds its handler. The message is decoded before the
     * try, so decode failures propagate to the caller. Only a RuntimeException from the handler is
     * caught, logged and sent back as an error envelope carrying its message and stack trace.
     */
    @Override
    public void onMessage(ByteBuffer message, RawReply reply) throws MessageDecodeException, MessageEncodeException {
        PlatformMethodChannel channel = (PlatformMethodChannel) secondary;
        MethodCallCodec codec = channel.codec;
        MethodCall call = codec.decodeMethodCall(message);
        try {
            ((MethodCallHandler) primary).onMethodCall(call, new ReplyResult(channel, reply));
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + channel.name, "Failed to handle method call", e);
            reply.send(codec.encodeErrorEnvelope(e.getMessage(), Log.getStackTraceString(e)));
        }
    }

    /**
     * Rejects a leaf that is expired or not yet valid, that is a CA, or that lacks serverAuth. It
     * then requires the leaf to be signed directly by one of the issuer certificates in secondary;
     * no chain beyond those issuers is built.
     */
    public void checkLeafCertificate(X509Certificate leaf) throws CertificateException {
        leaf.checkValidity();
        // getBasicConstraints returns -1 for a non-CA certificate and the path length, 0 or more,
        // for a CA.
        if (leaf.getBasicConstraints() >= 0) {
            throw new CertificateException("TURN leaf is a CA");
        }
        List<String> keyUsages = leaf.getExtendedKeyUsage();
        // 1.3.6.1.5.5.7.3.1 is the serverAuth extended key usage
        if (keyUsages == null || !keyUsages.contains("1.3.6.1.5.5.7.3.1")) {
            throw new CertificateException("TURN leaf requires serverAuth");
        }
        ArrayList issuers = (ArrayList) secondary;
        int size = issuers.size();
        for (int i = 0; i < size; i++) {
            // An issuer counts only if its subject matches the leaf's issuer name, it is currently
            // valid, and its key verifies the leaf's signature; the first such issuer ends the
            // search.
            X509Certificate issuer = (X509Certificate) issuers.get(i);
            try {
                if (!leaf.getIssuerX500Principal().equals(issuer.getSubjectX500Principal())) {
                    continue;
                }
                issuer.checkValidity();
                leaf.verify(issuer.getPublicKey());
                return;
            } catch (Exception ignore) {
                // this issuer does not validate the leaf; try the next one
            }
        }
        throw new CertificateException("TURN leaf is not signed by a valid purpose issuer");
    }

    /**
     * Clearing the sink means nothing is stored for later events until the next onListen.
     */
    @Override
    public void onCancel(Object o) {
        primary = null;
    }

    /**
     * The sink is kept in primary; a sink of any other type makes the cast throw
     * ClassCastException.
     */
    @Override
    public void onListen(Object o, StreamSink sink) {
        primary = (EventSinkWrapper) sink;
    }

    /**
     * A null image returns null without consuming the pending tag. Otherwise the frame's metadata
     * holds at most one entry, the pending tag's key with its first value, and the frame carries
     * the image's size and timestamp.
     */
    public SettableFrame toFrame(ImageProxy image) {
        if (image == null) {
            return null;
        }
        FrameMetadata tags;
        if (((PendingTag) secondary) == null) {
            tags = FrameMetadata.EMPTY;
        } else {
            PendingTag pendingTag = (PendingTag) secondary;
            Pair pair = new Pair<>(pendingTag.key, pendingTag.values.get(0));
            FrameMetadata emptyTags = FrameMetadata.EMPTY;
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put((String) pair.first, pair.second);
            tags = new FrameMetadata(arrayMap);
        }
        // The pending tag applies to one frame only
        secondary = null;
        return new SettableFrame(
                image,
                new Size(image.getWidth(), image.getHeight()),
                new CaptureImageInfo(new CaptureResultSnapshot(null, tags, image.getImageInfo().getTimestamp()))
        );
    }

    /**
     * Builds the name-to-class map on the first call and keeps it in secondary, so later calls,
     * even after an empty result, never read the metadata again. The named class is then created
     * through its no-arg constructor. An unknown name or any caught reflection failure yields
     * null.
     */
    public CctBackendFactory loadBackend(String name) {
        CctBackendFactory factory = null;
        if (((Map) secondary) == null) {
            Context context = (Context) primary;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ComponentName component = new ComponentName(context, (Class<?>) TransportBackendDiscovery.class);
                    // 128 is PackageManager.GET_META_DATA, needed for metaData to be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(component, 128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                secondary = Collections.emptyMap();
            } else {
                HashMap map = new HashMap();
                for (String key : bundle.keySet()) {
                    Object obj = bundle.get(key);
                    // A key "backend:a.B" with value "one, two" maps both "one" and "two" to
                    // "a.B"; the 8 removed characters are the "backend:" prefix. If two keys list
                    // the same name, the key iterated last wins.
                    if ((obj instanceof String) && key.startsWith("backend:")) {
                        for (String v : ((String) obj).split(",", -1)) {
                            String clean = v.trim();
                            if (!clean.isEmpty()) {
                                map.put(clean, key.substring(8));
                            }
                        }
                    }
                }
                secondary = map;
            }
        }

        String className = (String) ((Map) secondary).get(name);
        if (className == null) return null;
        try {
            // asSubclass throws ClassCastException for a class that is not a CctBackendFactory,
            // and that exception is not among those caught below.
            return (CctBackendFactory) Class.forName(className)
                    .asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return factory;
    }

    /**
     * primary keeps each id once, in first-registration order, and secondary maps the id to its
     * entry list. The live list is returned, so callers add entries to it directly.
     */
    public synchronized List getOrCreateList(String id) {
        if (!((ArrayList) primary).contains(id)) {
            ((ArrayList) primary).add(id);
        }
        List entryList = (List) ((HashMap) secondary).get(id);
        if (entryList == null) {
            entryList = new ArrayList();
            ((HashMap) secondary).put(id, entryList);
        }
        return entryList;
    }

    /**
     * Walks ids in registration order and collects each entry's resourceClass when the entry's
     * dataClass is the same as or a supertype of annotation and inspector is the same as or a
     * supertype of that resourceClass. Each class appears once, at its first match.
     */
    public synchronized ArrayList findImplementations(Class annotation, Class inspector) {
        ArrayList list;
        list = new ArrayList();
        Iterator it = ((ArrayList) primary).iterator();
        while (it.hasNext()) {
            List<RegistryEntry> list2 = (List<RegistryEntry>) ((HashMap) secondary).get((String) it.next());
            // An id whose entry list is absent is skipped.
            if (list2 == null) continue;

            for (RegistryEntry metadata : list2) {
                boolean matches = metadata.dataClass.isAssignableFrom(annotation)
                        && inspector.isAssignableFrom(metadata.resourceClass);

                if (matches && !list.contains(metadata.resourceClass)) {
                    list.add(metadata.resourceClass);
                }
            }
        }
        return list;
    }

    /**
     * Returns the hex digest of key from the cache in primary, or computes it with a digest
     * borrowed from the pool in secondary. The cache is locked only around each get and put, so
     * two threads that miss at once can both compute. The put also runs on hits and stores the
     * found value again.
     */
    public String getOrComputeDigest(DigestKey key) {
        String spKey;
        synchronized ((BoundedCache) primary) {
            spKey = (String) ((BoundedCache) primary).get(key);
        }
        if (spKey == null) {
            // The pooled holder goes back to the pool in the finally block even if hashing fails.
            DigestHolder pool_item = (DigestHolder) ((FrameMarkerCache) secondary).acquire();
            try {
                key.updateDigest(pool_item.digest);
                byte[] digest = pool_item.digest.digest();
                char[] char_buffer = GlideUtil.SHA_256_CHARS;
                // The shared buffer is only safe to use while holding its lock
                synchronized (char_buffer) {
                    for (int pos = 0; pos < digest.length; pos++) {
                        // Each byte becomes two hex chars, high nibble first: 0xA7 is 167, 167 >>>
                        // 4 = 10 and 167 & 15 = 7.
                        int val = digest[pos] & 255;
                        char_buffer[pos * 2] = GlideUtil.HEX_CHAR_ARRAY[val >>> 4];
                        char_buffer[pos * 2 + 1] = GlideUtil.HEX_CHAR_ARRAY[val & 15];
                    }
                    // The string takes the whole buffer, so the buffer length must be twice the
                    // digest length.
                    spKey = new String(char_buffer);
                }
            } finally {
                ((FrameMarkerCache) secondary).release(pool_item);
            }
        }
        synchronized ((BoundedCache) primary) {
            ((BoundedCache) primary).put(key, spKey);
        }
        return spKey;
    }

    /**
     * Clears the pending result before dispatching id to the handler in secondary, so the handler
     * sees it inactive with no result.
     */
    public void reset(String id) {
        PendingResult inst = (PendingResult) primary;
        inst.active = false;
        inst.result = null;
        ((IndexedCallHandler) secondary).dispatch(id);
    }

    /**
     * Returns true only when certData is one X.509 certificate of 1 to 16384 bytes with nothing
     * after it, passes checkLeafCertificate, has an EC or RSA key, and is accepted by the trust
     * manager in primary as a one-element chain. Any exception gives false.
     */
    @Override
    public boolean verify(byte[] certData) {
        try {
            if (certData.length != 0 && certData.length <= 16384) {
                ByteArrayInputStream is = new ByteArrayInputStream(certData);
                java.security.cert.CertificateFactory cf = java.security.cert.CertificateFactory.getInstance("X.509");
                X509Certificate leaf = (X509Certificate) cf.generateCertificate(is);
                // Bytes left in the stream after the first certificate mean extra data, which is
                // refused.
                if (is.available() != 0) return false;
                checkLeafCertificate(leaf);
                String publicAlgo = leaf.getPublicKey().getAlgorithm();
                String authType = "";
                // The auth type comes from the key algorithm: EC maps to "ECDHE_ECDSA" and RSA to
                // "ECDHE_RSA"; any other algorithm ends in false.
                if (publicAlgo.equals("EC")) {
                    authType = "ECDHE_ECDSA";
                } else if (publicAlgo.equals("RSA")) {
                    authType = "ECDHE_RSA";
                }
                if (authType.isEmpty()) return false;
                X509Certificate[] chain = new X509Certificate[]{leaf};
                ((X509TrustManager) primary).checkServerTrusted(chain, authType);
                return true;
            }
        } catch (Exception ignore) {}
        return false;
    }

    /**
     * primary maps ids to events and secondary is a min-queue of the same ids. Ids smaller than
     * the requested one count as expired and are dropped from both. The requested id is then taken
     * from the queue and its event returned, or null if absent. Example: queue {3, 5, 8} and id 5
     * drops 3, polls 5, returns event 5 and leaves 8.
     */
    public MotionEvent popEvent(TrackedMotionEvent param) {
        long time = param.id;
        LongSparseArray registry = (LongSparseArray) primary;
        PriorityQueue ttlQueue = (PriorityQueue) secondary;

        while (!ttlQueue.isEmpty() && (Long) ttlQueue.peek() < time) {
            registry.remove((Long) ttlQueue.poll());
        }

        // Unboxes to a long compare, so equal ids match even as distinct Long objects.
        if (!ttlQueue.isEmpty() && ((Long) ttlQueue.peek()) == time) {
            ttlQueue.poll();
        }

        MotionEvent evt = (MotionEvent) registry.get(time);
        registry.remove(time);
        return evt;
    }

    /**
     * Registers the constructor under its key-class and primitive-class pair. Null is reported and
     * ignored. A duplicate must be equal in both directions or registration fails; an equal
     * duplicate leaves the map unchanged.
     */
    public void registerPrimitiveConstructor(PrimitiveConstructor ctorRef) throws GeneralSecurityException {
        HashMap holders = (HashMap) primary;
        if (ctorRef == null) {
            Failures.reportNull("primitive constructor must be non-null");
            return;
        }
        ConstructorIndex wrapper = new ConstructorIndex(ctorRef.keyClass, ctorRef.primitiveClass);
        if (holders.containsKey(wrapper)) {
            PrimitiveConstructor current = (PrimitiveConstructor) holders.get(wrapper);
            if (!current.equals(ctorRef) || !ctorRef.equals(current)) {
                SecurityChecks.failFor(wrapper, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
            }
        } else {
            holders.put(wrapper, ctorRef);
        }
    }

    public void registerPrimitiveWrapper(PrimitiveSelector wrapObj) throws GeneralSecurityException {
        HashMap wrappers = (HashMap) secondary;
        Class idKey = null;
        // primitiveType 0, 1 and 2 select Aead, DeterministicAeadPrimitive and
        // StreamingAeadPrimitive; every other value falls back to MacPrimitive.
        switch (wrapObj.primitiveType) {
            case 0: idKey = Aead.class; break;
            case 1: idKey = DeterministicAeadPrimitive.class; break;
            case 2: idKey = StreamingAeadPrimitive.class; break;
            default: idKey = MacPrimitive.class; break;
        }
        // As for constructors, an existing wrapper must be equal both ways or registration fails.
        if (wrappers.containsKey(idKey)) {
            PrimitiveSelector stored = (PrimitiveSelector) wrappers.get(idKey);
            if (!stored.equals(wrapObj) || !wrapObj.equals(stored)) {
                SecurityChecks.failFor(idKey, "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type");
            }
        } else {
            wrappers.put(idKey, wrapObj);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the unchecked cast lets any
        // throwable escape undeclared. Callers write throw sneakyThrow(t) only so the compiler
        // sees the method end.
        throw (T) thrown;
    }
}
