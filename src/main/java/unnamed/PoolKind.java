/*
 * Describes one of two array pool kinds by an int. Kind 0 means byte arrays, with 1 byte per
 * element and the name "ByteArrayPool". Any other value means int arrays, with 4 bytes per element
 * and the name "IntegerArrayPool".
 */
package unnamed;

public final class PoolKind {
    public final int kind;

    public PoolKind(int n) {
        this.kind = n;
    }

    public final int length(Object object) {
        switch (this.kind) {
            case 0: {
                return ((byte[])object).length;
            }
        }
        // Any kind other than 0 casts to int[], so passing a byte[] with such a kind throws
        // ClassCastException.
        return ((int[])object).length;
    }

    public final int elementSize() {
        switch (this.kind) {
            case 0: {
                return 1;
            }
        }
        return 4;
    }

    public final String poolName() {
        switch (this.kind) {
            case 0: {
                return "ByteArrayPool";
            }
        }
        return "IntegerArrayPool";
    }
}
