package unnamed;

/**
 * A lite message whose dispatch takes the operation as an int (MethodToInvoke ordinal + 1), the
 * form shrunk builds leave behind.
 */
public abstract class BindingOwner extends GeneratedMessageLite {
    public abstract Object dynamicMethod(int method, BindingOwner other);

    @Override
    public final Object dynamicMethod(MethodToInvoke method) {
        return dynamicMethod(method.ordinal() + 1, null);
    }
}
