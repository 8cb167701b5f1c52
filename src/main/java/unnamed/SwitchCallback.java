/*
 * A single Converter whose convert method runs one of many unrelated callbacks, chosen by the type
 * code fixed at construction, with target holding that callback's state. Each branch casts the
 * target and the argument to the types it expects, so a mismatched pair throws ClassCastException.
 * Many branches act as completion handlers: they take a Throwable or a value, push a result into a
 * future, reply, queue or holder, and return the unit value. Any code outside 0 to 17 runs the
 * default branch, which releases a list of resources.
 */
package unnamed;

import android.content.ClipData;
import android.hardware.camera2.CaptureResult;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.peldetia.im_app.MainActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class SwitchCallback implements Converter {
    public final int type;
    public final Object target;

    /**
     * Shortcut for code 9; the SinkOwner argument is not kept.
     */
    public SwitchCallback(ResultSink resultSink, SinkOwner sinkOwner) {
        this.type = 9;
        this.target = resultSink;
    }

    @Override
    public final Object convert(Object obj) {
        switch (this.type) {
            case 0: {
                Objects objects = (Objects) this.target;
                // Returns a marker instead of recursing when a collection contains itself; other
                // elements go through String.valueOf, so null becomes "null".
                return obj == objects ? "(this Collection)" : String.valueOf(obj);
            }
            case 1: {
                ObjectRef valueHolder2 = (ObjectRef) this.target;
                File file = (File) obj;
                // getClass forces a NullPointerException on a null file. The result is true for
                // every file except the one held in the ref.
                file.getClass();
                if (file.equals(valueHolder2.value)) {
                    return false;
                }
                return true;
            }
            case 2: {
                FutureCompleter completer = (FutureCompleter) this.target;
                Throwable throwable = (Throwable) obj;
                // Null means success and completes the future with null. A CancellationException
                // cancels the future instead of failing it, and any other throwable becomes the
                // future's exception.
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        completer.cancelFuture();
                    } else {
                        completer.setException(throwable);
                    }
                } else {
                    completer.set(null);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                IncomingShareHandler incomingShareHandler = (IncomingShareHandler) this.target;
                ShareTask shareRequest = (ShareTask) obj;
                shareRequest.getClass();
                return incomingShareHandler.processFiles(shareRequest);
            }
            case 4: {
                ContinuationResult resultHolder = (ContinuationResult) this.target;
                Void ignored = (Void) obj;
                // The Void argument only signals completion; the stored result is what gets
                // returned.
                return resultHolder.result;
            }
            case 5: {
                MultiHandler multiHandler = (MultiHandler) this.target;
                Outcome outcome = (Outcome) obj;
                Throwable exception = Outcome.exceptionOf(outcome.value);
                if (exception != null) {
                    // The error payload holds three strings: the simple class name, toString, and
                    // a text with the cause and full stack trace. For example, an IOException with
                    // message x starts with "IOException" and "java.io.IOException: x".
                    multiHandler.reply(Replies.error(new String[]{exception.getClass().getSimpleName(), exception.toString(), TextConcat.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))}));
                } else {
                    multiHandler.reply(Replies.success(outcome.value));
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                ClipData clipData = (ClipData) this.target;
                int intValue = ((Integer) obj).intValue();
                int ignored = MainActivity.NO_REQUEST;
                // Returns null when there is no clip, when there is no item at that index, or when
                // the item has no URI.
                if (clipData != null) {
                    ClipData.Item itemAt = clipData.getItemAt(intValue);
                    if (itemAt != null) {
                        Uri uri = itemAt.getUri();
                        return uri != null ? uri.toString() : null;
                    }
                }
                return null;
            }
            case 7:
                return ((IndexedSource) this.target).valueAt((Integer) obj);
            case 8: {
                PositionTargetOwner owner = (PositionTargetOwner) this.target;
                int position = ((Integer) obj).intValue();
                PositionTarget positionTarget = owner.positionTarget;
                // Refreshes only when a target is set and accepts this position; otherwise nothing
                // happens.
                if (positionTarget != null && positionTarget.accepts(position)) {
                    positionTarget.refresh();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                ResultSink resultSink = (ResultSink) this.target;
                Throwable error = (Throwable) obj;
                // Delivers null whatever the throwable is, so the sink receives the same value on
                // success and on failure.
                resultSink.deliver(null);
                return UnitValue.INSTANCE;
            }
            case 10: {
                BatchDeque buffer = (BatchDeque) ((CameraCaptureNode) this.target).fifth;
                // Appends each value to the node's buffer in arrival order.
                buffer.addLast(obj);
                return UnitValue.INSTANCE;
            }
            case 11: {
                Settable settable = (SettableValue) this.target;
                Throwable error = (Throwable) obj;
                UnitValue unitValue = UnitValue.INSTANCE;
                // Completes with unit even when there is an error; the throwable is never
                // inspected.
                settable.complete(unitValue);
                return unitValue;
            }
            case 12: {
                PendingCall pendingCall = (PendingCall) this.target;
                Throwable error = (Throwable) obj;
                Settable completion = pendingCall.completion;
                UnitValue unitValue = UnitValue.INSTANCE;
                completion.complete(unitValue);
                return unitValue;
            }
            case 13: {
                QueueOwner queueOwner = (QueueOwner) this.target;
                Event event = (Event) obj;
                event.getClass();
                // The event is posted rather than run, so it is handled later on the handler's
                // thread, not on the caller's.
                CaptureQueue queue = queueOwner.queue;
                ((Handler) queue.handler).post(new EventEnvelope(event));
                return UnitValue.INSTANCE;
            }
            case 14: {
                BatchDeque buffer = (BatchDeque) ((CaptureQueue) this.target).buffer;
                buffer.addLast(obj);
                return UnitValue.INSTANCE;
            }
            case 15: {
                Map map = (Map) this.target;
                CaptureSnapshot snapshot = (CaptureSnapshot) obj;
                snapshot.getClass();
                // True only if, for every key, the allowed list contains the snapshot's value for
                // that key; an empty map gives true. For example, {AE_MODE: [1, 2]} with a
                // snapshot value of 3 stops at that entry and returns false.
                Iterator it = map.entrySet().iterator();
                boolean z = true;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    List list = (List) entry.getValue();
                    key.getClass();
                    if (!ListChecks.contains(list, snapshot.values.get(key))) {
                        z = false;
                        break;
                    }
                }
                return Boolean.valueOf(z);
            }
            case 16: {
                JobHolder jobHolder = (JobHolder) this.target;
                Throwable error = (Throwable) obj;
                // Clears the job reference when the job ends, whatever the outcome.
                jobHolder.job = null;
                return UnitValue.INSTANCE;
            }
            case 17: {
                GraphFactoryHolder holder = (GraphFactoryHolder) this.target;
                GraphConfig config = (GraphConfig) obj;
                config.getClass();
                GraphFactory factory = holder.factory;
                GraphInstance graph;
                // Holding the lock keeps the closed check, the id increment and the graph creation
                // together, so no graph is made after the factory closes. The counter increments
                // atomically; if it stood at 2, the new graph is named CameraGraph-3.
                synchronized (factory.lock) {
                    if (factory.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    Object unusedCounter = GraphId.COUNTER;
                    Counter counter = GraphId.COUNTER;
                    counter.getClass();
                    String name = "CameraGraph-" + Counter.UPDATER.incrementAndGet(counter);
                    graph = factory.create(config, new GraphId(name));
                }
                return graph;
            }
            default: {
                List list = (List) this.target;
                Throwable error = (Throwable) obj;
                Iterator it = list.iterator();
                // Releases items in list order; an exception from one release skips the rest.
                while (it.hasNext()) {
                    ((Releasable) it.next()).release();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    public SwitchCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
