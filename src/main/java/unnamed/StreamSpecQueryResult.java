/*
 * Value holder for a stream spec query, with two spec maps and a maximum frame rate. equals and
 * hashCode both cover all three fields, so equal results hash alike.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StreamSpecQueryResult {
    public final LinkedHashMap useCaseSpecs;
    public final LinkedHashMap attachedSpecs;
    public final int maxFrameRate;

    public StreamSpecQueryResult(
            LinkedHashMap useCaseStreamSpecs,
            LinkedHashMap attachedSurfaceStreamSpecs,
            int maxSupportedFrameRate) {

        this.useCaseSpecs = useCaseStreamSpecs;
        this.attachedSpecs = attachedSurfaceStreamSpecs;
        this.maxFrameRate = maxSupportedFrameRate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamSpecQueryResult)) {
            return false;
        }
        StreamSpecQueryResult other = (StreamSpecQueryResult) o;

        return this.useCaseSpecs.equals(other.useCaseSpecs)
                && this.attachedSpecs.equals(other.attachedSpecs)
                && this.maxFrameRate == other.maxFrameRate;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31: map hashes 1 and 2 with rate 3 give
        // 31*(31*1+2)+3 = 1026.
        int result = useCaseSpecs.hashCode();
        result = 31 * result + attachedSpecs.hashCode();
        result = 31 * result + Integer.hashCode(maxFrameRate);
        return result;
    }

    @Override
    public String toString() {
        // The printed labels are the longer constructor parameter names, not the field names.
        return "SurfaceStreamSpecQueryResult(useCaseStreamSpecs="
                + useCaseSpecs
                + ", attachedSurfaceStreamSpecs="
                + attachedSpecs
                + ", maxSupportedFrameRate="
                + maxFrameRate
                + ')';
    }
}
