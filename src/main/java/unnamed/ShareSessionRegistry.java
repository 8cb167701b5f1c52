package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The one incoming share that is pending: ShareReceiverActivity adds it, MainActivity claims it
 * when its intent arrives (only then does get() hand it out), and the share channel reads its
 * metadata into it, copies its items and finishes it. At most 9 items with distinct ids and URIs,
 * and at most 2^31 bytes over all items.
 */
public final class ShareSessionRegistry {

    public boolean enabled;
    public boolean locked;
    /** The pending batch; null when no share is pending. */
    public ShareBatch pending;
    /** Bytes copied so far per item id of the pending batch. */
    public final LinkedHashMap value = new LinkedHashMap();

    /** Claims the pending batch when it has this id, so getPendingBatch hands it out. */
    public final boolean matches(String name) {
        synchronized (this) {
            ShareBatch current = this.pending;
            if (StringUtils.equal(current != null ? current.id : null, name)) {
                this.enabled = true;
                return true;
            }
        }
        return false;
    }

    public final synchronized void remove(String name) {
        ShareBatch current = this.pending;
        if (!StringUtils.equal(current != null ? current.id : null, name)) {
            return;
        }
        this.pending = null;
        this.enabled = false;
        this.value.clear();
    }

    /** Takes a new batch; false while another one is pending. A batch that breaks a rule throws. */
    public final boolean add(ShareBatch keyValue) {
        synchronized (this) {
            int newValueSize;
            if (this.locked || this.pending != null) return false;
            ArgumentChecks.asUuidString(keyValue.id);
            ArgumentChecks.requireBoundedString(262144, 262144, keyValue.text);
            ArgumentChecks.requireBoundedString(128, 512, keyValue.title);
            if (keyValue.entries.size() <= 9) {
                // A share needs some text or at least one item.
                if (!StringFunctions.isBlank(keyValue.text) || !keyValue.entries.isEmpty()) {
                    List keyParts = keyValue.entries;
                    List arrayList = new ArrayList(CollectionUtils.capacityOf(keyParts));
                    Iterator iterator = keyParts.iterator();
                    while (iterator.hasNext()) {
                        ShareEntry keyPart = (ShareEntry)iterator.next();
                        arrayList.add(keyPart.id);
                    }
                    if (CollectionUtils.toSet(arrayList).size() == keyValue.entries.size()) {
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
                                ArgumentChecks.asUuidString(keyPart.id);
                            }
                            this.pending = keyValue.withEntries(CollectionUtils.toList(keyValue.entries), keyValue.ready);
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

    /** The pending batch once claimed, else null. */
    public final synchronized ShareBatch get() {
        ShareBatch current = this.pending;
        return (current != null && this.enabled) ? current : null;
    }

    public final synchronized ShareBatch find(String str) {
        str.getClass();
        ShareBatch current = this.get();
        if (current != null && current.id.equals(str)) {
            return current;
        }
        return null;
    }

    /** How many bytes the item may still take: 2^31 less what the batch's other items took. */
    public final synchronized long weight(String str, String str2) {
        str2.getClass();
        ShareBatch pubKeyValueUnsafe = this.find(str);
        if (pubKeyValueUnsafe != null) {
            List list = pubKeyValueUnsafe.entries;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((ShareEntry) it.next()).id.equals(str2)) {
                        LinkedHashMap keyWeight = this.value;
                        LinkedHashMap map = new LinkedHashMap();
                        Iterator it2 = keyWeight.entrySet().iterator();
                        while (it2.hasNext()) {
                            Map.Entry entry = (Map.Entry) it2.next();
                            if (!StringUtils.equal((String) entry.getKey(), str2)) {
                                map.put(entry.getKey(), entry.getValue());
                            }
                        }
                        Iterator it3 = map.values().iterator();
                        long keySum = 0;
                        while (it3.hasNext()) {
                            keySum += ((Long) it3.next()).longValue();
                        }
                        return 2147483648L - keySum;
                    }
                }
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    /** Records the bytes an item's copy took, which weight subtracts for the other items. */
    public final synchronized void recordCopied(String batchId, String itemId, long bytes) {
        if (find(batchId) != null) {
            this.value.put(itemId, bytes);
        }
    }

    /**
     * Puts the read metadata into the pending batch and marks it ready. The entries must be the
     * batch's own, in order; names, types and sizes are checked. Null when the batch is gone.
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
                    ArgumentChecks.requireSafeFileName(keyPart3.displayName);
                    String str2 = keyPart3.mimeType;
                    if (!str2.equals(ArgumentChecks.normalizeMimeType(str2))) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Number l = keyPart3.size;
                    if (l == null) continue;
                    long longValue = l.longValue();
                    if (0 <= longValue && longValue < 2147483649L) {
                        j += longValue;
                        if (j > 2147483648L) throw new IllegalArgumentException("Failed requirement.");
                        continue;
                    }
                    throw new IllegalArgumentException("Failed requirement.");
                }
                ShareBatch n = pubKeyValueUnsafe.withEntries(CollectionUtils.toList(arrayList), true);
                this.pending = n;
                return n;
            }
            return null;
        }
    }
}
