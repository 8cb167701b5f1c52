package unnamed;

/** Why a feature combination cannot be used as asked, e.g. a use case that it needs is missing. */
public interface UseCaseRequirement {
}
