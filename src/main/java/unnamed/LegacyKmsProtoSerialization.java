/*
 * Bundles several serialization, primitive and service factories into one class, choosing the
 * behaviour per instance through kind. Each interface method switches on kind on its own, and any
 * kind not named in that switch falls to its default branch: the KMS envelope AEAD code in the
 * parsers and serializeParameters, and the KeyHolder code in getPrimitive and serializeKey. The
 * parsers check the type URL before parsing, wrap protobuf parse failures in
 * GeneralSecurityException and turn prefix types into variants through OutputPrefixes or
 * KmsEnvelopeKeys. The static methods at the end build an exception message and throw it;
 * throwGeneralSecurity uses sneakyThrow so it can throw a checked exception from a method that
 * does not declare one.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.NoSuchElementException;

public final class LegacyKmsProtoSerialization implements ParametersToProto, ProtoToParameters, ProtoToKey, PrimitiveFactory, ContextServiceFactory, KeyToProto, ObjectFunction {
    // Selects which of the merged functions this instance implements.
    public final int kind;

    public LegacyKmsProtoSerialization(int kind) {
        this.kind = kind;
    }

    @Override
    public final KeyWrapper parseKey(Serialization serialization) throws GeneralSecurityException {
        KeyWrapper keyWrapper = null;
        // Kind 17 parses a KMS AEAD key and every other kind parses a KMS envelope AEAD key.
        switch (this.kind) {
            case 17:
                Options options = (Options) serialization;
                if (options.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    try {
                        KmsAeadKey key = KmsAeadKey.parseFrom(options.value, ShadedExtensionRegistryLite.getEmptyRegistry());
                        // The version check sits inside the try, but its GeneralSecurityException
                        // is not caught by the protobuf catch below and reaches the caller
                        // unchanged.
                        if (key.getVersion() == 0) {
                            // The key URI comes from the nested params, the variant from the
                            // Options prefix type, and the idRequirement is carried over.
                            keyWrapper = KmsAeadKeyWrapper.create(new KmsAeadParameters(key.getParams().getKeyUri(), OutputPrefixes.toVariant(options.outputPrefixType)), options.idRequirement);
                        } else {
                            throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + key);
                        }
                    } catch (ShadedInvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
                    }
                } else {
                    // On this path keyWrapper is never assigned, so null is returned unless
                    // reportError throws.
                    Serializer.reportError("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
                }
                return keyWrapper;
            default:
                Options options2 = (Options) serialization;
                if (options2.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    try {
                        KmsEnvelopeKey envelopeKey = KmsEnvelopeKey.parseFrom(options2.value, ShadedExtensionRegistryLite.getEmptyRegistry());
                        if (envelopeKey.getVersion() == 0) {
                            // KmsEnvelopeKeys.fromFormat receives both the stored params and the
                            // raw prefix type and builds the parameters in one step.
                            keyWrapper = KmsEnvelopeKeyWrapper.create(KmsEnvelopeKeys.fromFormat(envelopeKey.getParams(), options2.outputPrefixType), options2.idRequirement);
                        } else {
                            throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + envelopeKey);
                        }
                    } catch (ShadedInvalidProtocolBufferException e2) {
                        throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e2);
                    }
                } else {
                    Serializer.reportError("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
                }
                return keyWrapper;
        }
    }

    @Override
    public final MultiHandler serializeParameters(CryptoParameters outputPrefixKey) throws GeneralSecurityException {
        // Kind 14 writes a KMS AEAD template; every other kind writes a KMS envelope AEAD
        // template.
        switch (this.kind) {
            case 14:
                KmsAeadParameters kmsAeadParameters = (KmsAeadParameters) outputPrefixKey;
                KeyProtoBuilder newBuilder = KeyProto.newBuilder();
                newBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
                ProtoBuilder formatBuilder = KmsAeadKeyFormat.createBuilder();
                String str = kmsAeadParameters.keyUri;
                formatBuilder.ensureMutable();
                KmsAeadKeyFormat.assignKeyUri((KmsAeadKeyFormat) formatBuilder.instance, str);
                // As with the key, the template's value is the serialized format bytes, which
                // carry only the key URI.
                newBuilder.setValue(((KmsAeadKeyFormat) formatBuilder.build()).toBytes());
                newBuilder.setOutputPrefixType(OutputPrefixes.toOutputPrefixType(kmsAeadParameters.variant));
                return MultiHandler.of((KeyProto) newBuilder.build());
            default:
                KmsEnvelopeHolder kmsEnvelopeHolder = (KmsEnvelopeHolder) outputPrefixKey;
                KeyProtoBuilder newBuilder2 = KeyProto.newBuilder();
                newBuilder2.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                newBuilder2.setValue(KmsEnvelopeKeys.toFormat(kmsEnvelopeHolder).toBytes());
                // The envelope prefix type is converted by KmsEnvelopeKeys, not OutputPrefixes,
                // unlike the kind 14 branch.
                newBuilder2.setOutputPrefixType(KmsEnvelopeKeys.toOutputPrefixType(kmsEnvelopeHolder.variant));
                return MultiHandler.of((KeyProto) newBuilder2.build());
        }
    }

    @Override
    public final CryptoParameters parseParameters(MultiHandler serialization) throws GeneralSecurityException {
        CryptoParameters parameters = null;
        // Kind 15 reads KMS AEAD parameters; every other kind reads KMS envelope AEAD parameters.
        switch (this.kind) {
            case 15:
                KeyProto keyProto = (KeyProto) serialization.holder;
                if (!keyProto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    // The type URL and the message are handed to Failures.reportError, and null is
                    // returned if that call comes back.
                    Failures.reportError(keyProto.getTypeUrl(), "Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ");
                    return parameters;
                }
                try {
                    parameters = new KmsAeadParameters(KmsAeadKeyFormat.parseFrom(keyProto.getValue(), ShadedExtensionRegistryLite.getEmptyRegistry()).getKeyUri(), OutputPrefixes.toVariant(keyProto.getOutputPrefixType()));
                    return parameters;
                } catch (ShadedInvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
                }
            default:
                KeyProto keyProto2 = (KeyProto) serialization.holder;
                if (!keyProto2.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    Failures.reportError(keyProto2.getTypeUrl(), "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ");
                    return parameters;
                }
                try {
                    parameters = KmsEnvelopeKeys.fromFormat(EnvelopeFormat.parseFrom(keyProto2.getValue(), ShadedExtensionRegistryLite.getEmptyRegistry()), keyProto2.getOutputPrefixType());
                    return parameters;
                } catch (ShadedInvalidProtocolBufferException e2) {
                    throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e2);
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        DefaultValue value = DefaultValues.EMPTY;
        return null;
    }

    @Override
    public final ContextService create(Context context, ServiceConfig config) throws Exception {
        // Kind 5 gives the alternate service; kind 4 and every other kind give the default one.
        switch (this.kind) {
            case 4:
                return new DefaultContextService(context, config);
            case 5:
                return new AlternateContextService(context, config);
            default:
                return new DefaultContextService(context, config);
        }
    }

    @Override
    public final Object getPrimitive(KeyWrapper key) throws GeneralSecurityException {
        // Kind 11 builds a KMS AEAD, kind 12 a KMS envelope AEAD, and any other kind a primitive
        // from a generic KeyHolder.
        switch (this.kind) {
            case 11:
                KmsAeadKeyWrapper kmsAeadKeyWrapper = (KmsAeadKeyWrapper) key;
                // The key URI is checked before KeyManagers.get looks up the remote AEAD for it.
                KmsAeadKeyFormatChecks.check(kmsAeadKeyWrapper.parameters.keyUri);
                // The remote AEAD is wrapped so that the key's output prefix bytes go with its
                // ciphertexts.
                return new PrefixedAead(KeyManagers.get(kmsAeadKeyWrapper.parameters.keyUri), kmsAeadKeyWrapper.outputPrefix.getBytes());
            case 12:
                KmsEnvelopeKeyWrapper kmsEnvelopeKeyWrapper = (KmsEnvelopeKeyWrapper) key;
                KmsEnvelopeHolder kmsEnvelopeHolder = kmsEnvelopeKeyWrapper.parameters;
                String str = kmsEnvelopeHolder.kekUri;
                LegacyProtoParameters parameters = kmsEnvelopeHolder.dekParameters;
                KmsAeadKeyFormatChecks.check(str);
                // The key-encryption AEAD is remote, while the data-encryption key is described by
                // the template built below.
                KmsAead kekAead = KeyManagers.get(str);
                byte[] envelopeBytes = EnvelopeWrapper.constantBytes;
                KeyProto keyProto;
                try {
                    // Keeps the catch below legal; the parse throws this exception without declaring it.
                    if (false) {
                        throw (ShadedInvalidProtocolBufferException) null;
                    }
                    // The DEK parameters are serialized to template bytes and read back as a
                    // KeyProto, the form EnvelopeWrapper takes.
                    keyProto = KeyProto.parseFrom(TemplateParametersSerializer.serialize(parameters), ShadedExtensionRegistryLite.getEmptyRegistry());
                } catch (ShadedInvalidProtocolBufferException e) {
                    throw new GeneralSecurityException(e);
                }
                EnvelopeWrapper envelopeWrapper = new EnvelopeWrapper(keyProto, kekAead);
                return new PrefixedAead(envelopeWrapper, kmsEnvelopeKeyWrapper.outputPrefix.getBytes());
            default:
                KeyHolder keyHolder = (KeyHolder) key;
                Options options = keyHolder.options;
                KeyHolder.validate(options);
                Integer num = options.idRequirement;
                // The registry manager for the key's type URL turns the stored key bytes into the
                // untyped primitive.
                UntypedPrimitive primitive = (UntypedPrimitive) Registries.instance
                        .getManager(UntypedPrimitive.class, options.typeUrl)
                        .getPrimitive(options.value);
                OutputPrefixType type = options.outputPrefixType;
                byte[] prefix;
                switch (type) {
                    // LEGACY and CRUNCHY share the same prefix, while TINK uses its own; both are
                    // built from the key's idRequirement.
                    case LEGACY:
                    case CRUNCHY:
                        prefix = Raw.legacyPrefix(num).getBytes();
                        break;
                    case TINK:
                        prefix = Raw.tinkPrefix(num).getBytes();
                        break;
                    case RAW:
                        prefix = Raw.EMPTY_PREFIX.getBytes();
                        break;
                    default:
                        // throwGeneralSecurity always throws, so the return below never runs; it
                        // is there only because the helper is declared void.
                        throwGeneralSecurity("unknown output prefix type");
                        return null;
                }
                return new KeyHolderPrimitive(primitive, prefix);
        }
    }

    @Override
    public final Options serializeKey(KeyWrapper key) throws GeneralSecurityException {
        // Kind 16 writes a KMS AEAD key, kind 20 a KMS envelope AEAD key, and any other kind
        // returns the KeyHolder's own Options.
        switch (this.kind) {
            case 16:
                KmsAeadKeyWrapper kmsAeadKeyWrapper = (KmsAeadKeyWrapper) key;
                ProtoBuilder keyBuilder = KmsAeadKey.createBuilder();
                ProtoBuilder formatBuilder = KmsAeadKeyFormat.createBuilder();
                String keyUri = kmsAeadKeyWrapper.parameters.keyUri;
                formatBuilder.ensureMutable();
                KmsAeadKeyFormat.assignKeyUri((KmsAeadKeyFormat) formatBuilder.instance, keyUri);
                KmsAeadKeyFormat format = (KmsAeadKeyFormat) formatBuilder.build();
                keyBuilder.ensureMutable();
                // The key proto nests the whole format as its params rather than storing the URI
                // directly.
                KmsAeadKey.assignParams((KmsAeadKey) keyBuilder.instance, format);
                // KMS keys hold no secret bytes locally, so the material type is REMOTE.
                return Options.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", ((KmsAeadKey) keyBuilder.build()).toBytes(), KeyMaterialType.REMOTE, OutputPrefixes.toOutputPrefixType(kmsAeadKeyWrapper.parameters.variant), kmsAeadKeyWrapper.idRequirement);
            case 20:
                KmsEnvelopeKeyWrapper kmsEnvelopeKeyWrapper = (KmsEnvelopeKeyWrapper) key;
                ProtoBuilder envelopeKeyBuilder = KmsEnvelopeKey.createBuilder();
                EnvelopeFormat envelopeFormat = KmsEnvelopeKeys.toFormat(kmsEnvelopeKeyWrapper.parameters);
                envelopeKeyBuilder.ensureMutable();
                KmsEnvelopeKey.assignParams((KmsEnvelopeKey) envelopeKeyBuilder.instance, envelopeFormat);
                return Options.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", ((KmsEnvelopeKey) envelopeKeyBuilder.build()).toBytes(), KeyMaterialType.REMOTE, KmsEnvelopeKeys.toOutputPrefixType(kmsEnvelopeKeyWrapper.parameters.variant), kmsEnvelopeKeyWrapper.idRequirement);
            default:
                Options options = ((KeyHolder) key).options;
                KeyHolder.validate(options);
                // The stored Options are validated and returned as they are; no new serialization
                // is built.
                return options;
        }
    }

    public static void throwMapException() {
        throw new MapException(0);
    }

    public static void throwNullSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    /**
     * The index is appended to the caller's builder, so that builder is changed even though the
     * method never returns.
     */
    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwIllegalArgument(Object obj, Object obj2) {
        // The empty-string prefix forces string concatenation, so null arguments show as "null".
        throw new IllegalArgumentException("" + obj + obj2);
    }

    public static void throwIllegalState(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    /**
     * GeneralSecurityException is checked, but this method does not declare it; catching it and
     * passing it through sneakyThrow lets it leave unchanged.
     */
    public static void throwGeneralSecurity(String str) {
        try {
            throw new GeneralSecurityException(str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentWithChar(String str, Object obj, int i) {
        // The int is appended as a character, not as digits: 65 adds "A".
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append((char) i).toString());
    }

    public static void throwIllegalArgumentWithParts(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalStateWithParts(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwGeneralSecurityWithType(Object obj, String str) throws GeneralSecurityException {
        // The message text comes before the value, the reverse of the parameter order.
        throw new GeneralSecurityException(str + obj);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalStateWithType(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void fail(Object value, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message + value);
    }

    public static void reportUnexpected(Object token, String message) {
        throw new IllegalStateException(message + token);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. Callers
        // infer T as an unchecked type, so the compiler asks for no throws clause.
        throw (T) thrown;
    }
}
