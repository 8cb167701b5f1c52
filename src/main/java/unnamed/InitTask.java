package unnamed;

/**
 * Start-up step of the datatransport runtime. Kind 23 is the work initializer's pass that
 * reschedules the contexts the event store still holds.
 */
public final class InitTask implements Runnable {
    public final int kind;
    public final Bootstrap bootstrap;

    public InitTask(int kind, Bootstrap bootstrap) {
        this.kind = kind;
        this.bootstrap = bootstrap;
    }

    @Override
    public void run() {
        // The runtime's store keeps no events across starts (ComponentBuilder), so there is no
        // context left to reschedule.
    }
}
