/*
 * Static helpers used across the program: they build error messages and expression entries, do
 * small integer hash and scaling arithmetic, assemble strings with StringBuilder, create tasks
 * through Tasks.of and release resources of several kinds. The release methods test the runtime
 * type of the object in a fixed order and pick one of close, executor shutdown, recycle or
 * release. For an executor they shut it down and wait until it terminates. The class holds no
 * fields, so its methods can be called in any order. closeQuietly passes every failure on
 * unchanged through rethrow.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CommonUtils implements ResultCallback{
    /**
     * Wraps the text in an ErrorMessage and passes it to job.fail; a null job throws
     * NullPointerException at that call, after the message object has been built.
     */
    public static void postMessage(String message, CancellableJob job) {
        ErrorMessage error = new ErrorMessage(message);
        job.fail(error);
    }

    /**
     * ExpressionEntry takes the expression first and the name second, the reverse of this method's
     * parameter order; the new entry goes to the end of the raw list.
     */
    public static void addExpressionEntry(String name, Expression expression, LinkedList list) {
        ExpressionEntry entry = new ExpressionEntry(expression, name);

        list.add(entry);
    }

    public static void checkNotNull(Object value) {
        if(value == null) {
            return;
        }

        Failures.fail();
    }

    /**
     * Same shape as addExpressionEntry but builds an ExpressionRecord, again with the expression
     * before the name.
     */
    public static void addExpressionRecord(String name, Expression expression, LinkedList list) {
        ExpressionRecord record = new ExpressionRecord(expression, name);

        list.add(record);
    }

    /**
     * Integer.hashCode returns the value itself, so the result is (value + offset) * multiplier;
     * value 5, offset 31, multiplier 17 gives 36 * 17 = 612, and large inputs wrap around silently
     * on overflow.
     */
    public static int hashCombine(int value, int offset, int multiplier) {
        int hash = Integer.hashCode(value);

        return (hash + offset) * multiplier;
    }

    /**
     * Multiplies before dividing, and the division truncates toward zero: value 7, numerator 3,
     * denominator 2, offset 1 gives 21 / 2 = 10, then 11, and a minimum of 15 lifts that to 15. A
     * zero denominator throws ArithmeticException.
     */
    public static int scaleClamped(int value, int numerator, int denominator, int offset, int minimum) {
        int scaled = (value * numerator / denominator) + offset;

        return Math.max(scaled, minimum);
    }

    /**
     * Same formula as hashCombine but seeded with String.hashCode, so a null value throws
     * NullPointerException.
     */
    public static int hashCombineString(int offset, int multiplier, String value) {
        int hash = value.hashCode();

        return (hash + offset) * multiplier;
    }

    /**
     * Ends the innermost Trace section on the calling thread before reading the clock, so it pairs
     * with a beginSection made earlier on that thread. startNanos must come from the same
     * elapsedRealtimeNanos clock: a start of 1000000 and a reading of 1250000 return 250000.
     */
    public static long elapsedNanosSince(long startNanos) {
        Trace.endSection();
        long now = SystemClock.elapsedRealtimeNanos();

        return now - startNanos;
    }

    public static ListenableTask createTaskWithIndex(TaskInputA inputA, TaskInputB inputB, int index) {
        // IndexedTask always receives 1 as its second argument next to the caller's index and
        // inputs; the task is then wrapped by Tasks.of.
        IndexedTask task = new IndexedTask(index, 1, inputA, inputB);

        return Tasks.of(task);
    }

    public static ListenableTask createTaskFromSource(TaskSource source, int index) {
        SourceTask task = new SourceTask(index, source);

        return Tasks.of(task);
    }

    public static TaskList addAndCreate(ArrayList list, TaskList taskList) {
        list.add(taskList);
        // The caller gets back a new TaskList, not the one just stored, so later additions go to
        // the new list.
        TaskList created = new TaskList();

        return created;
    }

    public static TypeAdapter resolveClass(TypeRegistry registry, Class type) {
        // The registry is looked up by a TypeWrapper around the class, not by the class itself.
        TypeWrapper wrapper = new TypeWrapper(type);

        return registry.getAdapter(wrapper);
    }

    public static ClassCastException newClassCastException(Object value) {
        // Calling getClass makes a null value throw NullPointerException here; otherwise the
        // returned exception carries no message and is meant to be thrown by the caller.
        value.getClass();

        return new ClassCastException();
    }

    // The encoders call newClassCastException under these names too.
    public static ClassCastException encodingFailure(Object value) {
        return newClassCastException(value);
    }

    public static ClassCastException throwClassCastException(Object value) {
        return newClassCastException(value);
    }

    public static ClassCastException unexpected(Object value) {
        return newClassCastException(value);
    }

    public static ClassCastException nextClassCastException(Iterator iterator) {
        // Advances the iterator by one element; an exhausted iterator throws
        // NoSuchElementException and a null element throws NullPointerException at getClass.
        Object next = iterator.next();
        next.getClass();

        return new ClassCastException();
    }

    public static String concatIntsAndStrings(int first, int second, String prefix, String separator) {
        StringBuilder builder = new StringBuilder(prefix);

        // Prefix, first, separator, second in that order: 3, 4, "size=", "x" gives "size=3x4".
        return builder.append(first).append(separator).append(second).toString();
    }

    public static String concatIntAndStrings(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);

        return builder.append(value).append(suffix).toString();
    }

    public static String concatTwo(String first, String second) {
        StringBuilder builder = new StringBuilder(first);

        return builder.append(second).toString();
    }

    public static String concatThree(String first, String second, String third) {
        String result = first + second + third;

        return result;
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);

        return builder.toString();
    }

    public static String formatToBuilder(Object[] args, int count, Locale locale, String format, StringBuilder builder) {
        Object[] copied = Arrays.copyOf(args, count);
        String formatted = String.format(locale, format, copied);
        StringBuilder appended = builder.append(formatted);

        return appended.toString();
    }

    public static StringBuilder buildMixed(String first, int second, String third, int fourth, String fifth) {
        // The StringBuilder(String) constructor throws NullPointerException for a null first
        // string, while the later appends write null as the text "null"; the ints are written in
        // decimal.
        StringBuilder builder = new StringBuilder(first);

        return builder.append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder buildTwo(String first, String second) {
        // Starts from an empty builder, so a null first string becomes "null" instead of throwing
        // as it does in buildThree and buildFive.
        StringBuilder builder = new StringBuilder();

        return builder.append(first).append(second);
    }

    public static StringBuilder buildThree(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);

        return builder.append(second).append(third);
    }

    public static StringBuilder buildFive(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);

        return builder.append(second).append(third).append(fourth).append(fifth);
    }

    public static void logError(int value, String message, String tag) {
        // The value follows the message, so "code " and 3 log "code 3"; the tag is the last
        // parameter but is passed first to Log.e.
        String text = message + value;
        Log.e(tag, text);
    }

    public static void addFromSources(TaskList taskList, TaskItem item, SourceInput input, SourceParams params, SourceTarget target) {
        // The given item goes in before the combined task, so the two keep that order in the list.
        taskList.add(item);
        Task combined = SourceUtils.combine(input, params, target);

        taskList.add(combined);
    }

    public static void closeRetriever(MediaMetadataRetriever retriever) throws Exception {
        // A retriever that is AutoCloseable is closed; one that is neither that nor an executor is
        // released.
        if(retriever instanceof AutoCloseable) {
            ((AutoCloseable) retriever).close();
        } else if(retriever instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) retriever;
            if(executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if(!terminated) {
                    executorService.shutdown();
                    // Keep waiting after an interrupt and restore the flag once done.
                    boolean interrupted = false;
                    while(!terminated) {
                        try {
                            // Waits in one-day slices, and the loop ends only when
                            // awaitTermination reports true, so this call can block for as long as
                            // the tasks keep running.
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if(!interrupted) {
                                // Only the first interrupt escalates to shutdownNow; later
                                // interrupts are absorbed and the wait goes on.
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }

                    if(interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else {
            retriever.release();
        }
    }

    /**
     * A null resource fails every instanceof check and reaches Failures.reportUnsupported().
     */
    public static void closeResource(AutoCloseable resource) throws Exception {
        if(resource instanceof AutoCloseable) {
            resource.close();
        } else if(resource instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) resource;
            if(executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if(!terminated) {
                    executorService.shutdown();
                    // Keep waiting after an interrupt and restore the flag once done.
                    boolean interrupted = false;
                    while(!terminated) {
                        try {
                            // Same wait loop as in closeRetriever, ending only once the executor
                            // reports termination.
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if(!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }

                    if(interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if(resource instanceof TypedArray) {
            TypedArray typedArray = (TypedArray) resource;
            typedArray.recycle();
        } else if(resource instanceof MediaMetadataRetriever) {
            MediaMetadataRetriever retriever = (MediaMetadataRetriever) resource;
            retriever.release();
        } else if(resource instanceof MediaDrm) {
            MediaDrm mediaDrm = (MediaDrm) resource;
            mediaDrm.release();
        } else {
            Failures.reportUnsupported();
        }
    }

    public static void closeQuietly(Object target) {
        try {
            // AutoCloseable is tested first, so a target that is also one of the later types is
            // closed through close(); an object of none of these types goes to
            // Failures.reportUnsupported.
            if(!(target instanceof AutoCloseable)) {
                if(!(target instanceof ExecutorService)) {
                    if(!(target instanceof TypedArray)) {
                        if(!(target instanceof MediaMetadataRetriever)) {
                            if(!(target instanceof MediaDrm)) {
                                Failures.reportUnsupported();
                            } else {
                                MediaDrm mediaDrm = (MediaDrm)target;
                                mediaDrm.release();
                            }
                            return;
                        }

                        MediaMetadataRetriever retriever = (MediaMetadataRetriever)target;
                        retriever.release();
                        return;
                    }

                    TypedArray typedArray = (TypedArray)target;
                    typedArray.recycle();
                    return;
                }

                ExecutorService executorService = (ExecutorService)target;
                // The common pool is left running and nothing is waited on.
                if(executorService == ForkJoinPool.commonPool()) {
                    return;
                }

                boolean isTerminated = executorService.isTerminated();
                // An executor that has already terminated is returned from without calling
                // shutdown.
                if(isTerminated) {
                    return;
                }

                executorService.shutdown();
                // Keep waiting after an interrupt and restore the flag once done.
                boolean interrupted = false;

                while(!isTerminated) {
                    try {
                        isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch(InterruptedException e) {
                        if(!interrupted) {
                            // Interrupts are handled as in closeRetriever: shutdownNow is called
                            // once, the wait continues, and the flag is restored afterwards.
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }

                if(interrupted) {
                    Thread currentThread = Thread.currentThread();
                    currentThread.interrupt();
                }

                return;

            }

            AutoCloseable autoCloseable = (AutoCloseable)target;
            autoCloseable.close();
            return;
        } catch(Throwable throwable) {
            // Writing throw here lets the compiler see that this path ends; the throwable from
            // close, release or shutdown reaches the caller unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed; the
        // cast is erased at run time and the original object is thrown as it is.
        throw (T) thrown;
    }

}
