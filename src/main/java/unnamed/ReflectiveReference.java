/*
 * Base class for serializable callable references that hold their receiver, owning class, name and
 * signature. Subclasses supply compute. createReflection returns a PackageOwner for the class when
 * isTopLevel is set, and otherwise asks ReflectionSupport.classOwner.
 */
package unnamed;

import java.io.Serializable;

public abstract class ReflectiveReference
implements CallableHandle,
Serializable {
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    /**
     * Being transient, this field is not serialized and is null after deserialization.
     */
    public transient CallableHandle cachedReference;

    public ReflectiveReference(Object object, Class clazz, String name, String signature, boolean isTopLevel) {
        this.receiver = object;
        this.ownerClass = clazz;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract CallableHandle compute();

    public final DeclarationOwner createReflection() {
        if (this.isTopLevel) {
            ReflectionSupport.factory.getClass();
            return new PackageOwner(this.ownerClass);
        }
        return ReflectionSupport.classOwner(this.ownerClass);
    }
}
