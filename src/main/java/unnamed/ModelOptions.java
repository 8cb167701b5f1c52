package unnamed;

/** Names an ML Kit model; one ModelRegistry is kept per distinct options. */
public final class ModelOptions {
    public final String modelName;

    public ModelOptions(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelOptions && modelName.equals(((ModelOptions) o).modelName);
    }

    @Override
    public int hashCode() {
        return modelName.hashCode();
    }
}
