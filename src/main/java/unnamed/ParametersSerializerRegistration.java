package unnamed;

/**
 * Registration of a parameters serializer for one parameters class.
 */
public class ParametersSerializerRegistration {
    public final Class parametersClass;
    public final ParametersToProto function;

    public ParametersSerializerRegistration(Class parametersClass, ParametersToProto function) {
        this.parametersClass = parametersClass;
        this.function = function;
    }
}
