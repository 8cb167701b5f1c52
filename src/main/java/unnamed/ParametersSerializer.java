package unnamed;

/**
 * Registration of a parameters serializer for one parameters class.
 */
public class ParametersSerializer {
    public final Class parametersClass;
    public final ParametersToProto function;

    public ParametersSerializer(Class parametersClass, ParametersToProto function) {
        this.parametersClass = parametersClass;
        this.function = function;
    }
}
