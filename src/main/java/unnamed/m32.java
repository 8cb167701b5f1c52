package unnamed;

/**
 * Registration of a parameters serializer for one parameters class.
 */
public class m32 {
    public final Class parametersClass;
    public final ParametersToProto function;

    public m32(Class parametersClass, ParametersToProto function) {
        this.parametersClass = parametersClass;
        this.function = function;
    }
}
