/*
 * Drives the scanner plugin's method and event channels through a DartPlayer, using QR codes that
 * ZXing draws into PNG files in a temporary folder. One test reads codes from a file with
 * analyzeImage and checks the barcode event that follows. Another shows that a missing file
 * answers an error. Two tests start the camera and pass images through player.camera to show how
 * the speed and timeout settings thin out repeated detections, moving the main looper's clock with
 * idleFor to get past the timeout.
 */
package com.peldetia.im_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** dev.steenbakker.mobile_scanner: the barcodes of an image file or the camera, read through the scanner plugin. */
@RunWith(RobolectricTestRunner.class)
public final class BarcodeScannerTest {
  /**
   * Calls go to METHOD and detections arrive on EVENTS, so each test that counts events listens to
   * EVENTS before it scans.
   */
  private static final String METHOD = "dev.steenbakker.mobile_scanner/scanner/method";
  private static final String EVENTS = "dev.steenbakker.mobile_scanner/scanner/event";

  /**
   * Gives each test a fresh directory for its PNGs, which is removed after the test.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void analyzeImageAnswersTheCodesOfAFile() throws Exception {
    DartPlayer player = new DartPlayer();
    player.listen(EVENTS);
    // The matrix is 240 by 240, so the image the scanner reads is 240 pixels wide, as the event's
    // image width asserts below.
    BitMatrix qr = new QRCodeWriter().encode("im_app://join/42", BarcodeFormat.QR_CODE, 240, 240);
    Map<?, ?> answer = (Map<?, ?>) analyze(player, png("qr.png", qr)).result;
    List<?> found = (List<?>) answer.get("data");
    Map<?, ?> code = (Map<?, ?>) found.get(0);
    assertEquals("im_app://join/42", code.get("rawValue"));
    // The plugin reports the format as a number, and 256 is the value expected for this code.
    assertEquals(256, code.get("format"));
    // The detection also goes to Dart as a barcode event, with the image it was read from.
    Map<?, ?> event = (Map<?, ?>) player.last(EVENTS, "event");
    assertEquals(found, event.get("data"));
    assertEquals(240.0, ((Map<?, ?>) event.get("image")).get("width"));

    // An image with no code in it answers none.
    Map<?, ?> none = (Map<?, ?>) analyze(player, png("blank.png", new BitMatrix(240, 240))).result;
    // A new BitMatrix has no bits set, so png draws it all white and the answer's data is an empty
    // list.
    assertEquals(Collections.emptyList(), none.get("data"));
  }

  @Test
  public void missingFileIsTheScanError() {
    DartPlayer player = new DartPlayer();
    // The file is never created in the folder, so reading it fails and the call answers the
    // plugin's barcode error code instead of a result.
    assertEquals("MOBILE_SCANNER_BARCODE_ERROR", analyze(player, new File(folder.getRoot(), "none.png")).error.code);
  }

  @Test
  public void theCameraReadsACodeOncePerTimeoutInNormalSpeed() throws Exception {
    DartPlayer player = new DartPlayer();
    player.listen(EVENTS);
    File qr = png("qr.png", new QRCodeWriter().encode("im_app://join/7", BarcodeFormat.QR_CODE, 240, 240));
    // NORMAL speed (1) reads one frame per timeout; the frame made when the camera is bound is the first.
    assertNull(player.call(METHOD, "start", DartPlayer.args("facing", 0, "speed", 1, "timeout", 5000)).error);
    // Advances the main looper by the 5000 ms timeout given to start, so the next frame falls
    // after the timeout.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    player.camera(qr);
    Map<?, ?> code = (Map<?, ?>) ((List<?>) ((Map<?, ?>) player.last(EVENTS, "event")).get("data")).get(0);
    assertEquals("im_app://join/7", code.get("rawValue"));
    // A second later the timeout has not passed: the frame is dropped.
    player.camera(qr);
    assertEquals(1, player.count(EVENTS, "event"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    player.camera(qr);
    // After another 5 s the timeout has passed again, so the same code is sent as a second event.
    assertEquals(2, player.count(EVENTS, "event"));
    player.call(METHOD, "stop", null);
  }

  @Test
  public void noDuplicatesSpeedSendsOnlyANewCode() throws Exception {
    DartPlayer player = new DartPlayer();
    player.listen(EVENTS);
    File first = png("first.png", new QRCodeWriter().encode("im_app://join/7", BarcodeFormat.QR_CODE, 240, 240));
    File second = png("second.png", new QRCodeWriter().encode("im_app://join/8", BarcodeFormat.QR_CODE, 240, 240));
    // With speed 0 the repeated first image adds no event, but a code with a new raw value does,
    // whatever the timeout.
    assertNull(player.call(METHOD, "start", DartPlayer.args("facing", 0, "speed", 0, "timeout", 250)).error);
    player.camera(first);
    player.camera(first);
    assertEquals(1, player.count(EVENTS, "event"));
    player.camera(second);
    assertEquals(2, player.count(EVENTS, "event"));
    player.call(METHOD, "stop", null);
  }

  private static unnamed.DartSide.Reply analyze(DartPlayer player, File file) {
    return player.call(METHOD, "analyzeImage", DartPlayer.args("filePath", file.getPath()));
  }

  /** The matrix as a black-on-white PNG with a quiet zone, as a printed code is. */
  private File png(String name, BitMatrix matrix) throws Exception {
    BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < matrix.getHeight(); y++) {
      for (int x = 0; x < matrix.getWidth(); x++) {
        // Set bits are drawn black (0) and unset bits white (0xffffff).
        image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
      }
    }
    File file = folder.newFile(name);
    ImageIO.write(image, "png", file);
    return file;
  }
}
