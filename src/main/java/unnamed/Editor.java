/*
 * Reuses four untyped fields across unrelated roles, and each method casts them to the types its
 * own role needs, so an instance supports only the methods that match how its fields were filled.
 * The HTTP methods treat cache as an HttpCodec and entry as an HttpCall. They read headers and
 * bodies, record failures through hasErrors and the connection, and detach the socket for
 * upgrades. The DiskCache constructor, commit and getCleanFile manage an entry edit, accept
 * removes a registered location callback, addLayer places a map layer, and setState forwards
 * lifecycle changes over a string channel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.Locale;

import org.maplibre.android.style.layers.Layer;

/**
 * An editable session with an entry.
 */
public final class Editor implements ClientTask, ListenerOwner {

	public Object cache;
	public boolean hasErrors;
	public Object entry;
	public Object written;

public Editor(DiskCache cache, CacheEntry entry) {
    this.cache = cache;
    this.entry = entry;
    // A readable entry needs no write flags; otherwise there is one flag per cache value to record
    // which values this edit wrote.
    this.written = entry.readable ? null : new boolean[cache.valueCount];
    }

    /** Bits 4 and 8 of {@code mask} clear the matching done flags before the call is told. */
    public static IOException bodyComplete(Editor exchange, boolean responseSide, IOException e, int mask) {
        // Example: mask 0 with responseSide false passes true, true, false, false to messageDone;
        // mask 8 with responseSide false passes false, true, false, false.
        boolean bit4Clear = (mask & 4) == 0;
        boolean bit8Clear = (mask & 8) == 0;
        // Any error marks this exchange failed first, so the failure is already recorded when
        // messageDone runs.
        if (e != null) {
            exchange.markFailed(e);
        }
        if (bit8Clear) {
            ((HttpCall) exchange.entry).eventListener.getClass();
        }
        if (bit4Clear) {
            ((HttpCall) exchange.entry).eventListener.getClass();
        }
        return ((HttpCall) exchange.entry).messageDone(exchange, bit8Clear && !responseSide, bit4Clear && !responseSide,
                bit4Clear && responseSide, bit8Clear && responseSide, e);
    }

    /** Opens the response body for reading. */
    public StreamBody openBody(HttpResponse response) throws IOException {
    try {
        // The body is read through a BodySource bound to this exchange, sized by the codec's
        // content length, and then buffered.
        long f = ((HttpCodec)cache).contentLength(response);
        ByteSource go = ((HttpCodec)cache).openSource(response);
        BodySource source = new BodySource(this, go, f, false);
        return new StreamBody(response.headers.get("Content-Type"), f, new BufferedByteSource(source));
        }
    catch (IOException ee) {
        ((HttpCall)entry).eventListener.getClass();
        // Every IOException is recorded through markFailed and rethrown unchanged.
        markFailed(ee);
        throw ee;
        }
    }

    /** Reads the response headers; the returned builder is tied to this exchange. */
    public ResponseBuilder openResponse() throws IOException {
    try {
        ResponseBuilder g = ((HttpCodec)cache).readHeaders();
        // A null builder is returned as it is; only a real builder is linked back to this
        // exchange.
        if (g != null) {
        	g.exchange = this;
        	}
        return g;
        }
    catch (IOException ee) {
    ((HttpCall)entry).eventListener.getClass();
    markFailed(ee);
    throw ee;
    }
    }

public void markFailed(IOException ee) {
    // The flag is set first, and then the connection carrier accounts for the failure of this
    // call.
    hasErrors = true;
    ((HttpCodec)cache).carrier().trackFailure((HttpCall) entry, ee);
   }

    public void commit() throws IOException {
    DiskCache.completeEdit((DiskCache)cache, this, false);
    }

	public synchronized ListenerSlot getHolder() {
		return (ListenerSlot) written;
	}

	public Editor() {}

	public File getCleanFile() {
		// This runs under the DiskCache lock, and only the entry's current editor may call it; any
		// other caller gets IllegalStateException.
		synchronized ((DiskCache)cache) {
			CacheEntry cacheEntry = (CacheEntry)entry;
			if (cacheEntry.currentEditor != this) {
				throw new IllegalStateException();
			}
			// For an entry that is not yet readable, value 0 is marked as written by this edit.
			if (!cacheEntry.readable) {
				((boolean[])written)[0] = true;
			}
			File file = cacheEntry.cleanFiles[0];
			((DiskCache)cache).directory.mkdirs();
			return file;
		}
	}

	@Override
	public void accept(Object clientObject, Object taskObject) {
		LocationClient client = (LocationClient) clientObject;
		TaskCompletion task = (TaskCompletion) taskObject;
		ListenerKey key;
		boolean unregister;
		// The key is taken and cleared under this object's lock, so of two concurrent calls only
		// one sees it; hasErrors is read at the same moment and becomes the unregister flag.
		synchronized (this) {
			key = ((ListenerSlot) written).key;
			unregister = hasErrors;
			((ListenerSlot) written).key = null;
		}
		// With no key, nothing is registered and the task completes with false.
		if (key == null) {
			task.setResult(false);
			return;
		}
		((ListenerOwner) entry).getClass();
		CallbackMap callbacks = client.callbacks;
		synchronized (callbacks) {
			// remove the callback registered under this key
			CallbackBinder callback = (CallbackBinder) callbacks.remove(key);

			// A removed callback also clears the key in its owner's holder; when unregister is
			// false, the task completes with true and the service is not contacted.
			if (callback != null) {
				callback.owner.getHolder().key = null;
				if (unregister) {
					ApiFeature[] features = client.availableFeatures();
					ApiFeature feature = null;

					// The loop resets feature to null after each miss, so feature is non-null only
					// when a feature named location_updates_with_callback is found.
					if (features != null) {
						for (int i = 0; i < features.length; i++) {
							feature = features[i];

							if ("location_updates_with_callback".equals(feature.name)) {
								break;
							}

							feature = null;
						}

						// Version 1 or later uses transaction 89, which carries the callback
						// binder, a tag built from its identity hash and a result binder that
						// completes the task with true; otherwise transaction 59 is used with the
						// wrapped interfaces.
						if (feature != null && feature.version() >= 1) {
							ServiceProxy service = (LocationService) client.getService();
							int id = System.identityHashCode(callback);
							String tag = "ILocationCallback@" + id;

							ResultBinder resultCallback = new ResultBinder(Boolean.valueOf(true), task);

							Parcel data = service.newParcel();
							int marker = ParcelHelper.flag;
							data.writeInt(1);
							int header = SafeParcelOut.beginHeader(20293, data);

							SafeParcelOut.writeInt(data, 1, 2);

							SafeParcelOut.writeBinder(data, 3, callback);
							SafeParcelOut.writeString(data, 6, tag);
							SafeParcelOut.finishHeader(header, data);
							data.writeStrongBinder(resultCallback);

							service.transact(89, data);

							return;
						}
					}

					ServiceProxy service = (LocationService) client.getService();
					IBinder resultBinder = new ResultBinder(task);
					int code = CallbackBinder.CODE;

					// A local in-process interface is used directly, and any other binder is
					// wrapped in a proxy; the result binder is handled the same way below.
					IInterface localInterface = callback.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
					IInterface callbackInterface;
					if (localInterface instanceof LocationCallbackInterface) {
						callbackInterface = (LocationCallbackInterface) localInterface;
					}
					else {
						callbackInterface = new LocationCallbackProxy(callback, "com.google.android.gms.location.ILocationCallback", 2);
					}

					localInterface = resultBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");

					IInterface providerInterface;
					if (localInterface instanceof ProviderCallbackInterface) {
						providerInterface = (ProviderCallbackInterface) localInterface;
					}
					else {
						providerInterface = new ProviderCallbackProxy(resultBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
					}

					Parcel data = service.newParcel();
					int marker = ParcelHelper.flag;

					data.writeInt(1);

					int header = SafeParcelOut.beginHeader(20293, data);

					SafeParcelOut.writeInt(data, 1, 2);
					SafeParcelOut.writeBinder(data, 5, callbackInterface.asBinder());
					SafeParcelOut.writeBinder(data, 6, providerInterface.asBinder());
					SafeParcelOut.finishHeader(header, data);
					service.transact(59, data);

				}
				else {
					task.setResult(true);
				}
			} else {
				task.setResult(false);
				return;
			}
		}

		return;
	}

	public SocketStreams newDuplex() throws SocketException {
		HttpCall call = (HttpCall) entry;
		// The method works only once, and a second call fails this check before the call is
		// touched.
		if (call.timeoutEarlyExit) {
			Errors.fail("Check failed.");
			return null;
		}
		call.timeoutEarlyExit = true;
		call.timeout.exit();
		synchronized (call) {
			if (call.exchange == null) {
				throw new IllegalStateException("Check failed.");
			}
			// An upgrade needs a live exchange with both bodies closed, a call that is not
			// released, and a pending upgrade expectation; each failed check throws
			// IllegalStateException.
			if (call.requestBodyOpen || call.responseBodyOpen) {
				throw new IllegalStateException("Check failed.");
			}
			if (call.released) {
				throw new IllegalStateException("Check failed.");
			}
			if (!call.upgradeExpected) {
				throw new IllegalStateException("Check failed.");
			}
			// The expectation is cleared and both bodies are marked open, so the call treats both
			// directions as taken by the returned streams.
			call.upgradeExpected = false;
			call.requestBodyOpen = true;
			call.responseBodyOpen = true;
		}

		CodecCarrier e = ((HttpCodec)cache).carrier();
		e.getClass();
		PooledConnection connection = (PooledConnection) e;
			// A zero socket timeout disables read timeouts, and the connection accepts no new
			// exchanges after this point.
			connection.socket.setSoTimeout(0);
			connection.noNewExchanges();
		return new SocketStreams(this);
	}

    public void addLayer(Layer layer) {
        final org.maplibre.android.maps.k style = (org.maplibre.android.maps.k) entry;
        final String aboveLayerId = (String) written;
        // written is tried first, with style.c, and then cache, with style.d; when neither is set,
        // style.b takes the layer alone.
        if (aboveLayerId != null) {
            style.c(layer, aboveLayerId);
            return;
        }
        final String belowLayerId = (String) cache;
        if (belowLayerId != null) {
            style.d(layer, belowLayerId);
            return;
        }
        style.b(layer);
    }

	public PooledConnection getTunnelConnection() {
		CodecCarrier e = ((HttpCodec)cache).carrier();
		// Only a PooledConnection carrier qualifies; any other carrier is treated as missing and
		// leads to Errors.fail.
		if (!(e instanceof PooledConnection)) {
			e = null;
		}
		PooledConnection connection = (PooledConnection)e;
		if (connection != null) {
			return connection;
		} else {
			Errors.fail("no connection for CONNECT tunnels");
		}
		return null;
	}

	public void setState(EditorState appLifecycleState, boolean foreground) {
		EditorState previous = (EditorState) entry;
		// Nothing happens when both the raw state and the foreground flag are repeated.
		if (previous == appLifecycleState && foreground == hasErrors) {
			return;
		}
		// If no state has ever been given and none is given now, only the flag is stored and
		// nothing is sent.
		if (appLifecycleState == null && previous == null) {
			hasErrors = foreground;
			return;
		}

		EditorState state;
		switch (appLifecycleState.ordinal()) {
			case 0:
				state = appLifecycleState;
				break;
			// Example: ordinal 1 is sent as RESUMED when foreground is true and as INACTIVE when
			// it is false, while ordinals 0 and 2 to 4 pass through unchanged.
			case 1:
				// this state is reported as resumed or inactive depending on the flag
				if (foreground) {
					state = EditorState.RESUMED;
				} else {
					state = EditorState.INACTIVE;
				}
				break;
			case 2:
			case 3:
			case 4:
				state = appLifecycleState;
				break;
			default:
				state = null;
				break;
		}

		// entry keeps the raw state for the repeat check above, while written keeps the last state
		// that was actually sent.
		entry = appLifecycleState;
		hasErrors = foreground;

		// Example: RESUMED sends AppLifecycleState.resumed, and the same mapped state twice in a
		// row is sent only once.
		if (state != (EditorState) written) {
			String message = "AppLifecycleState." + state.name().toLowerCase(Locale.ROOT);
			((StringChannel) cache).send(message, null);
			written = state;
		}
	}
}
