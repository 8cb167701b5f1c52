/*
 * Lets one class play many unrelated roles: seek-bar drawable styling, emoji-aware text input,
 * camera opening, zoom and capture callbacks, AES and AES-SIV key parameter building,
 * message-channel decoding and replies, typeface and action-mode callbacks, and clearing
 * application storage. Each constructor fixes `type` and fills the untyped `payload` and `holder`
 * fields, and each method casts those fields to what its role expects, so a method must only be
 * called on an instance built for that role. Storage clearing runs as a chain: clearPaths
 * validates the target and the kept paths, then uses listFiles and the recursive clearAppStorage,
 * with checkNotSymlink guarding each step. Key building needs setKeySize and a variant in `holder`
 * before createKeySpec or createSivKeySpec.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Range;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MultiHandler implements ZoomControl, ResourceWriter, EventStreamHandler, MessageReply, RawMessageHandler, WriteStrategyProvider, FutureCallback, ImageCaptureUseCase.Callback {
	/**
	 * Role selector fixed by the constructor; setKeySize branches on 3 versus any other value, and
	 * loadStyle on 1 versus any other value.
	 */
	public final int type;
	/**
	 * Index 0 is the indeterminate drawable and index 1 the progress drawable, matching
	 * getDrawable(0) and getDrawable(1) in loadStyle.
	 */
	public static final int[] DRAWABLE_ATTRS = {android.R.attr.indeterminateDrawable,
			android.R.attr.progressDrawable};
	/**
	 * Built through the four-argument constructor with type 2: `payload` is the (0,0) pair,
	 * `holder` the (1,1) pair, and the flag is ignored.
	 */
	public static final MultiHandler DEFAULT_INSTANCE = new MultiHandler(new KeyValue(0.0f, 0.0f), new KeyValue(1.0f, 1.0f), 2, false);
	/**
	 * Role-specific state; its runtime type depends on `type` and is only known from the casts in
	 * the methods.
	 */
	public Object payload;
	public Object holder;

	/**
	 * Type 1, used by loadStyle; `holder` stays null until toRoundedDrawable records the first
	 * bitmap it meets.
	 */
	public MultiHandler(AbsSeekBar host) {
		this.type = 1;
		this.payload = host;
	}

	public MultiHandler(String name, ValueDecoder decoder, TypeFactory typeFactory) {
		this.type = 7;
		this.holder = name;
		this.payload = decoder;
	}

	/**
	 * Type 21, used by openCamera: `payload` supplies the CameraManager and `holder` gives the
	 * executor or handler.
	 */
	public MultiHandler(ComponentProvider supplier, CameraThreads config) {
		this.type = 21;
		this.payload = supplier;
		this.holder = config;
	}

	public MultiHandler(BitmapCache content, ResourceWriter container) {
		this.type = 22;
		this.payload = content;
		this.holder = container;
	}

	/**
	 * Type 13: the instance registers itself as the channel's stream handler, so onListen and
	 * onCancel set and clear the sink held in `payload`.
	 */
	public MultiHandler(NalScanner messenger) {
		this.type = 13;
		EventChannelHelper channel = new EventChannelHelper(messenger, "dev.steenbakker.mobile_scanner/scanner/event");
		this.holder = channel;
		channel.setStreamHandler(this);
	}

	public MultiHandler(ImageEncoderConfig manager) {
		this.type = 12;
		this.holder = manager;
	}

	/**
	 * Type 23 holds a session proxy and a state flow of an empty list; 24 nests a fresh type-23
	 * instance in `holder`; 25 holds an empty set and map; any other type gets a lock and an
	 * insertion-ordered map.
	 */
	public MultiHandler(int type) {
		this.type = type;
		List emptyList = EmptyReadOnlyList.INSTANCE;

		switch (type) {
			case 23:
				this.payload = new CaptureSessionProxy();
				this.holder = StateFlows.of(emptyList);
				return;
			case 24: {
				StateContainer container = new StateContainer();
				container.state = StateFlows.of(emptyList);
				this.payload = container;
				this.holder = new MultiHandler(23);
				return;
			}
			case 25:
				this.payload = EmptySet.INSTANCE;
				this.holder = EmptyMap.INSTANCE;
				return;
			default:
				this.payload = new ReentrantLock();
				this.holder = new LinkedHashMap();
		}
	}

	/**
	 * Type 18, the storage-clearing role: `payload` answers whether a file is a symbolic link, and
	 * `holder` is the step clearAppStorage needs to return true for each file it does not keep.
	 */
	public MultiHandler(StorageFunction symlinkCheck) {
		this.type = 18;
		this.payload = symlinkCheck;
		this.holder = new StorageFunction(2);
	}

	/**
	 * Argument order is reversed when stored: `first` goes to `holder` and `second` to `payload`.
	 */
	public MultiHandler(Object first, int type, Object second) {
		this.type = type;
		this.holder = first;
		this.payload = second;
	}

	/**
	 * The flag is not stored; `text` becomes `payload` and `textView` becomes `holder`.
	 */
	public MultiHandler(Object text, Object textView, int type, boolean flag) {
		this.type = type;
		this.payload = text;
		this.holder = textView;
	}

	public MultiHandler(EditText host) {
		this.type = 10;
		this.payload = host;
		EmojiEditTextHelper scanner = new EmojiEditTextHelper();
		scanner.helper = new EmojiInputHelper(host);
		this.holder = scanner;
	}

	/**
	 * Both fields start null, so createKeySpec and createSivKeySpec raise "Key size is not set"
	 * until setKeySize runs.
	 */
	public MultiHandler(int type, boolean flag) {
		this.type = type;
	}

	/**
	 * Type 26: the protobuf form of key parameters, `holder` being its key template (a KeyProto).
	 */
	public static MultiHandler of(KeyProto template) {
		return new MultiHandler(template, 26, null);
	}

	public static MultiHandler create(SourceEntry entry) {
		// Type 0, with the entry in `holder` and the key derived from its source in `payload`.
		return new MultiHandler(entry, 0, SourceKeys.keyFor(entry.getSource()));
	}

	/**
	 * The header listener gets the requested size before decoding. A result that is not animated
	 * is reported through Failures.fail, followed by a null return.
	 */
	public static DecodedResource decodeAnimatedImage(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
		Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderSizeListener(width, height, options));

		if (decodeDrawable instanceof AnimatedImageDrawable) {
			return new DecodedResource(decodeDrawable);
		}

		Failures.fail(decodeDrawable, "Received unexpected drawable type for animated image, failing: ");
		return null;
	}

	/**
	 * Each framework menu is wrapped once and cached in `menus`, so repeated prepare calls pass
	 * the callback the same MenuAdapter; only the first call for a menu builds one.
	 */
	public boolean prepareActionMode(CompatActionMode mode, Menu menu) {
		View view = ((ActivityDelegate) this.holder).subDecor;
		view.requestApplyInsets();
		ActionModeCallbackAdapter adapter = (ActionModeCallbackAdapter) this.payload;
		ActionMode.Callback callback = (ActionMode.Callback) adapter.callback;
		ActionModeAdapter wrappedMode = adapter.wrapMode(mode);
		MenuCache menus = (MenuCache) adapter.menus;
		Menu wrappedMenu = (Menu) menus.get(menu);
		if (wrappedMenu == null) {
			wrappedMenu = new MenuAdapter((Context) adapter.context, (InternalMenu) menu);
			menus.put(menu, wrappedMenu);
		}
		return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
	}

	/**
	 * Both outcomes run on the executor in `holder`, not the caller's thread: status 0 delivers
	 * the typeface, and any other status is passed on unchanged as the failure reason.
	 */
	public void applyTypeface(TypefaceResult result) {
		CallbackExecutor executor = (CallbackExecutor) this.holder;
		TypefaceCallback callback = (TypefaceCallback) this.payload;
		int status = result.status;
		if (status == 0) {
			Typeface typeface = result.typeface;
			executor.execute(new DispatchRunnable3(callback, 1, typeface));
			return;
		}
		executor.execute(() -> callback.onTypefaceRequestFailed(status));
	}

	/**
	 * The trace section is named from the prefixed id plus "#openCamera" and ended in finally, so
	 * it closes even when openCamera throws; API 28 and up uses the executor overload, older
	 * levels the handler overload.
	 */
	public void openCamera(
			String str,
			CameraDevice.StateCallback stateCallback) throws CameraAccessException {
		CameraThreads threads = ((CameraThreads) this.holder);
		CameraManager cameraManager = (CameraManager) ((ComponentProvider) this.payload).get();
		StringBuilder sb = new StringBuilder();
		sb.append(CameraId.prefixed(str));
		sb.append("#openCamera");
		String sb2 = sb.toString();
		try {
			Trace.beginSection(sb2);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				Executor executor = (Executor) threads.executorLazy.getValue();
				cameraManager.openCamera(str, executor, stateCallback);
			} else {
				cameraManager.openCamera(str, stateCallback, threads.handler());
			}
		} finally {
			Trace.endSection();
		}
	}

	@Override
	public void onSuccess(Object obj) {
		Void result = (Void) obj;
	}

	/**
	 * Hands the map to a DispatchRunnable of kind 5 that runs on the main looper, not on the
	 * calling thread.
	 */
	public void postToMainThread(Map map) {
		new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 5, map));
	}

	/**
	 * Visits one entry under root. Files in `set` are kept and only checked to be regular,
	 * non-link files. Other non-links must have a canonical path equal to their absolute path and
	 * lie strictly below root plus a separator; directories are recursed first so their children
	 * are handled before them. Links skip those checks and the recursion, so their targets are
	 * never walked, and a link that is itself a retained directory fails. Entries in `whitelist`
	 * (parents of kept files) survive; anything else needs the `holder` step to return true.
	 * Example: root /r, kept /r/a/b, retained /r/a: /r/a is recursed, b kept, a retained, /r/c
	 * handed to the step.
	 */
	public void clearAppStorage(
			final File authDirectory,
			final File root,
			final Set<File> set,
			Set<File> whitelist) throws IOException {
		if (set.contains(authDirectory)) {
			checkNotSymlink(authDirectory);

			if (authDirectory.isDirectory()) {
				StateChecks.fail("Expected a DataStore or preference file");
			}

			return;
		}

		boolean isSymlink = (Boolean) ((StorageFunction) this.payload).convert(authDirectory);

		if (isSymlink && whitelist.contains(authDirectory)) {
			StateChecks.fail("Unexpected symbolic link in retained application storage");
			return;
		}

		if (!isSymlink) {
			if (!Intrinsics.areEqual(authDirectory.getCanonicalFile(), authDirectory.getAbsoluteFile())) {
				StateChecks.fail("Application storage escaped its root");
				return;
			}

			String path = authDirectory.getPath();
			String path2 = root.getPath();

			if (!StringFunctions.startsWith(path, path2 + File.separator, false)) {
				StateChecks.fail("Application storage escaped its root");
				return;
			}

			if (authDirectory.isDirectory()) {
				List<File> fileList = listFiles(authDirectory);

				for (File file : fileList) {
					clearAppStorage(file, root, set, whitelist);
				}
			}
		}

		if (whitelist.contains(authDirectory)) {
			return;
		}

		if ((Boolean) ((Converter) this.holder).convert(authDirectory)) {
			return;
		}

		StateChecks.fail("Application storage could not be removed");
	}

	/**
	 * Only acts on a change of state. A pending init callback is removed from the registry under
	 * its write lock before the flag flips, and enabling immediately reprocesses the text with the
	 * registry's current load state.
	 */
	public void setEnabled(boolean enabled) {
		EmojiInputHelper helper = ((EmojiEditTextHelper) this.holder).helper;
		EmojiInputWatcher watcher = helper.textWatcher;

		if (watcher.enabled != enabled) {
			if (watcher.initCallback != null) {
				EmojiRegistry registry = EmojiRegistry.get();
				ReadyCallback initCallback = watcher.initCallback;

				Failures.checkNotNull(initCallback, "initCallback cannot be null");

				ReentrantReadWriteLock lock = registry.lock;
				lock.writeLock().lock();

				try {
					registry.callbacks.remove(initCallback);
				} finally {
					lock.writeLock().unlock();
				}
			}

			watcher.enabled = enabled;

			if (enabled) {
				EmojiInputWatcher.refresh(watcher.editText, EmojiRegistry.get().getLoadState());
			}
		}
	}

	/**
	 * Type 3 accepts 16 or 32 bytes for AES; every other type accepts 32, 48 or 64 bytes for
	 * AES-SIV. Example: 24 throws for either; 48 passes only for the non-3 branch. The size is
	 * stored boxed in `payload`.
	 */
	public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
		switch (this.type) {
			case 3:
				if (keySize != 16 && keySize != 32) {
					throw new InvalidAlgorithmParameterException(String.format(
							"Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySize));
				}

				this.payload = keySize;
				return;

			default:
				if (keySize != 32 && keySize != 48 && keySize != 64) {
					throw new InvalidAlgorithmParameterException(
							String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys "
									+ "are supported", keySize));
				}

				this.payload = keySize;
		}
	}

	/**
	 * Layer drawables are rebuilt layer by layer, with clipping asked for only on the progress and
	 * secondaryProgress layers, and the id, gravity, size and every inset copied so the new stack
	 * lays out like the old one. Bitmap drawables become a rounded rectangle with radius 5 on each
	 * of the eight corner values, painted by a shader that repeats horizontally and clamps
	 * vertically and keeping the original color filter. Any other drawable is returned as is.
	 */
	public Drawable toRoundedDrawable(Drawable drawable, boolean clip) {
		if (drawable instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) drawable;
			int numberOfLayers = layerDrawable.getNumberOfLayers();
			Drawable[] drawableArr = new Drawable[numberOfLayers];
			for (int i2 = 0; i2 < numberOfLayers; i2++) {
				int id = layerDrawable.getId(i2);
				drawableArr[i2] = toRoundedDrawable(layerDrawable.getDrawable(i2),
						id == android.R.id.progress || id == android.R.id.secondaryProgress);
			}
			LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
			for (int i3 = 0; i3 < numberOfLayers; i3++) {
				layerDrawable2.setId(i3, layerDrawable.getId(i3));
				layerDrawable2.setLayerGravity(i3, layerDrawable.getLayerGravity(i3));
				layerDrawable2.setLayerWidth(i3, layerDrawable.getLayerWidth(i3));
				layerDrawable2.setLayerHeight(i3, layerDrawable.getLayerHeight(i3));
				layerDrawable2.setLayerInsetLeft(i3, layerDrawable.getLayerInsetLeft(i3));
				layerDrawable2.setLayerInsetRight(i3, layerDrawable.getLayerInsetRight(i3));
				layerDrawable2.setLayerInsetTop(i3, layerDrawable.getLayerInsetTop(i3));
				layerDrawable2.setLayerInsetBottom(i3, layerDrawable.getLayerInsetBottom(i3));
				layerDrawable2.setLayerInsetStart(i3, layerDrawable.getLayerInsetStart(i3));
				layerDrawable2.setLayerInsetEnd(i3, layerDrawable.getLayerInsetEnd(i3));
			}
			return layerDrawable2;
		} else if (!(drawable instanceof BitmapDrawable)) {
			return drawable;
		} else {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			Bitmap bitmap = bitmapDrawable.getBitmap();
			// Keeps only the first bitmap seen, even when several layers or frames are converted.
			if (this.holder == null) {
				this.holder = bitmap;
			}
			float[] fArr = new float[8];
			for (int i4 = 0; i4 < 8; i4++) {
				fArr[i4] = 5.0f;
			}
			ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(fArr, null, null));
			shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
			shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
			// Gravity 3 is Gravity.LEFT and orientation 1 is ClipDrawable.HORIZONTAL, so the shape
			// is revealed from the left in proportion to its level.
			return clip ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
		}
	}

	/**
	 * Reads the upper bound of the zoom Range in `holder`; buildZoomRequest checks requested
	 * ratios against it and getMinRatio.
	 */
	@Override
	public float getMaxRatio() {
		Comparable upper = ((Range) this.holder).getUpper();
		return ((Number) upper).floatValue();
	}

	@Override
	public boolean writeBitmap(Object obj, File file, DecodeOptions options) {
		// Replaces the drawable with a BitmapResource over its bitmap and the cache in `payload`,
		// then lets the writer in `holder` do the writing.
		return ((ResourceWriter) this.holder).writeBitmap(new BitmapResource(((BitmapCache) this.payload), ((BitmapDrawable) ((ResourceHandle) obj).get()).getBitmap()), file, options);
	}

	@Override
	public Rect getActiveArraySize() {
		CameraProperties properties = ((CameraContext) this.payload).properties;
		return (Rect) ((CachedCameraProperties) properties).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
	}

	/**
	 * Raises when either the size or the variant in `holder` is missing; the null return is
	 * reached only if raising returns.
	 */
	public AesKeyParameters createKeySpec() {
		Integer num = (Integer) this.payload;
		if (num == null) {
			SecurityErrors.raise("Key size is not set");
			return null;
		}

		OutputPrefix keyVariant = ((OutputPrefix) this.holder);
		if (keyVariant == null) {
			SecurityErrors.raise("Variant is not set");
			return null;
		}

		return new AesKeyParameters(num, keyVariant);
	}

	@Override
	public WriteStrategy getTransformMode(DecodeOptions options) {
		return WriteStrategy.TRANSFORMED;
	}

	@Override
	public float getMinRatio() {
		Comparable lower = ((Range) this.holder).getLower();
		return ((Number) lower).floatValue();
	}

	@Override
	public PendingUpdate createRequestConfig(RequestParameters config) {
		ArrayList list = CollectionUtils.arrayListOf(new CaptureRequest.Key[]{CaptureRequest.CONTROL_ZOOM_RATIO});

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			list.add(CaptureRequest.CONTROL_SETTINGS_OVERRIDE);
		}

		return config.unset(list, UpdatePriority.DEFAULT);
	}

	public AesSivParameters createSivKeySpec() {
		Integer keySizeBytes = (Integer) this.payload;

		if (keySizeBytes == null) {
			SecurityErrors.raise("Key size is not set");
			return null;
		}

		AesSivVariant parameters = (AesSivVariant) this.holder;

		if (parameters == null) {
			SecurityErrors.raise("Variant is not set");
			return null;
		}

		return new AesSivParameters(keySizeBytes, parameters);
	}

	/**
	 * Reply object made by handleMessage: its `holder` is the channel-role instance, whose channel
	 * codec encodes the value before the raw reply in `payload` sends it.
	 */
	@Override
	public void reply(Object obj) {
		((RawReply) this.payload).send(((MessageChannel) (((MultiHandler) this.holder)).holder).codec.encode(obj));
	}

	@Override
	public void onFailure(Throwable th) {
		// Must run on the main thread. Only a failure of the request still pending clears state,
		// so a late failure from an older request leaves a newer pending one in place; the
		// no-metadata reader also drops its secondary slot.
		ThreadUtils.checkMainThread();
		PendingCaptureRequest request = (PendingCaptureRequest) this.payload;
		CaptureNode state = (CaptureNode) this.holder;

		if (request == (PendingCaptureRequest) state.pendingRequest) {
			Log2.debug("CaptureNode", "request aborted, id=" + ((PendingCaptureRequest) state.pendingRequest).requestId);
			NoMetadataImageReader slotHolder = state.noMetadataReader;
			if (slotHolder != null) {
				slotHolder.secondary = null;
			}
			state.pendingRequest = null;
		}
	}

	/**
	 * The `payload` converter returns true for a symbolic link, which fails the storage operation.
	 */
	public void checkNotSymlink(File file) {
		if ((Boolean) ((StorageFunction) this.payload).convert(file)) {
			StateChecks.fail("Unexpected symbolic link in application storage");
		}
	}

	@Override
	public void handleMessage(
			ByteBuffer byteBuffer,
			RawReply rawReply) {
		// The handler gets a type-14 reply object so its answer goes back through this channel's
		// codec. A RuntimeException is logged under the channel name and answered with a null
		// reply, so the sender still gets a response.
		MessageChannel config = (MessageChannel) this.holder;

		try {
			((TypedMessageHandler) this.payload).onMessage(config.codec.decode(byteBuffer),
					new MultiHandler(this, 14, rawReply));
		} catch (RuntimeException e) {
			Log.e("BasicMessageChannel#" + config.name, "Failed to handle message", e);
			rawReply.send(null);
		}
	}

	/**
	 * The bounds are inclusive: with a range of 1.0 to 8.0, a ratio of 8.0 passes and 8.5 fails
	 * the requirement. On API 34 and up, when the camera lists override mode 1 (the camera2 zoom
	 * override), that mode is set in the same update.
	 */
	@Override
	public PendingUpdate buildZoomRequest(float ratio, RequestParameters config) {
		float minRatio = getMinRatio();

		if (ratio <= getMaxRatio() && minRatio <= ratio) {
			KeyValue zoom = new KeyValue(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(ratio));
			LinkedHashMap bundle = new LinkedHashMap(MapBuilder.capacityFor(1));
			MapBuilder.putAll(bundle, new KeyValue[]{zoom});

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				CameraProperties properties = ((CameraContext) this.payload).properties;
				int[] overrides = (int[]) ((CachedCameraProperties) properties).get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES);
				if (overrides != null && CollectionUtils.contains(overrides, 1)) {
					bundle.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
				}
			}

			return RequestParameters.update(config, bundle);
		}

		Failures.fail("Failed requirement.");
		return null;
	}

	/**
	 * The link check comes before the existence check, so a link fails even if it is dangling; a
	 * missing path yields an empty list, while a non-directory or an unreadable listing fails.
	 */
	public List<File> listFiles(File file) {
		checkNotSymlink(file);

		if (!file.exists()) {
			return EmptyReadOnlyList.INSTANCE;
		}

		if (!file.isDirectory()) {
			StateChecks.fail("Application storage root is not a directory");
			return null;
		}

		File[] fileArr = file.listFiles();

		if (fileArr == null) {
			StateChecks.fail("Application storage could not be listed");
			return null;
		}

		return CollectionUtils.toList(fileArr);
	}

	@Override
	public void onCancel(Object obj) {
		this.payload = null;
	}

	@Override
	public void onListen(Object obj, StreamSink sink) {
		this.payload = (StreamSinkImpl) sink;
	}

	// Removes the contents of the storage root except the given relative paths and the directories holding them.
	public void clearPaths(File file, Set<String> set, File file2) throws IOException {
		File absoluteFile2 = file2.getAbsoluteFile();
		File absoluteFile3 = file.getAbsoluteFile();
		String path = absoluteFile3.getPath();
		String str = absoluteFile2.getPath() + File.separator;

		if (!StringFunctions.startsWith(path, str, false)) {
			Failures.fail("Failed requirement.");
			return;
		}

		String path2 = absoluteFile3.getPath();
		// The extra 1 skips the separator: base "/r" (length 2) and target "/r/x/y" leave "x/y" to
		// split.
		int length = absoluteFile2.getPath().length() + 1;
		List<String> segments = StringFunctions.split(path2.substring(length), new char[]{File.separatorChar});

		if (!segments.isEmpty()) {
			for (String segment : segments) {
				if (segment.length() == 0 || segment.equals(".") || segment.equals("..")) {
					Failures.fail("Failed requirement.");
					return;
				}
			}
		}

		ObjectRef current = new ObjectRef();
		// The walk starts from the canonical base and checks each step for links and for canonical
		// differing from absolute, so it fails before clearing anything outside the base; it ends
		// at the target directory.
		current.value = absoluteFile2.getCanonicalFile();

		for (String segment : segments) {
			current.value = new File((File) current.value, segment);
			checkNotSymlink((File) current.value);

			if (!Intrinsics.areEqual(((File) current.value).getCanonicalFile(), ((File) current.value).getAbsoluteFile())) {
				StateChecks.fail("Application storage escaped its boundary");
				return;
			}
		}

		ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(set));

		// Kept paths must be non-empty, relative, free of backslashes and made of '/'-separated
		// segments that are not empty, "." or ".."; each resolves against the target directory,
		// e.g. "cfg/a.xml" under /r/x becomes /r/x/cfg/a.xml.
		for (String keptPath : set) {
			if (keptPath.length() <= 0 || new File(keptPath).isAbsolute() || StringFunctions.contains(keptPath, '\\')) {
				Failures.fail("Failed requirement.");
				return;
			}

			List<String> parts = StringFunctions.split(keptPath, new char[]{'/'});

			if (!parts.isEmpty()) {
				for (String part : parts) {
					if (part.length() == 0 || part.equals(".") || part.equals("..")) {
						Failures.fail("Failed requirement.");
						return;
					}
				}
			}

			arrayList.add(new File((File) current.value, keptPath).getAbsoluteFile());
		}

		final Set<File> keptFiles = CollectionUtils.toSet(arrayList);
		final ArrayList arrayList2 = new ArrayList();

		// For each kept file, builds a sequence seeded with its parent and advanced by
		// StorageFunction(3), filtered by a predicate given the target directory; the results form
		// the retained-directory set passed to clearAppStorage.
		for (File file3 : keptFiles) {
			final File parentFile = file3.getParentFile();
			StorageFunction parentStep = new StorageFunction(3);
			Object parents = parentFile == null
					? EmptySequenceInstance.INSTANCE
					: new SequenceHolder(new SeedSupplier(15, parentFile), parentStep, 1);

			SwitchCallback insideRoot = new SwitchCallback(1, current);
			Object filtered = new SequenceHolder(parents, insideRoot, 2);

			CollectionUtils.addAll(SequenceHelpers.asIterable(filtered), arrayList2);
		}

		final Set<File> retainedDirs = CollectionUtils.toSet(arrayList2);

		for (File file4 : listFiles((File) current.value)) {
			clearAppStorage(file4, (File) current.value, keptFiles, retainedDirs);
		}
	}

	/**
	 * Number listeners and already-wrapped listeners are returned unchanged, null stays null, and
	 * any other listener is wrapped.
	 */
	public KeyListener wrapKeyListener(KeyListener keyListener) {
		if ((keyListener instanceof NumberKeyListener)) {
			return keyListener;
		}

		if ((keyListener instanceof EmojiAwareKeyListener)) {
			return keyListener;
		}

		if (keyListener == null) {
			return null;
		}

		return (keyListener instanceof NumberKeyListener) ? keyListener : new EmojiAwareKeyListener(keyListener);
	}

	/**
	 * Type 1 rounds the theme's drawables: frames of an animated indeterminate drawable are
	 * rounded with clipping and set to level 10000, the full ClipDrawable level, so they show
	 * whole; the progress drawable is rounded unclipped at the top, its progress layers clipped
	 * through recursion. Other types read TextView attribute index 14, defaulting to true, recycle
	 * the array in finally, then pass the value to setEnabled.
	 */
	public void loadStyle(AttributeSet attrs, int defStyleAttr) {
		switch (this.type) {
			case 1:
				AbsSeekBar absSeekBar = (AbsSeekBar) this.payload;
				TintTypedArray tintTypedArray = TintTypedArray.obtain(absSeekBar.getContext(), attrs, DRAWABLE_ATTRS, defStyleAttr);
				Drawable indeterminate = tintTypedArray.getDrawable(0);
				if (indeterminate != null) {
					if (indeterminate instanceof AnimationDrawable) {
						AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
						int numberOfFrames = animationDrawable.getNumberOfFrames();
						AnimationDrawable animationDrawable2 = new AnimationDrawable();
						animationDrawable2.setOneShot(animationDrawable.isOneShot());
						for (int i3 = 0; i3 < numberOfFrames; i3++) {
							Drawable roundedDrawable2 = toRoundedDrawable(animationDrawable.getFrame(i3), true);
							roundedDrawable2.setLevel(10000);
							animationDrawable2.addFrame(roundedDrawable2, animationDrawable.getDuration(i3));
						}
						animationDrawable2.setLevel(10000);
						indeterminate = animationDrawable2;
					}
					absSeekBar.setIndeterminateDrawable(indeterminate);
				}
				Drawable progress = tintTypedArray.getDrawable(1);
				if (progress != null) {
					absSeekBar.setProgressDrawable(toRoundedDrawable(progress, false));
				}
				tintTypedArray.recycle();
				return;
			default:
				EditText editText = (EditText) this.payload;
				TypedArray obtainStyledAttributes = editText.getContext().obtainStyledAttributes(attrs, StyleableAttrs.TEXT_VIEW_ATTRS, defStyleAttr, 0);
				boolean enabled;
				try {
					enabled = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
				} finally {
					obtainStyledAttributes.recycle();
				}
				setEnabled(enabled);
				return;
		}
	}

	/**
	 * Calls each registered callback in list order, passing the proxy held in `payload` as the
	 * session.
	 */
	public void notifyClosed(String str) {
		Iterator it = ((CallbackList) this.holder).callbacks.iterator();
		while (it.hasNext()) {
			((CameraCaptureSession.StateCallback) it.next()).onClosed((CaptureSessionProxy) this.payload);
		}
	}

	public void notifyConfigureFailed(String str) {
		Iterator it = ((CallbackList) this.holder).callbacks.iterator();
		while (it.hasNext()) {
			((CameraCaptureSession.StateCallback) it.next()).onConfigureFailed((CaptureSessionProxy) this.payload);
		}
	}

	public void notifyConfigured(String str) {
		Iterator it = ((CallbackList) this.holder).callbacks.iterator();
		while (it.hasNext()) {
			((CameraCaptureSession.StateCallback) it.next()).onConfigured((CaptureSessionProxy) this.payload);
		}
	}

	/**
	 * Null stays null, a connection that is already emoji-aware is reused, and any other one is
	 * wrapped around the helper's edit text.
	 */
	public EmojiAwareInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
		EmojiEditTextHelper scanner = (EmojiEditTextHelper) this.holder;
		InputConnection inputConnection2;
		if (inputConnection == null) {
			inputConnection2 = null;
		} else {
			EmojiInputHelper helper = scanner.helper;
			if (inputConnection instanceof EmojiAwareInputConnection) {
				inputConnection2 = inputConnection;
			} else {
				inputConnection2 = new EmojiAwareInputConnection(editorInfo, inputConnection, helper.editText);
			}
		}
		return (EmojiAwareInputConnection) inputConnection2;
	}

	/**
	 * After the callback's destroy, a queued popup show is removed, any running fade is cancelled
	 * and replaced by a fade to alpha 0 with an end listener, then the mode is cleared, insets
	 * requested again and the back callback updated so it reflects the cleared mode.
	 */
	public void finishActionMode(CompatActionMode mode) {
		ActionModeCallbackAdapter adapter = (ActionModeCallbackAdapter) this.payload;
		((ActionMode.Callback) adapter.callback).onDestroyActionMode(adapter.wrapMode(mode));
		ActivityDelegate host = (ActivityDelegate) this.holder;
		if (host.modePopup != null) {
			host.window.getDecorView().removeCallbacks(host.showModePopup);
		}
		if (host.modeView != null) {
			PropertyAnimator animator = host.fadeAnimator;
			if (animator != null) {
				animator.cancel();
			}
			PropertyAnimator fade = ViewHelpers.animate(host.modeView);
			fade.alpha(0.0f);
			host.fadeAnimator = fade;
			fade.setListener(new AnimatorEndListener(2, this));
		}
		host.actionMode = null;
		host.subDecor.requestApplyInsets();
		host.updateBackCallback();
	}

	/**
	 * The secondary slot for the session key is released first; an active session is then closed
	 * with reason "captureFailed", while an inactive one only has its pending result failed.
	 */
	public void onCaptureFailed(CaptureFailure failure) {
		CameraController controller = (CameraController) this.payload;
		RequestSlotManager slots = controller.sessionRegistry;
		CameraSession request = (CameraSession) this.holder;

		slots.releaseSecondary(request.key);

		if (controller.isActiveSession(request)) {
			controller.closeSession(request, "captureFailed", true);
			return;
		}

		CameraController.failPendingResult(request);
	}
}
