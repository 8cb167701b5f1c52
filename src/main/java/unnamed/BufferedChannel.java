/*
 * Base for a flow stage that carries a coroutine context, a buffer capacity and an overflow
 * policy. produceFlow fuses a downstream request with these settings and either returns this
 * instance unchanged or asks the subclass, through create, for a copy holding the merged values.
 * collect runs a suspend block wrapping the collector and this instance inside a new scope, with
 * subclasses supplying values through produceInto. toString lists only the settings that differ
 * from their defaults.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BufferedChannel implements ChannelFlowSource {
public final CoroutineContext context;
public final int capacity;
public final OverflowPolicy onBufferOverflow;

public BufferedChannel(CoroutineContext context, int capacity, OverflowPolicy bufferOverflow) {
this.context = context;
this.capacity = capacity;
this.onBufferOverflow = bufferOverflow;
}

public abstract BufferedChannel create(CoroutineContext context, int capacity, OverflowPolicy bufferOverflow);

public abstract Object produceInto(CancellableContinuation cancellableContinuation, Continuation continuation);

public Flow getDefaultHandle() {
return null;
}

// Fuses the requested capacity and overflow policy with this flow's own settings.
@Override
public final Flow produceFlow(CoroutineContext callerContext, int requestedCapacity, OverflowPolicy callerOverflow) {
CoroutineContext receiver = this.context;
// The caller's context is combined with this flow's own context, which is added on top.
CoroutineContext mergedContext = callerContext.plus(receiver);
OverflowPolicy sourceOverflow = OverflowPolicy.SUSPEND;
int ownCapacity = this.capacity;
OverflowPolicy bufferOverflow = this.onBufferOverflow;
int finalCapacity;
// Capacities are combined only when the caller asks for SUSPEND; for any other policy the caller's
// capacity and policy replace this flow's settings outright.
if (callerOverflow == sourceOverflow) {
// The values -3 and -2 are special markers and are never summed: if either side holds one, the
// other side's capacity is taken as is.
if (ownCapacity != -3) {
if (requestedCapacity != -3) {
if (ownCapacity != -2) {
if (requestedCapacity != -2) {
// For example, requested 64 and own 16 give 80; if the int sum overflows to a negative number,
// capacity saturates at Integer.MAX_VALUE.
int saturatedSum = requestedCapacity + ownCapacity;
finalCapacity = saturatedSum < 0 ? Integer.MAX_VALUE : saturatedSum;
} else {
finalCapacity = ownCapacity;
}
} else {
finalCapacity = requestedCapacity;
}
} else {
finalCapacity = ownCapacity;
}
} else {
finalCapacity = requestedCapacity;
}
// In the combined case the policy stays this flow's own policy, not the caller's SUSPEND.
callerOverflow = bufferOverflow;
} else {
finalCapacity = requestedCapacity;
}
// When the merged context, capacity and policy all match the current ones, no new instance is
// created.
if (StringFunctions.areEqual(mergedContext, receiver) && finalCapacity == ownCapacity && callerOverflow == bufferOverflow) {
return this;
}
return create(mergedContext, finalCapacity, callerOverflow);
}

@Override
public Object collect(FlowCollector flowCollector, Continuation continuation) {
Object result = Objects.withScope(new SuspendBlock(flowCollector, this, null, 3), continuation);
// A suspension marker is passed straight up so the caller suspends; any completed result is
// reported as Unit.
if (result == SuspendMarker.COROUTINE_SUSPENDED) {
return result;
}
return Unit.INSTANCE;
}

@Override
public String toString() {
ArrayList arrayList = new ArrayList(4);
Dispatchers dispatchers = Dispatchers.INSTANCE;
CoroutineContext receiver = this.context;
// The default dispatcher, compared by identity, is left out of the text, as are capacity -3 and
// the SUSPEND policy below.
if (receiver != dispatchers) {
arrayList.add("context=" + receiver);
}
int capacity = this.capacity;
if (capacity != -3) {
arrayList.add("capacity=" + capacity);
}
OverflowPolicy sourceOverflow = OverflowPolicy.SUSPEND;
OverflowPolicy bufferOverflow = this.onBufferOverflow;
if (bufferOverflow != sourceOverflow) {
arrayList.add("onBufferOverflow=" + bufferOverflow);
}
return getClass().getSimpleName() + "[" + CollectionUtils.joinToString(arrayList, ", ", null, null, null, 62) + "]";
}
}
