/*
 * Keeps a process-wide component, built once from an Android Context, and returns the registry
 * that component supplies. Each instance holds a wall clock, an uptime clock, an event store and a
 * transformer, and on construction hands an init task to the bootstrap's executor.
 * createTransportContext turns an encoded event into a TransportFactory that carries the supported
 * encodings and a "cct" event info whose payload encodes the event's name and extra.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class CctTransportRegistry
{
    public static volatile Component component;

    public final TimeSource wallClock;

    public final TimeSource uptimeClock;

    public final EventStore eventStore;

    public final EventTransformer transformer;

    public CctTransportRegistry(
            TimeSource wallClock,
            TimeSource uptimeClock,
            EventStore eventStore,
            EventTransformer transformer,
            Bootstrap bootstrap)
    {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.transformer = transformer;
        ((Executor) bootstrap.host).execute(new InitTask(23, bootstrap));
    }

    public static CctTransportRegistry getInstance()
    {
        final Component component = CctTransportRegistry.component;
        if (component != null)
        {
            return (CctTransportRegistry) component.registry.get();
        }
        // Calling getInstance before initialize logs a warning and returns null rather than
        // throwing.
        Failures.warn("Not initialized!");
        return null;
    }

    public static void initialize(Context context)
    {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once
        // the component exists, and the second check inside the lock stops two threads from each
        // building one.
        if (component == null)
        {
            synchronized (CctTransportRegistry.class)
            {
                if (component == null)
                {
                    final ComponentBuilder componentBuilder = new ComponentBuilder();
                    // getClass() acts as a null check here, so a null context throws
                    // NullPointerException before any component is built.
                    context.getClass();
                    componentBuilder.context = context;
                    component = componentBuilder.build();
                }
            }
        }
    }

    /**
     * Builds a result holder for the event with its supported encodings and a "cct" event info
     *
     * @param event Encoded event
     * @return the created result holder
     */
    public final TransportFactory createTransportContext(EncodedEvent event)
    {
        Set supportedEncodings;
        if (event instanceof EncodedEvent)
        {
            supportedEncodings = Collections.unmodifiableSet(EncodedEvent.supportedEncodings);
        } else
        {
            final Encoding encoding = new Encoding("proto");
            supportedEncodings = Collections.singleton(encoding);
        }
        EventInfoBuilder builder = EventInfo.builder();
        // getClass() makes a null event fail with NullPointerException before the builder is
        // filled in.
        event.getClass();
        builder.transportName = "cct";
        final String name = event.name;
        String extra = event.extra;
        // The payload is "1$", then the name, one backslash and the extra, in UTF-8; for name "x"
        // with a null extra the bytes spell 1$x\ because null is replaced by an empty string.
        final byte[] bytes = ("1$" + name + '\\' + (extra == null ? "" : extra)).getBytes(Charset.forName("UTF-8"));
        builder.payload = bytes;
        EventInfo info = builder.build();
        return new TransportFactory(supportedEncodings, info, this, 29, false);
    }
}
