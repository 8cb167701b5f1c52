/*
 * Combines several unrelated roles in one class: each constructor sets `kind` and fills the
 * untyped slots first through fifth, and each method casts those slots to the types its matching
 * constructor stored. The kind 9 constructor builds an image-capture pipeline. It unpacks the
 * options into a capture config, creates image readers and links a CaptureNode to a ProcessingNode
 * through edges; release later closes those surfaces and readers. The kind 2 constructor checks
 * stroke data and flattens it into arrays. Kind 10 batches items through a channel with trySubmit,
 * drainChannel and closeWithError. onSuccess and onError branch on kind to finish a storage
 * migration.
 */
package unnamed

import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import android.util.Size
import android.view.Surface
import java.util.Objects
import java.util.concurrent.Executor
import javax.crypto.Cipher

public class CameraCaptureNode : InstanceProvider, SecureStorageCallback {
    /**
     * Chosen once per constructor: 9 capture pipeline, 2 strokes, 1 name and result, 11 request,
     * 12 execution source, 10 batching, 5 dual camera, 8 state owner, 13 three empty lists; the
     * two generic constructors take it from the caller.
     */
    @JvmField
    public val kind: Int
    /**
     * Meaning depends on kind; for kind 9, first holds the options, second the built capture
     * config, third the CaptureNode, fourth the ProcessingNode and fifth the CaptureInput that
     * release reads back.
     */
    @JvmField
    public var first: Any? = null
    @JvmField
    public var second: Any? = null
    @JvmField
    public var third: Any? = null
    @JvmField
    public var fourth: Any? = null
    @JvmField
    public var fifth: Any? = null

    /**
     * Must be called on the main thread; the order below matters because the CaptureInput must
     * exist before the node takes it as inputEdge, and surfaces are attached to it only after the
     * readers exist.
     */
    public constructor(
        options: ImageCaptureOptions,
        size: Size,
        characteristics: CameraCharacteristics,
        useNoMetadataReader: Boolean
    ) {
        this.kind = 9
        ThreadUtils.checkMainThread()
        this.first = options
        val unpacker = options.retrieveOption(CaptureOptionKeys.CONFIG_UNPACKER, null) as OptionUnpacker?
        if (unpacker == null) {
            val defaultName = options.toString()
            Failures.throwMissing(
                options.retrieveOption(TargetOptionKeys.TARGET_NAME, defaultName) as String,
                "Implementation is missing option unpacker for "
            )
            // Even if throwMissing returns, this throw stops construction, so a missing unpacker
            // can never reach the config build.
            throw NullPointerException()
        }
        val configBuilder = CaptureConfigBuilder()
        unpacker.unpack(options, configBuilder)
        this.second = configBuilder.build()
        val captureNode = CaptureNode()
        captureNode.pendingRequest = null
        captureNode.noMetadataReader = null
        this.third = captureNode
        val ioExecutor = CameraExecutors.ioExecutor()
        // Falls back to the shared I/O executor when the options give none; requireNonNull then
        // rejects a null result before ProcessingNode receives it.
        val executor = options.retrieveOption(ExecutorOptionKeys.IO_EXECUTOR, ioExecutor) as Executor
        Objects.requireNonNull(executor)
        val processingNode = ProcessingNode(executor, characteristics)
        this.fourth = processingNode
        val formats = ArrayList<Int>()
        // A nonzero OUTPUT_FORMAT_MODE requests two outputs, 32 then 256, which later makes
        // dualFormat 1; otherwise formats gets exactly one entry.
        if ((options.retrieveOption(InputOptionKeys.OUTPUT_FORMAT_MODE, 0) as Int) != 0) {
            formats.add(32)
            formats.add(256)
        } else {
            val bufferFormat = options.retrieveOption(ImageCaptureOptions.BUFFER_FORMAT, null) as Int?
            val format: Int = bufferFormat ?: run {
                val inputBufferFormat = options.retrieveOption(InputOptionKeys.INPUT_FORMAT, null) as Int?
                if (inputBufferFormat != null && inputBufferFormat == 4101) 4101
                else if (inputBufferFormat != null && inputBufferFormat == 32) 32 else 256
            }
            formats.add(format)
        }
        // The reader surfaces below are sized and typed with this input format, which need not
        // match the entries chosen in formats.
        val inputFormat = options.getInputFormat()
        // A custom reader provider in the options makes construction fail here.
        if (options.retrieveOption(ImageCaptureOptions.READER_PROVIDER, null) != null) {
            Failures.unsupported()
            throw NullPointerException()
        }
        val requestEdge = Edge()
        val errorEdge = Edge()
        val input = CaptureInput(size, inputFormat, formats, useNoMetadataReader, requestEdge, errorEdge)
        this.fifth = input
        // The node was created just above, so both fields are still null; the check stops the same
        // node from being wired twice.
        Failures.checkState(
            "CaptureNode does not support recreation yet.",
            captureNode.inputEdge == null && captureNode.safeReader == null
        )
        captureNode.inputEdge = input
        val callback = CaptureCallbackProxy(1, captureNode)
        // 1 only when formats holds two entries, i.e. the OUTPUT_FORMAT_MODE case; it selects two
        // readers and a secondary surface below.
        val dualFormat = if (formats.size > 1) 1 else 0
        val secondaryCallback: CameraCaptureCallback?
        val secondaryReader: MetadataImageReader?
        val reader: ImageSource
        val primaryCallback: CameraCaptureCallback
        val requestListener: NodeConsumer
        // On the metadata path each reader's own capture callback is combined with the node's
        // proxy so both see capture results; the no-metadata path passes the proxy alone.
        if (!useNoMetadataReader) {
            if (dualFormat != 0) {
                val width = size.getWidth()
                val height = size.getHeight()
                // In dual mode the primary reader is created with format 256 and the secondary
                // with 32, whatever inputFormat is.
                val jpegReader = MetadataImageReader(width, height, 256, 4)
                primaryCallback = CaptureCallbacks.combine(callback, jpegReader.captureCallback)
                val width1 = size.getWidth()
                val height1 = size.getHeight()
                val rawReader = MetadataImageReader(width1, height1, 32, 4)
                secondaryCallback = CaptureCallbacks.combine(callback, rawReader.captureCallback)
                secondaryReader = rawReader
                reader = jpegReader
            } else {
                val width = size.getWidth()
                val height = size.getHeight()
                val singleReader = MetadataImageReader(width, height, inputFormat, 4)
                reader = singleReader
                primaryCallback = CaptureCallbacks.combine(callback, singleReader.captureCallback)
                secondaryReader = null
                secondaryCallback = null
            }
            // The request listener variant is 0 on this path and 1 on the no-metadata path, while
            // errors always go through variant 2.
            requestListener = NodeConsumer(captureNode, 0)
        } else {
            // The isolated reader is wrapped, and the wrapper is also stored on the node as
            // noMetadataReader, so the node can reach it directly.
            val isolatedReader = ImageReaders.createIsolatedReader(size.getWidth(), size.getHeight(), inputFormat, 4)
            val noMetadataReader = NoMetadataImageReader()
            secondaryReader = null
            secondaryCallback = null
            reader = noMetadataReader
            noMetadataReader.wrappedReader = isolatedReader
            captureNode.noMetadataReader = noMetadataReader
            requestListener = NodeConsumer(captureNode, 1)
            primaryCallback = callback
        }
        input.cameraCaptureCallback = primaryCallback
        // secondaryCallback is non-null only on the dual metadata path, so with no-metadata
        // readers the input gets no secondary callback or surface even when two formats were
        // requested.
        if (dualFormat != 0 && secondaryCallback != null) {
            input.secondaryCaptureCallback = secondaryCallback
        }
        val surface: Surface = reader.getSurface()
        Objects.requireNonNull(surface)
        // Each surface may be assigned only once; a second assignment fails this state check.
        Failures.checkState("The surface is already set.", input.surface == null)
        input.surface = ImmediateSurface(surface, size, inputFormat)
        // The node keeps the reader wrapped in SafeCloseImageReader; release closes it only after
        // this surface has terminated.
        captureNode.safeReader = SafeCloseImageReader(reader)
        // Image-available callbacks are delivered on the main thread, the same thread the
        // constructor and release check for.
        reader.setOnImageAvailableListener(ReaderListener(4, captureNode), CameraExecutors.mainThreadExecutor())
        if (dualFormat != 0 && secondaryReader != null) {
            val surface1: Surface = secondaryReader.getSurface()
            Failures.checkState("The secondary surface is already set.", input.secondarySurface == null)
            input.secondarySurface = ImmediateSurface(surface1, size, inputFormat)
            captureNode.secondaryReader = SafeCloseImageReader(secondaryReader)
            secondaryReader.setOnImageAvailableListener(ReaderListener(4, captureNode), CameraExecutors.mainThreadExecutor())
        }
        // Requests arriving on requestEdge go to the node through the variant chosen above, and
        // errors on errorEdge through variant 2.
        requestEdge.listener = requestListener
        errorEdge.listener = NodeConsumer(captureNode, 2)
        // The node's output becomes the processing node's input: packets reaching
        // processingInputEdge go to ProcessingConsumer variant 0 and errors on processingErrorEdge
        // to variant 1.
        val processingInputEdge = Edge()
        val processingErrorEdge = Edge()
        val processingInput = ProcessingInput(processingInputEdge, processingErrorEdge, inputFormat, formats)
        captureNode.outputEdge = processingInput
        processingNode.input = processingInput
        processingInputEdge.listener = ProcessingConsumer(processingNode, 0)
        processingErrorEdge.listener = ProcessingConsumer(processingNode, 1)
        processingNode.input2Packet = SimpleOperation(25)
        val quirks = processingNode.quirks
        processingNode.image2JpegBytes = QuirkAwareOperation(quirks, 3)
        processingNode.jpegBytes2CroppedBitmap = ByteOperation(14)
        processingNode.bitmap2JpegBytes = BitmapOperation(19)
        processingNode.jpegBytes2Disk = ByteOperation(15)
        processingNode.jpegImage2Result = SimpleOperation(13)
        // jpegBytes2Image is assigned only when inputFormat is 35 or the processing node reports
        // incorrect JPEG metadata.
        if (inputFormat == 35 || processingNode.hasIncorrectJpegMetadata) {
            processingNode.jpegBytes2Image = ImageOperation(15)
        }
    }

    /**
     * Stores kind and all five slots exactly as given, so the caller decides which methods the
     * instance can serve.
     */
    public constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Turns a list of stroke maps into parallel arrays: first holds tools, second colors, third
     * widths, fourth each stroke's starting point-pair index plus one end entry, and fifth every
     * coordinate in order.
     */
    public constructor(value: Any?) {
        this.kind = 2
        val strokes = value as? List<*>
        if (strokes == null) {
            Failures.throwCastError()
            throw NullPointerException()
        }
        // At most 512 strokes; this also keeps strokeIndex far from Int overflow, so the
        // negative-index check below cannot trigger.
        if (!(strokes.size <= 512)) {
            Failures.throwIllegalArgument("Failed requirement.")
            throw NullPointerException()
        }
        this.first = IntArray(strokes.size)
        this.second = IntArray(strokes.size)
        this.third = DoubleArray(strokes.size)
        this.fourth = IntArray(strokes.size + 1)
        val points = ArrayList<Double>()
        val iterator = strokes.iterator()
        var pointIndex = 0
        var strokeIndex = 0
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val nextIndex = strokeIndex + 1
            if (strokeIndex < 0) {
                Failures.throwIndexOverflow()
                throw NullPointerException()
            }
            val map = entry as? Map<*, *>
            if (map == null) {
                Failures.throwCastError()
                throw NullPointerException()
            }
            // Each map must have exactly four entries, so a map with an extra key fails even when
            // tool, color, width and points are all present.
            if (!(map.size == 4)) {
                Failures.throwIllegalArgument("Failed requirement.")
                throw NullPointerException()
            }
            // tool must be an Int object itself, while color, width and each coordinate accept any
            // Number.
            val tool = (map.get("tool") as? Int)
            if (tool == null) {
                Failures.throwCastError()
                throw NullPointerException()
            }
            val color = map.get("color") as? Number
            if (color == null) {
                Failures.throwCastError()
                throw NullPointerException()
            }
            val width = map.get("width") as? Number
            if (width == null) {
                Failures.throwCastError()
                throw NullPointerException()
            }
            val widthValue = width.toDouble()
            val strokePoints = map.get("points") as? List<*>
            if (strokePoints == null) {
                Failures.throwCastError()
                throw NullPointerException()
            }
            // A stroke is kept only if tool is 0 to 2, color is in range, width is valid and
            // points has a non-empty even length; any failed test ends in the same
            // illegal-argument failure.
            if (tool >= 0 && tool < 3) {
                val colorValue = color.toLong()
                // Colors from 0 through 4294967295 pass; storing color.toLong().toInt() keeps the
                // low 32 bits, so 4294967295 is stored as -1.
                if (0L <= colorValue && colorValue < 4294967296L) {
                    val absValue = kotlin.math.abs(widthValue)
                    // abs(x) <= MAX_VALUE is false for NaN and infinities, so only finite widths
                    // pass; e.g. 0.05 passes, while 0.0 and 0.2 fail.
                    if (absValue <= Double.MAX_VALUE && widthValue > 0.0 && widthValue <= 0.1) {
                        if (!strokePoints.isEmpty() && strokePoints.size % 2 == 0) {
                            // A tool 1 stroke is made of exactly two points
                            if (tool == 1 && strokePoints.size != 4) {
                                Failures.throwIllegalArgument("Failed requirement.")
                                throw NullPointerException()
                            }
                            // All strokes together may hold at most 65536 numbers; e.g. with 65530
                            // already collected, a stroke of 8 numbers is rejected.
                            val remaining = 65536 - points.size
                            if (!(strokePoints.size <= remaining)) {
                                Failures.throwIllegalArgument("Failed requirement.")
                                throw NullPointerException()
                            }
                            (this.first as IntArray)[strokeIndex] = tool
                            (this.second as IntArray)[strokeIndex] = color.toLong().toInt()
                            (this.third as DoubleArray)[strokeIndex] = widthValue
                            (this.fourth as IntArray)[strokeIndex] = points.size / 2
                            // The offset stored just above was taken before this stroke's numbers
                            // are added, so it indexes the stroke's first x,y pair; e.g. after
                            // strokes of 4 and 6 numbers the third stroke starts at pair 5.
                            for (point in strokePoints) {
                                val coordinate = point as? Number
                                if (coordinate == null) {
                                    Failures.throwCastError()
                                    throw NullPointerException()
                                }
                                val coordinateValue = coordinate.toDouble()
                                // Each coordinate must be finite and within 0.0 to 1.0; NaN fails
                                // because every comparison with it is false.
                                if (!(kotlin.math.abs(coordinateValue) <= Double.MAX_VALUE &&
                                        0.0 <= coordinateValue && coordinateValue <= 1.0)) {
                                    Failures.throwIllegalArgument("Failed requirement.")
                                    throw NullPointerException()
                                }
                                points.add(coordinateValue)
                            }
                            strokeIndex = nextIndex
                            continue
                        }
                        Failures.throwIllegalArgument("Failed requirement.")
                        throw NullPointerException()
                    }
                    Failures.throwIllegalArgument("Failed requirement.")
                    throw NullPointerException()
                }
            }
            Failures.throwIllegalArgument("Failed requirement.")
            throw NullPointerException()
        }
        // The extra last entry closes the final stroke, so stroke i spans pairs fourth[i] up to
        // fourth[i+1]; e.g. strokes of 4 and 6 numbers give [0, 2, 5].
        val remaining2 = points.size
        (this.fourth as IntArray)[strokes.size] = remaining2 / 2
        // Copies the boxed list into a primitive array; pointIndex advances in step with index, so
        // positions are kept.
        val coordinates = DoubleArray(points.size)
        var index = 0
        val size = points.size
        while (index < size) {
            val point = points[index]
            index++
            val coordinateValue = (point as Number).toDouble()
            coordinates[pointIndex] = coordinateValue
            pointIndex++
        }
        this.fifth = coordinates
    }

    public constructor(name: String, result: MethodResult) {
        this.kind = 1
        this.first = name
        this.second = result
    }

    public constructor(builder: ConfigBuilder) {
        this.kind = 11
        // The request needs a url; method and tags may stay null, and headers are built from the
        // builder's store once, here.
        val url = builder.url as Request?
        if (url == null) {
            Failures.throwIllegalState("url == null")
            throw NullPointerException()
        }
        this.first = url
        this.second = builder.method as String?
        this.third = (builder.headers as HeaderStore).build()
        this.fourth = builder.tags as TagMap?
    }

    /**
     * Kind 12 only stores these references; createExecution reads them back on each call.
     */
    public constructor(
        source: Source,
        spec: RequestSpec,
        cache: ResultCache,
        resolver: Resolver,
        reporter: Reporter
    ) {
        this.kind = 12
        this.first = source
        this.second = spec
        this.third = cache
        this.fourth = resolver
        this.fifth = reporter
    }

    /**
     * Sets up batching: third is a flag starting false, fourth the channel trySubmit offers to,
     * with a ChannelHook bound to this node, and fifth the deque that drainChannel and
     * closeWithError fill.
     */
    public constructor(deliveryCallback: UndeliveredHandler, handler: BatchHandler) {
        this.kind = 10
        this.first = deliveryCallback
        this.second = handler
        this.third = AtomicFlags.create(false)
        this.fourth = Channels.create(Int.MAX_VALUE, null, ChannelHook(10, this), 2)
        this.fifth = BatchDeque()
    }

    /**
     * The processor sits in first and the cameras in second and third; linkOutput receives its
     * cameras as parameters instead of reading these slots.
     */
    public constructor(
        primaryCamera: CameraRef,
        secondaryCamera: CameraRef,
        processor: SurfaceProcessor
    ) {
        this.kind = 5
        this.second = primaryCamera
        this.third = secondaryCamera
        this.first = processor
    }

    /**
     * Used for the migration callbacks: onSuccess and onError read the storage from fifth and the
     * callback to notify from fourth, and kind 6 selects the legacy-preferences branch.
     */
    public constructor(
        storage: SecureStorage,
        first: Any?,
        second: Any?,
        third: Any?,
        callback: SecureStorageCallback,
        kind: Int
    ) {
        this.kind = kind
        this.fifth = storage
        this.first = first
        this.second = second
        this.third = third
        this.fourth = callback
    }

    public constructor(owner: StateOwner) {
        this.kind = 8
        this.first = owner
        this.fourth = InitialValue.INSTANCE
        this.fifth = InitialState.INSTANCE
    }

    /**
     * Only kind 13 gets lists; any other kind leaves every slot null, so build, for example, needs
     * all five set first.
     */
    public constructor(kind: Int) {
        this.kind = kind
        if (kind == 13) {
            this.first = ArrayList<Any?>()
            this.second = ArrayList<Any?>()
            this.third = ArrayList<Any?>()
        }
    }

    /**
     * Records the name of every unset slot so one failure lists them all; e.g. with only third and
     * fifth unset the message ends with " mirrorMode dynamicRange".
     */
    public fun build(): OutputConfig? {
        var str = ""
        if (this.first as DeferrableSurface? == null) {
            str = " surface"
        }
        if (this.second as List<*>? == null) {
            str += " sharedSurfaces"
        }
        if (this.third as Int? == null) {
            str += " mirrorMode"
        }
        if (this.fourth as Int? == null) {
            str += " surfaceGroupId"
        }
        if (this.fifth as DynamicRangeInfo? == null) {
            str += " dynamicRange"
        }
        // An empty string means all five slots were set, so the casts below cannot meet null.
        if (str.isEmpty()) {
            return OutputConfig(
                this.first as DeferrableSurface, this.second as List<*>,
                this.third as Int, this.fourth as Int, this.fifth as DynamicRangeInfo
            )
        }
        Failures.throwIllegalState("Missing required properties:" + str)
        return null
    }

    /**
     * Must run on the main thread. Each surface is closed first, and its reader is closed only
     * once that surface's termination future completes, via a listener on the main thread.
     */
    public fun release() {
        ThreadUtils.checkMainThread()
        val captureNode = this.third as CaptureNode
        ThreadUtils.checkMainThread()
        val input = captureNode.inputEdge as CaptureInput
        Objects.requireNonNull(input)
        val reader = captureNode.safeReader as SafeCloseImageReader
        Objects.requireNonNull(reader)
        // May be null; it is handed to a closer only in the branch for more than one output
        // format.
        val secondaryReader = captureNode.secondaryReader as SafeCloseImageReader?
        val surface = input.surface
        Objects.requireNonNull(surface)
        surface.close()
        val surface2 = input.surface
        Objects.requireNonNull(surface2)
        FutureUtils.nonCancellable(surface2.terminationFuture)
            .addListener(ReaderCloser(reader, 0), CameraExecutors.mainThreadExecutor())
        // The extra surface has no reader of its own here, so its closer gets null.
        val extraSurface = input.extraSurface
        if (extraSurface != null) {
            extraSurface.close()
            FutureUtils.nonCancellable(input.extraSurface!!.terminationFuture)
                .addListener(ReaderCloser(null, 1), CameraExecutors.mainThreadExecutor())
        }
        if (input.outputFormats.size > 1) {
            val secondarySurface = input.secondarySurface
            if (secondarySurface != null) {
                secondarySurface.close()
                FutureUtils.nonCancellable(input.secondarySurface!!.terminationFuture)
                    .addListener(ReaderCloser(secondaryReader, 2), CameraExecutors.mainThreadExecutor())
            }
        }
    }

    /**
     * Looks up the mode for spec.key in the resolver's table on every call, so each Execution gets
     * the enabled flag the table gives at that moment.
     */
    public fun createExecution(scope: Scope, parameters: Map<*, *>, extras: Map<*, *>): Execution {
        val source = this.first as Source
        val spec = this.second as RequestSpec
        val index = spec.index
        val cache = this.third as ResultCache
        val reporter = this.fifth as Reporter
        val resolver = this.fourth as Resolver
        val mode = resolver.table.lookup(spec.key)
        val enabled = ModeChecks.isEnabled(mode)
        val execution = Execution(scope, source, index, parameters, extras, cache, reporter, enabled)
        return execution
    }

    /**
     * Builds output specs for both cameras from the entry's OutConfigPair, then links the entry's
     * edge once and asynchronously creates its surface output on the main thread. A camera is
     * passed only when its edge has a camera transform, otherwise null.
     */
    public fun linkOutput(
        primaryCamera: CameraRef,
        secondaryCamera: CameraRef,
        primaryEdge: SurfaceEdge,
        secondaryEdge: SurfaceEdge,
        entry: Map.Entry<*, *>
    ) {
        val value = entry.value as SurfaceEdge
        Log2.debug("DualSurfaceProcessorNode", "     -> outputEdge = " + value)
        val boolean = primaryEdge.streamSpec
        val outputSize = boolean.resolution
        val cropRect = (entry.key as OutConfigPair).primary.cropRect
        val camera = if (primaryEdge.hasCameraTransform) primaryCamera else null as CameraRef?
        val rotation = (entry.key as OutConfigPair).primary.rotationDegrees
        val mirroring = (entry.key as OutConfigPair).primary.mirroring
        val primarySpec = OutputSpec(outputSize, cropRect, camera, rotation, mirroring)
        val boolean1 = secondaryEdge.streamSpec
        val outputSize1 = boolean1.resolution
        val cropRect1 = (entry.key as OutConfigPair).secondary.cropRect
        val camera1 = if (secondaryEdge.hasCameraTransform) secondaryCamera else null as CameraRef?
        val rotation1 = (entry.key as OutConfigPair).secondary.rotationDegrees
        val mirroring1 = (entry.key as OutConfigPair).secondary.mirroring
        val secondarySpec = OutputSpec(outputSize1, cropRect1, camera1, rotation1, mirroring1)
        // Only the primary config's format is used for the combined output.
        val format = (entry.key as OutConfigPair).primary.format
        ThreadUtils.checkMainThread()
        value.checkNotClosed()
        // consumerLinked is checked and set on the main thread before the surface future is
        // transformed, so a second link attempt fails here.
        Failures.checkState("Consumer can only be linked once.", !value.consumerLinked)
        value.consumerLinked = true
        val settableSurface = value.settableSurface
        val surfaceFuture = settableSurface.surfaceFuture()
        val future = FutureUtils.transformAsync(
            surfaceFuture,
            SurfaceOutputFunction(value, settableSurface, format, primarySpec, secondarySpec),
            CameraExecutors.mainThreadExecutor()
        )
        val callback = OutputCallback(this, 3, value)
        val executor = CameraExecutors.mainThreadExecutor()
        future.addListener(CallbackRunnable(future, 0, callback), executor)
    }

    /**
     * Reverses the kind 11 constructor: url, method and tags are copied into a new builder, and
     * headers are turned back into a header builder.
     */
    public fun newBuilder(): ConfigBuilder {
        val builder = ConfigBuilder(false)
        builder.url = this.first as Request?
        builder.method = this.second as String?
        builder.tags = this.fourth as TagMap?
        builder.headers = (this.third as Headers).newBuilder()
        return builder
    }

    /**
     * Resolves all five providers on each call and returns a new WorkScheduler; fourth and fifth
     * both supply EventStore values.
     */
    override fun get(): Any {
        return WorkScheduler(
            (this.first as LazyProvider).get() as Executor,
            (this.second as LazyProvider).get() as TaskRegistry,
            (this.third as LazyProvider).get() as CompletionHandle,
            (this.fourth as LazyProvider).get() as EventStore,
            (this.fifth as LazyProvider).get() as EventStore
        )
    }

    /**
     * Closes the channel with e and returns at once if closeWith reports false. Otherwise it moves
     * items still queued into the buffer, passes any leftovers to the undelivered handler and
     * clears the buffer.
     */
    public fun closeWithError(e: Throwable?) {
        val buffer = this.fifth as BatchDeque
        val channel = this.fourth as EventChannel
        if (!channel.closeWith(false, e)) return
        var item = channel.poll()
        // poll yields a ChannelFailure once nothing is queued, which ends the drain.
        while (item !is ChannelFailure) {
            ChannelResults.checkValue(item)
            buffer.addLast(item)
            item = channel.poll()
        }
        if (buffer.isEmpty()) return
        // A copy is passed so that clearing the buffer afterwards does not empty the list the
        // handler received.
        val list = ArrayList(buffer)
        (this.first as UndeliveredHandler).onUndelivered(list)
        buffer.clear()
    }

    public fun trySubmit(item: BatchItem): Boolean {
        // Does not suspend; the result is false whenever offer reports a ChannelFailure.
        val result = (this.fourth as EventChannel).offer(item)
        return result !is ChannelFailure
    }

    /**
     * Kind 6 migrates legacy data and switches to the new preferences, keeping the legacy ones on
     * any exception; either way the callback sees success. Other kinds rethrow a failed result,
     * then re-encrypt all values with a new cipher and report success or the error.
     */
    override fun onSuccess(o: Any?) {
        when (this.kind) {
            6 -> {
                val callback = this.fourth as SecureStorageCallback
                val preferences = this.second as SharedPreferences
                val legacy = this.first as LegacyPreferences
                val storage = this.fifth as SecureStorage
                try {
                    storage.migrateData(legacy, preferences, storage.storageCipher)
                    // preferences changes only after migrateData returns, so a failed migration
                    // leaves the choice to the fallback in catch.
                    storage.preferences = preferences
                    Log.i("FlutterSecureStorage",
                        "Migration completed successfully. Now using custom cipher storage.")
                    // The legacy object is disposed only on this success path; the fallback keeps
                    // using it.
                    SecureStorage.disposeLegacy(this.third)
                    callback.onSuccess(null)
                } catch (e: Exception) {
                    Log.e("FlutterSecureStorage",
                        "Migration failed. Falling back to EncryptedSharedPreferences.", e)
                    storage.preferences = legacy
                    callback.onSuccess(null)
                }
            }
            else -> {
                // A failed result throws here, outside the try, so the callback is not notified
                // for it.
                ResultKt.throwOnFailure(o)
                val callback = this.fourth as SecureStorageCallback
                val storage = this.fifth as SecureStorage
                try {
                    Log.d("FlutterSecureStorage", "Step 5/6: Initializing current biometric cipher...")
                    val cipher = storage.cipherFactory.createCipher(storage.context, this.first as Cipher)
                    Log.d("FlutterSecureStorage", "Step 6/6: Encrypting all data with current biometric cipher...")
                    SecureStorage.encryptAll(this.second as HashMap<*, *>, this.third as SharedPreferences, cipher)
                    // storageCipher is replaced only after encryptAll returns, so an exception
                    // keeps the old cipher and reports the error.
                    storage.storageCipher = cipher
                    Log.i("FlutterSecureStorage",
                        "Non-biometric\u2192Biometric migration completed! Data now requires biometric authentication.")
                    callback.onSuccess(null)
                } catch (e: Exception) {
                    Log.e("FlutterSecureStorage", "Failed to complete migration after authentication", e)
                    callback.onError(e)
                }
            }
        }
    }

    /**
     * Kind 6 treats the failure as recoverable, keeps the legacy preferences and reports success;
     * other kinds wrap the error and report the migration as cancelled.
     */
    override fun onError(e: Exception) {
        when (this.kind) {
            6 -> {
                Log.e("FlutterSecureStorage",
                    "Cipher initialization failed during migration. Using EncryptedSharedPreferences.", e)
                (this.fifth as SecureStorage).preferences = this.first as LegacyPreferences
                (this.fourth as SecureStorageCallback).onSuccess(null)
            }
            else -> {
                Log.e("FlutterSecureStorage", "Biometric authentication failed for migration", e)
                (this.fourth as SecureStorageCallback).onError(Exception(
                    "Migration cancelled: Biometric authentication failed", e))
            }
        }
    }

    /**
     * Only kind 11 gets a custom form; e.g. "Request{method=M, url=U, headers=[a:1, b:2]}", with
     * the headers part left out when there are none.
     */
    override fun toString(): String {
        return when (this.kind) {
            11 -> {
                val sb = StringBuilder(32)
                sb.append("Request{method=")
                sb.append(this.second as String?)
                sb.append(", url=")
                sb.append(this.first as Request?)
                val headers = this.third as Headers
                val tagStr = this.fourth as TagMap?
                if (headers.size() != 0) {
                    sb.append(", headers=[")
                    var index = 0
                    val iterator = headers.iterator()
                    while (iterator.hasNext()) {
                        val header = iterator.next()
                        val nextIndex = index + 1
                        if (index < 0) {
                            Failures.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        val pair = header as KeyValue
                        val name = pair.first as String?
                        val obj = pair.second as String?
                        val separator = if (index > 0) ", " else ""
                        sb.append(separator)
                        sb.append(name)
                        sb.append(':')
                        // Sensitive header values are masked
                        val str = if (HeaderRedaction.isSensitive(name)) "\u2588\u2588" else obj
                        sb.append(str)
                        index = nextIndex
                    }
                    sb.append(']')
                }
                // Tags are printed unless they equal the empty map.
                if (!Intrinsics.areEqual(tagStr, EmptyMap.INSTANCE)) {
                    sb.append(", tags=")
                    sb.append(tagStr)
                }
                sb.append('}').toString()
            }
            else -> super.toString()
        }
    }

    public companion object {
        @JvmField
        public var counter: Int = 0

        // Collects received items into the buffer and passes it to the handler,
        // waiting for a new item whenever handling consumed nothing new.
        @JvmStatic
        public suspend fun drainChannel(node: CameraCaptureNode) {
            val channel = node.fourth as EventChannel
            val buffer = node.fifth as BatchDeque
            try {
                while (true) {
                    // receive suspends until an item arrives, so handle is never called with an
                    // empty buffer.
                    buffer.addLast(channel.receive())
                    while (!buffer.isEmpty()) {
                        var item = channel.poll()
                        while (item !is ChannelFailure) {
                            ChannelResults.checkValue(item)
                            buffer.addLast(item)
                            item = channel.poll()
                        }
                        val sizeBefore = buffer.length
                        val handler = node.second as BatchHandler
                        handler.handle(buffer)
                        // e.g. with 3 items buffered, if handle removes one the length is 2, not
                        // 3, so it polls again and calls handle again; an unchanged length goes
                        // back to receive.
                        if (sizeBefore == buffer.length) break
                    }
                }
            } catch (e: Throwable) {
                // Any failure, cancellation included, closes the channel and passes unhandled
                // items to the undelivered handler before rethrowing.
                node.closeWithError(e)
                throw e
            }
        }
    }
}
