/*
 * Holds one audio profile's codec, media type, bitrate, sample rate, channel count and profile in
 * public final fields, and rejects a null media type when constructed. Equality compares all six
 * fields, and the hash mixes the same six fields, so equal values hash alike.
 */
package unnamed;

/**
 * Immutable value describing an audio profile.
 */
public final class AudioProfileProxy {

    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int sampleRate;
    public final int channels;
    public final int profile;

    public AudioProfileProxy(String mediaType, int codec, int bitrate,
            int sampleRate, int channels, int profile) {
        this.codec = codec;
        if (mediaType != null)
            this.mediaType = mediaType;
        else {
            // A null media type is reported first; then `throw null` raises a
            // NullPointerException, so no instance is created.
            Failures.reportNull("Null mediaType");
            throw null;
        }
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof AudioProfileProxy))
            return false;
        AudioProfileProxy other = (AudioProfileProxy) o;
        // The mediaType field cannot be null here because the constructor rejects null, so it is
        // dereferenced directly.
        return codec == other.codec
                && mediaType.equals(other.mediaType)
                && bitrate == other.bitrate
                && sampleRate == other.sampleRate
                && channels == other.channels
                && profile == other.profile;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is folded in by multiplying the running value by the same constant and
        // XOR-ing the field in, with int overflow wrapping silently.
        h *= 0xF4243;
        h ^= codec;
        h *= 0xF4243;
        h ^= mediaType.hashCode();
        h *= 0xF4243;
        h ^= bitrate;
        h *= 0xF4243;
        h ^= sampleRate;
        h *= 0xF4243;
        h ^= channels;
        h *= 0xF4243;
        h ^= profile;
        return h;
    }

    @Override
    public String toString() {
        return CommonUtils.appendIntAndString(new StringBuilder("AudioProfileProxy{codec=").append(codec)
                .append(", mediaType=").append(mediaType)
                .append(", bitrate=").append(bitrate)
                .append(", sampleRate=").append(sampleRate)
                .append(", channels=").append(channels)
                .append(", profile="), profile, "}");
    }
}
