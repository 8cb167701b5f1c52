package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the LiveData of a camera's state (BoundCamera.OPEN or CLOSED): observers get the
 * current value when they come and each change after it, on the thread that sets it.
 */
public final class LiveStateObserver {
    public final ArrayList<Observer> observers = new ArrayList<>();
    public Object value;

    public interface Observer {
        void onChanged(Object state);
    }

    public void addObserver(Object lifecycleOwner, Observer observer) {
        observers.add(observer);
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void setValue(Object state) {
        value = state;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(state);
        }
    }
}
