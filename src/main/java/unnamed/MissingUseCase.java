/*
 * Value object pairing a required use-case string with the Feature that needs it, with equality,
 * hashing and text built from both fields.
 */
package unnamed;

public final class MissingUseCase implements UseCaseRequirement {
    public final String requiredUseCases;
    public final Feature featureRequiring;

    public MissingUseCase(String requiredUseCases, Feature featureRequiring) {
        this.requiredUseCases = requiredUseCases;
        this.featureRequiring = featureRequiring;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissingUseCase)) {
            return false;
        }
        MissingUseCase useCaseMissing = (MissingUseCase) obj;
        // requiredUseCases is compared with equals, so it must not be null on this side;
        // featureRequiring may be null on either side.
        return this.requiredUseCases.equals(useCaseMissing.requiredUseCases) && Intrinsics.areEqual(this.featureRequiring, useCaseMissing.featureRequiring);
    }

    @Override
    public final int hashCode() {
        int hash = this.requiredUseCases.hashCode() * 31;
        // Combines as 31 * hash(requiredUseCases) + hash(featureRequiring); both fields must be
        // non-null here, unlike in equals.
        return this.featureRequiring.hashCode() + hash;
    }

    @Override
    public final String toString() {
        String s = this.requiredUseCases;
        Feature feature = this.featureRequiring;
        StringBuilder sb = new StringBuilder();
        // The text uses the label UseCaseMissing, so log output differs from the class name.
        sb.append("UseCaseMissing(requiredUseCases=");
        sb.append(s);
        sb.append(", featureRequiring=");
        sb.append(feature);
        sb.append(")");
        return sb.toString();
    }
}
