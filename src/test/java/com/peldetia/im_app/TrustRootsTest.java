/*
 * Calls readRoots on com.peldetia/ai_gateway_trust and checks that the bytes are ASCII PEM in
 * which every certificate block parses as X.509. It then sends the trust-store change broadcast
 * and expects exactly one rootsChanged call back to Dart.
 */
package com.peldetia.im_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DartSide;

/** com.peldetia/ai_gateway_trust: the device's trust anchors as one PEM bundle for Dart. */
@RunWith(RobolectricTestRunner.class)
public final class TrustRootsTest {
  private static final String CHANNEL = "com.peldetia/ai_gateway_trust";

  @Test
  public void readRootsAndHearOfTrustStoreChanges() throws Exception {
    DartPlayer player = new DartPlayer();
    DartSide.Reply roots = player.call(CHANNEL, "readRoots", null);
    byte[] pem = (byte[]) roots.result;
    assertNotNull(roots.toString(), pem);
    String text = new String(pem, StandardCharsets.US_ASCII);
    assertTrue(text.startsWith("-----BEGIN CERTIFICATE-----\n"));
    // Every block parses back to a certificate.
    int blocks = text.split("-----BEGIN CERTIFICATE-----").length - 1;
    // generateCertificates reads every certificate in the stream, so equal counts mean no block
    // was skipped.
    int parsed = CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(pem)).size();
    assertEquals(blocks, parsed);
    assertTrue(parsed > 0);

    // The receiver registered on the first read tells Dart to read again.
    player.activity.sendBroadcast(new Intent("android.security.action.TRUST_STORE_CHANGED"));
    // The receiver runs on the main looper, which has to be idled before counting.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, player.count(CHANNEL, "rootsChanged"));
  }
}
