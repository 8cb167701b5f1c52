package unnamed;

/** Something whose state is brought up to date on a posted update (RunnableTask kind 15). */
public interface StateController {
    void update();
}
