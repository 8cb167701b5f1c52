package unnamed;

import com.google.gson.internal.UnsafeAllocator;

/** Gson's allocator that makes an instance without running a constructor. */
public final class UnsafeAllocators {
    public static final UnsafeAllocator allocator = UnsafeAllocator.INSTANCE;

    private UnsafeAllocators() {
    }
}
