/*
 * Orders codec entries by the class of codec each one wraps, for use when sorting.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.Comparator;

public final class CodecPriorityComparator implements Comparator {
  public final CodecHost host;

  public CodecPriorityComparator(CodecHost host) {
    this.host = host;
  }

  @Override
  public final int compare(Object object, Object object2) {
    CodecEntry entry = (CodecEntry) object;
    CodecEntry entry2 = (CodecEntry) object2;
    // Rank 2 for MediaCodec, 0 for SoftwareCodec or FallbackCodec, 1 for any other class.
    int exact1 = entry.info.codecClass == MediaCodec.class ? 2 : entry.info.codecClass == SoftwareCodec.class || entry.info.codecClass == FallbackCodec.class ? 0 : 1;
    int exact2 = entry2.info.codecClass == MediaCodec.class ? 2 : entry2.info.codecClass == SoftwareCodec.class || entry2.info.codecClass == FallbackCodec.class ? 0 : 1;
    // The result is ascending: a MediaCodec entry against an entry of another class gives 2 - 1 =
    // 1 and sorts after it, so software and fallback entries come first.
    return exact1 - exact2;
  }
}
