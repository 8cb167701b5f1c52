package dev.steenbakker.mobile_scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import io.flutter.view.TextureRegistry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlreadyStartedException;
import unnamed.BarcodeReceiver;
import unnamed.BarcodeResultSender;
import unnamed.BoundCamera;
import unnamed.CallEvent;
import unnamed.CameraException;
import unnamed.CameraLens;
import unnamed.CameraProvider;
import unnamed.CameraState;
import unnamed.CameraXProvider;
import unnamed.ChannelDispatcher;
import unnamed.DispatchRunnable2;
import unnamed.ImageAnalysisUseCase;
import unnamed.EventSink;
import unnamed.KeyValue;
import unnamed.MapBuilder;
import unnamed.MethodCall;
import unnamed.MethodCallHandler;
import unnamed.MethodResult;
import unnamed.MobileScanner;
import unnamed.MultiHandler;
import unnamed.NalScanner;
import unnamed.NoCameraException;
import unnamed.OptionsBuilder;
import unnamed.PreviewUseCase;
import unnamed.ScanErrorListener;
import unnamed.ScanSpeed;
import unnamed.ScanTaskImpl;
import unnamed.ScannerHandler;
import unnamed.TaskExecutorRegistry;
import unnamed.ValueHandler;

/**
 * Stand-in for the barcode scanner plugin's method-channel handler (mobile_scanner's
 * MobileScannerHandler, whose package is not served): it creates the app's scanner parts
 * (MobileScanner, ScannerHandler, BarcodeResultSender) and answers the Dart side's start, stop,
 * resetScale and analyzeImage through them. The camera is the CameraX stand-in's; its analysis
 * frames go to the app's analyzer (ChannelDispatcher's analyzeImage).
 */
public final class MobileScannerHandler implements MethodCallHandler {
  public final ScannerHandler host;
  private final Context activity;
  private final TextureRegistry textureRegistry;
  private final EventSink channel;
  private final Handler mainThread = new Handler(Looper.getMainLooper());
  private CameraProvider cameraProvider;
  private PreviewUseCase preview;
  private ImageAnalysisUseCase analysis;
  private TextureRegistry.SurfaceProducer textureEntry;

  public MobileScannerHandler(Context activity, TextureRegistry textureRegistry, NalScanner messenger, MultiHandler barcodeEvents) {
    this.activity = activity;
    this.textureRegistry = textureRegistry;
    MobileScanner scanner = new MobileScanner();
    host = new ScannerHandler(scanner, barcodeEvents);
    scanner.barcodeHandler = new BarcodeResultSender(host);
    // A frame that fails to scan is an error event, as the plugin sends it.
    scanner.errorListener = message -> barcodeEvents.postToMainThread(MapBuilder.build(new KeyValue("name", "error"), new KeyValue("data", message)));
    channel = new EventSink(messenger, "dev.steenbakker.mobile_scanner/scanner/method");
    channel.setMethodCallHandler(this);
  }

  public void dispose() {
    channel.setMethodCallHandler(null);
    stop();
  }

  @Override
  public void onMethodCall(MethodCall call, MethodResult result) {
    switch (call.method) {
      case "start":
        start(call, result);
        return;
      case "stop":
        stop();
        result.success(null);
        return;
      case "resetScale":
        // The zoom goes through the scanner's zoom callback, which refuses while stopped. Of the
        // ChannelDispatcher roles used here only consume reads the kind (22 is the camera's).
        if (new ChannelDispatcher(16, host).setZoom(1f)) {
          result.success(null);
        } else {
          result.error("MOBILE_SCANNER_SET_SCALE_WHEN_STOPPED_ERROR", "Called resetScale() while stopped!", null);
        }
        return;
      case "analyzeImage":
        analyzeImage(call, result);
        return;
      default:
        result.notImplemented();
    }
  }

  /**
   * Binds the preview and the analysis of the camera that faces as asked; the answer comes on the
   * main thread, and so do the frames.
   */
  private void start(MethodCall call, MethodResult result) {
    MobileScanner scanner = host.controller;
    if (scanner.camera != null) {
      mainThread.post(new DispatchRunnable2(new AlreadyStartedException(), 17, result));
      return;
    }
    Object facing = call.argument("facing");
    Object speed = call.argument("speed");
    Object timeout = call.argument("timeout");
    // Dart sends DetectionSpeed's index, in ScanSpeed's order; the timeout is the throttle's.
    scanner.scanSpeed = ScanSpeed.values()[speed == null ? 1 : ((Number) speed).intValue()];
    scanner.throttleDelayMs = timeout == null ? 250 : ((Number) timeout).longValue();
    scanner.scanner = new BarcodeScanner(formats(call.argument("formats")));
    cameraProvider = (CameraProvider) CameraXProvider.get(activity).get();
    textureEntry = textureRegistry.createSurfaceProducer();
    ChannelDispatcher surfaceProvider = new ChannelDispatcher(scanner, textureEntry);
    preview = new OptionsBuilder(2).buildPreview();
    preview.setSurfaceProvider((size, color) -> surfaceProvider.handle(new CallEvent(size)));
    analysis = new OptionsBuilder(3).buildAnalysis();
    // Any kind but 11 (which forwards) is the scanner's analyzer.
    analysis.setAnalyzer(mainThread::post, new ChannelDispatcher(20, scanner)::analyzeImage);
    BoundCamera camera;
    try {
      camera = cameraProvider.bindToLifecycle(activity, new CameraLens(facing == null ? 0 : ((Number) facing).intValue()), preview, analysis);
    } catch (IllegalArgumentException e) {
      stop();
      mainThread.post(new DispatchRunnable2(new NoCameraException(), 17, result));
      return;
    }
    scanner.camera = camera;
    CameraManager cameras = activity.getSystemService(CameraManager.class);
    try {
      int sensorOrientation = camera.sensorOrientation;
      Size size = preview.resolution();
      // The size is given as the preview is shown: upright when the sensor is turned a quarter.
      boolean portrait = sensorOrientation % 180 == 0;
      // The stand-in camera has no flash unit: the torch state is unavailable (-1).
      mainThread.post(new DispatchRunnable2(result, 16, new CameraState(textureEntry.id(),
          portrait ? size.getWidth() : size.getHeight(), portrait ? size.getHeight() : size.getWidth(),
          activity.getResources().getConfiguration().orientation, false, sensorOrientation, -1,
          cameras.getCameraIdList().length, camera.lens.facing)));
    } catch (CameraAccessException e) {
      stop();
      mainThread.post(new DispatchRunnable2(new CameraException(), 17, result));
    }
  }

  private void stop() {
    MobileScanner scanner = host.controller;
    if (preview != null) {
      analysis.clearAnalyzer();
      cameraProvider.unbind(preview, analysis);
      textureEntry.release();
    }
    if (scanner.scanner != null) {
      scanner.scanner.close();
    }
    scanner.camera = null;
    scanner.scanner = null;
    scanner.lastScanned = null;
    preview = null;
    analysis = null;
    textureEntry = null;
  }

  /**
   * Reads the barcodes in an image file with a scanner of its own, as the plugin does; the answer
   * (or error) goes to the pending call, and what is found is also sent on the event channel.
   */
  private void analyzeImage(MethodCall call, MethodResult result) {
    host.pendingResult = result;
    ScanErrorListener errors = message -> mainThread.post(new DispatchRunnable2(host, 15, message));
    InputImage image;
    try {
      image = InputImage.fromFilePath(activity, Uri.fromFile(new File((String) call.argument("filePath"))));
    } catch (IOException e) {
      new ChannelDispatcher(14, errors).onFailure(e);
      return;
    }
    BarcodeScanner scanner = new BarcodeScanner(formats(call.argument("formats")));
    ScanTaskImpl task = (ScanTaskImpl) scanner.process(image);
    task.addSuccessListener(TaskExecutorRegistry.DEFAULT, new ChannelDispatcher(13, (ValueHandler) value -> {
      List barcodes = (List) value;
      if (!barcodes.isEmpty()) {
        sendBarcodes(host.controller.barcodeHandler, barcodes, image.getBitmapInternal());
      }
      mainThread.post(new DispatchRunnable2(host, 14, barcodeMaps(barcodes)));
    }));
    task.addFailureListener(TaskExecutorRegistry.DEFAULT, new ChannelDispatcher(14, errors));
    task.addCompleteListener(TaskExecutorRegistry.DEFAULT, new ChannelDispatcher(15, scanner));
  }

  /** Hands barcodes found in an image to the receiver, with the image as a JPEG and its size. */
  public static void sendBarcodes(BarcodeReceiver receiver, List barcodes, Bitmap image) {
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    image.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
    receiver.sendBarcode(barcodeMaps(barcodes), jpeg.toByteArray(), image.getWidth(), image.getHeight());
  }

  /** ML Kit's barcodes as the codec carries them: maps of their value and format. */
  private static ArrayList barcodeMaps(List barcodes) {
    ArrayList maps = new ArrayList();
    for (Object item : barcodes) {
      Barcode barcode = (Barcode) item;
      maps.add(MapBuilder.build(new KeyValue("rawValue", barcode.getRawValue()), new KeyValue("format", barcode.getFormat())));
    }
    return maps;
  }

  /** The formats Dart lists (ML Kit's format flags) or-ed together; none listed reads all. */
  private static int formats(Object formats) {
    int flags = Barcode.FORMAT_ALL_FORMATS;
    if (formats != null) {
      for (Object format : (List) formats) {
        flags |= ((Number) format).intValue();
      }
    }
    return flags;
  }
}
