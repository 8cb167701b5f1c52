package unnamed;

import java.util.AbstractList;

/** The share entries in declaration order (Kotlin's enum entries list). */
public final class ShareTargetList extends AbstractList<ShareTarget> {
    private final ShareTarget[] targets;

    public ShareTargetList(ShareTarget[] targets) {
        this.targets = targets;
    }

    @Override
    public ShareTarget get(int index) {
        return targets[index];
    }

    @Override
    public int size() {
        return targets.length;
    }
}
