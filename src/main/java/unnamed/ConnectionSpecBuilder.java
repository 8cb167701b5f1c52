/*
 * Serves two unrelated uses that share the same four fields. One use is a TLS connection spec:
 * enabled marks TLS on, extra and value receive String arrays of cipher suite and TLS version
 * names, and build passes all four to ConnectionSpec. The other use is a single ShareBatch slot:
 * extra holds the batch and value holds a LinkedHashMap of weights keyed by item id, which the int
 * constructor creates for mode 1. In that use, add stores a batch with enabled false, and get,
 * find, weight and replace see it only after matches is called with its id. An instance should
 * stick to one use, because the field types differ between them and the casts fail otherwise.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConnectionSpecBuilder {

    public boolean enabled;
    public boolean locked;
    public Object extra;
    public Serializable value;

    public ConnectionSpecBuilder() {
    }

    /**
     * Mode 1 prepares the weight map for batch use and leaves enabled false; every other mode
     * turns TLS on and leaves value null.
     */
    public ConnectionSpecBuilder(int mode) {
        switch (mode) {
            case 1:
                this.value = new LinkedHashMap();
                return;
            default:
                this.enabled = true;
                return;
        }
    }

    /**
     * Only the check and the flag update run under the lock. A successful match sets enabled,
     * which is what makes get return the stored batch.
     */
    public final boolean matches(String name) {
        synchronized (this) {
            ShareBatch current = (ShareBatch)this.extra;
            if (StringFunctions.equal(current != null ? current.id : null, name)) {
                this.enabled = true;
                return true;
            }
        }
        return false;
    }

    public final ConnectionSpec build() {
        // Both casts require extra and value to be String arrays or null, so this works only on a
        // builder used for TLS settings.
        return new ConnectionSpec(this.enabled, this.locked, (String[])this.extra, (String[])this.value);
    }

    /**
     * The names are copied into extra only when TLS is on and at least one suite is given; on the
     * other paths the message goes to Serializer.reportError and extra is not assigned.
     */
    public final void setCipherSuites(CipherSuite... cipherSuites) {
        if (this.enabled) {
            List strings = new ArrayList(cipherSuites.length);
            for (CipherSuite cipherSuite:cipherSuites) {
                strings.add(cipherSuite.name);
            }
            String[] stringArray = (String[])strings.toArray(new String[0]);
            String[] cipherSuitesCopy = Arrays.copyOf(stringArray, stringArray.length);
            if (!this.enabled) {
                Serializer.reportError("no cipher suites for cleartext connections");
            } else if (cipherSuitesCopy.length != 0) {
                this.extra = Arrays.copyOf(cipherSuitesCopy, cipherSuitesCopy.length);
            } else {
                Serializer.reportError("At least one cipher suite is required");
            }
        } else {
            Serializer.reportError("no cipher suites for cleartext connections");
        }
    }

    /**
     * Runs only when the stored batch's id matches the given name. It then empties the slot, hides
     * it again and clears every weight, which needs value to be the LinkedHashMap from mode 1.
     */
    public final synchronized void remove(String name) {
        ShareBatch current = (ShareBatch)this.extra;
        if (!StringFunctions.equal(current != null ? current.id : null, name)) {
            return;
        }
        this.extra = null;
        this.enabled = false;
        ((LinkedHashMap)this.value).clear();
    }

    /**
     * Returns false without checking anything when the builder is locked or a batch is already
     * stored. Otherwise every rule below must hold, or IllegalArgumentException is thrown: at most
     * 9 entries, non-blank text or at least one entry, distinct entry ids and distinct entry uris.
     * For example, entries with ids a, b, a collapse to a set of 2, which is not 3, so the batch
     * is refused.
     */
    public final boolean add(ShareBatch keyValue) {
        synchronized (this) {
            int newValueSize;
            // Only one batch can be held at a time; remove must run before another can be added.
            if (this.locked || (ShareBatch)this.extra != null) return false;
            ArgPattern lookupKey = ArgumentChecks.MIME_TYPE_PATTERN;
            ArgumentChecks.asUuidString(keyValue.id);
            ArgumentChecks.requireBoundedString(262144, 262144, keyValue.text);
            ArgumentChecks.requireBoundedString(128, 512, keyValue.title);
            if (keyValue.entries.size() <= 9) {
                if (!StringFunctions.isBlank(keyValue.text) || !keyValue.entries.isEmpty()) {
                    List keyParts = keyValue.entries;
                    List arrayList = new ArrayList(CollectionUtils.capacityOf(keyParts));
                    Iterator iterator = keyParts.iterator();
                    while (iterator.hasNext()) {
                        ShareEntry keyPart = (ShareEntry)iterator.next();
                        arrayList.add(keyPart.id);
                    }
                    if (CollectionUtils.toSet(arrayList).size() == keyValue.entries.size()) {
                        // newValueSize serves only as a 1/0 flag for the uniqueness test just
                        // made.
                        newValueSize = 1;
                    } else {
                        newValueSize = 0;
                    }
                    if (newValueSize != 0) {
                        List keyParts1 = keyValue.entries;
                        List arrayList1 = new ArrayList(CollectionUtils.capacityOf(keyParts1));
                        Iterator iterator1 = keyParts1.iterator();
                        while (iterator1.hasNext()) {
                            ShareEntry keyPart = (ShareEntry)iterator1.next();
                            arrayList1.add(keyPart.uri);
                        }
                        if (CollectionUtils.toSet(arrayList1).size() == keyValue.entries.size()) {
                            newValueSize = 1;
                        } else {
                            newValueSize = 0;
                        }
                        if (newValueSize != 0) {
                            List keyParts2 = keyValue.entries;
                            for (Object part:keyParts2) {
                                ShareEntry keyPart = (ShareEntry)part;
                                ArgPattern partLookupKey = ArgumentChecks.MIME_TYPE_PATTERN;
                                ArgumentChecks.asUuidString(keyPart.id);
                            }
                            this.extra = ShareBatch.copy(keyValue, CollectionUtils.toList(keyValue.entries), 55);
                            // The batch is stored hidden; get returns null until matches is called
                            // with this id.
                            this.enabled = false;
                            return true;
                        }
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
                throw new IllegalArgumentException("Failed requirement.");
            }
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public final synchronized ShareBatch get() {
        ShareBatch current = (ShareBatch) this.extra;
        // A stored batch counts as present only while enabled is set, so both a missing and a
        // hidden batch give null.
        return (current != null && this.enabled) ? current : null;
    }

    public final synchronized ShareBatch find(String str) {
        // Dereferencing str makes a null id fail at once with NullPointerException.
        str.getClass();
        ShareBatch current = this.get();
        if (current != null && current.id.equals(str)) {
            return current;
        }
        return null;
    }

    /**
     * Requires the batch with batchId to be visible and to contain an entry with itemId, else
     * IllegalArgumentException. The result is 2147483648 (2^31) minus the sum of every stored
     * weight except the one for itemId. With weights {a: 100, b: 50}, asking for a returns
     * 2147483648 - 50 = 2147483598.
     */
    public final synchronized long weight(String batchId, String itemId) {
        itemId.getClass();
        ShareBatch pubKeyValueUnsafe = this.find(batchId);
        if (pubKeyValueUnsafe != null) {
            List list = pubKeyValueUnsafe.entries;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((ShareEntry) it.next()).id.equals(itemId)) {
                        LinkedHashMap keyWeight = (LinkedHashMap) this.value;
                        LinkedHashMap map = new LinkedHashMap();
                        Iterator it2 = keyWeight.entrySet().iterator();
                        while (it2.hasNext()) {
                            Map.Entry entry = (Map.Entry) it2.next();
                            // The item's own weight is left out, so the result is the room it may
                            // take without counting what it already holds.
                            if (!StringFunctions.equal((String) entry.getKey(), itemId)) {
                                map.put(entry.getKey(), entry.getValue());
                            }
                        }
                        Iterator it3 = map.values().iterator();
                        long keySum = 0;
                        while (it3.hasNext()) {
                            keySum += ((Weight) it3.next()).amount;
                        }
                        return 2147483648L - keySum;
                    }
                }
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Returns null when no visible batch has this id. The new entries must carry the same (id,
     * uri) pairs in the same order as the stored ones, because the two lists are compared element
     * by element with List.equals; only the other fields may change.
     */
    public final ShareBatch replace(String str, ArrayList arrayList) {
        synchronized (this) {
            ShareBatch pubKeyValueUnsafe = this.find(str);
            if (pubKeyValueUnsafe != null) {
                ArrayList oldKeys = new ArrayList(CollectionUtils.capacityOf(pubKeyValueUnsafe.entries));
                Iterator it = pubKeyValueUnsafe.entries.iterator();
                while (it.hasNext()) {
                    ShareEntry keyPart = (ShareEntry) it.next();
                    oldKeys.add(new KeyValue(keyPart.id, keyPart.uri));
                }
                ArrayList newKeys = new ArrayList(CollectionUtils.capacityOf(arrayList));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ShareEntry keyPart2 = (ShareEntry) it2.next();
                    newKeys.add(new KeyValue(keyPart2.id, keyPart2.uri));
                }
                if (!oldKeys.equals(newKeys)) throw new IllegalArgumentException("Failed requirement.");
                long j = 0;
                Iterator it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    ShareEntry keyPart3 = (ShareEntry) it3.next();
                    ArgPattern partLookupKey = ArgumentChecks.MIME_TYPE_PATTERN;
                    ArgumentChecks.requireSafeFileName(keyPart3.displayName);
                    String mimeType = keyPart3.mimeType;
                    // The MIME type must already be in the normalized form; a value that
                    // normalization would change is refused rather than rewritten.
                    if (!mimeType.equals(ArgumentChecks.normalizeMimeType(mimeType))) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Number l = keyPart3.size;
                    // Entries without a size add nothing to the total.
                    if (l == null) continue;
                    long longValue = l.longValue();
                    // Each size must be in 0..2^31, and the running total may not pass 2^31: sizes
                    // 2^30, 2^30 and 1 reach 2^31 + 1, so the third entry throws.
                    if (0 <= longValue && longValue < 2147483649L) {
                        j += longValue;
                        if (j > 2147483648L) throw new IllegalArgumentException("Failed requirement.");
                        continue;
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
                ShareBatch n = ShareBatch.copy(pubKeyValueUnsafe, CollectionUtils.toList(arrayList), 23);
                // The stored batch is replaced only after every entry has passed, so a failure
                // leaves the old batch in place.
                this.extra = n;
                return n;
            }
            return null;
        }
    }

    /**
     * Works like setCipherSuites but fills value, which in batch use would replace the weight map
     * with a String array.
     */
    public final void setTlsVersions(TlsVersion... versions) {
        if (this.enabled) {
            List list = new ArrayList(versions.length);
            TlsVersion[] versionArray = versions;
            int length = versionArray.length;
            int i = 0;
            while (i < length) {
                TlsVersion tlsVersion = versionArray[i];
                i++;
                list.add(tlsVersion.getName());
            }
            String[] strings = (String[])list.toArray(new String[0]);
            String[] versionsCopy = Arrays.copyOf(strings, strings.length);
            if (!this.enabled) {
                Serializer.reportError("no TLS versions for cleartext connections");
            } else if (versionsCopy.length != 0) {
                this.value = Arrays.copyOf(versionsCopy, versionsCopy.length);
            } else {
                Serializer.reportError("At least one TLS version is required");
            }
        } else {
            Serializer.reportError("no TLS versions for cleartext connections");
        }
    }
}
