/*
 * libnox_photo_jpeg: the app's native photo library behind com.peldetia.im_app.ChatPhotoNative,
 * which the first commit loads but does not hold. A handle keeps one captured photo's pixels; the
 * library makes the scaled preview the chat camera answers with and exports the photo, turned
 * upright and with the user's strokes drawn on it, as a JPEG file or as JPEG bytes (libjpeg).
 */
#include <jni.h>
#include <pthread.h>
#include <setjmp.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <jpeglib.h>

/* the preview fits the chat's 2048-pixel check with room; a non-original export fits 2560 */
#define PREVIEW_SIDE 1280
#define EXPORT_SIDE 2560
#define MAX_SIDE 65535

typedef struct photo {
  int width, height, rotation;
  long size;
  unsigned char *rgb; /* width * height * 3, as the camera delivered it */
  int refs;           /* the handle's own, plus one per running preview or export */
  struct photo *next; /* the live photos, so that a handle is checked before use */
} photo;

static void throw_new(JNIEnv *env, const char *name, const char *message) {
  jclass type = (*env)->FindClass(env, name);
  if (type != NULL) (*env)->ThrowNew(env, type, message);
}

/*
 * The app may release a photo (releasePhoto, onStop) while an export of it runs on its executor,
 * and a capture that ends with its session may release it twice: the pixels are freed when the
 * last user lets go, and a handle that is no longer live is refused (or, released, ignored).
 */
static pthread_mutex_t refs_lock = PTHREAD_MUTEX_INITIALIZER;
static photo *live = NULL;

/* Unlinks the photo from the live list; 0 when it is not there. Called under refs_lock. */
static int unlink_live(photo *p) {
  for (photo **at = &live; *at != NULL; at = &(*at)->next) {
    if (*at == p) {
      *at = p->next;
      return 1;
    }
  }
  return 0;
}

static photo *hold(JNIEnv *env, jlong handle) {
  photo *p = (photo *) (intptr_t) handle, *q;
  pthread_mutex_lock(&refs_lock);
  for (q = live; q != NULL && q != p; q = q->next) {
  }
  if (q != NULL) q->refs++;
  pthread_mutex_unlock(&refs_lock);
  if (q == NULL) throw_new(env, "java/lang/IllegalStateException", "The photo was released");
  return q;
}

static void let_go(photo *p) {
  pthread_mutex_lock(&refs_lock);
  int left = --p->refs;
  pthread_mutex_unlock(&refs_lock);
  if (left == 0) {
    free(p->rgb);
    free(p);
  }
}

typedef struct {
  int width, height;
  unsigned char *rgb;
} image;

typedef struct {
  struct jpeg_error_mgr mgr;
  jmp_buf jump;
} jpeg_error;

static void on_jpeg_error(j_common_ptr info) {
  longjmp(((jpeg_error *) info->err)->jump, 1);
}

/* Decodes a JPEG to RGB; NULL when it is not one or a side is out of range. */
static unsigned char *decode(const unsigned char *data, unsigned long length, int *width, int *height) {
  struct jpeg_decompress_struct info;
  jpeg_error error;
  unsigned char *volatile rgb = NULL;
  info.err = jpeg_std_error(&error.mgr);
  error.mgr.error_exit = on_jpeg_error;
  if (setjmp(error.jump)) {
    jpeg_destroy_decompress(&info);
    free(rgb);
    return NULL;
  }
  jpeg_create_decompress(&info);
  jpeg_mem_src(&info, data, length);
  jpeg_read_header(&info, TRUE);
  info.out_color_space = JCS_RGB;
  jpeg_start_decompress(&info);
  if (info.output_width < 1 || info.output_width > MAX_SIDE || info.output_height < 1
      || info.output_height > MAX_SIDE || info.output_components != 3) {
    jpeg_destroy_decompress(&info);
    return NULL;
  }
  size_t stride = (size_t) info.output_width * 3;
  rgb = malloc(stride * info.output_height);
  if (rgb == NULL) {
    jpeg_destroy_decompress(&info);
    return NULL;
  }
  while (info.output_scanline < info.output_height) {
    JSAMPROW row = rgb + stride * info.output_scanline;
    jpeg_read_scanlines(&info, &row, 1);
  }
  *width = (int) info.output_width;
  *height = (int) info.output_height;
  jpeg_finish_decompress(&info);
  jpeg_destroy_decompress(&info);
  return rgb;
}

/* Encodes RGB as a JPEG in memory; the caller frees *out. */
static int encode(const image *img, int quality, unsigned char **out, unsigned long *length) {
  struct jpeg_compress_struct info;
  jpeg_error error;
  *out = NULL;
  *length = 0;
  info.err = jpeg_std_error(&error.mgr);
  error.mgr.error_exit = on_jpeg_error;
  if (setjmp(error.jump)) {
    jpeg_destroy_compress(&info);
    free(*out);
    *out = NULL;
    return 0;
  }
  jpeg_create_compress(&info);
  jpeg_mem_dest(&info, out, length);
  info.image_width = (JDIMENSION) img->width;
  info.image_height = (JDIMENSION) img->height;
  info.input_components = 3;
  info.in_color_space = JCS_RGB;
  jpeg_set_defaults(&info);
  jpeg_set_quality(&info, quality, TRUE);
  jpeg_start_compress(&info, TRUE);
  size_t stride = (size_t) img->width * 3;
  while (info.next_scanline < info.image_height) {
    JSAMPROW row = img->rgb + stride * info.next_scanline;
    jpeg_write_scanlines(&info, &row, 1);
  }
  jpeg_finish_compress(&info);
  jpeg_destroy_compress(&info);
  return 1;
}

/*
 * The photo turned upright (its rotation is the clockwise turn that shows it upright) and
 * scaled down, averaging boxes, so that its longer side is at most maxSide (0: full size).
 */
static int upright(const unsigned char *rgb, int w, int h, int rotation, int maxSide, image *out) {
  int uw = rotation % 180 == 0 ? w : h;
  int uh = rotation % 180 == 0 ? h : w;
  int longer = uw > uh ? uw : uh;
  int dw = uw, dh = uh;
  if (maxSide > 0 && longer > maxSide) {
    dw = (int) ((long) uw * maxSide / longer);
    dh = (int) ((long) uh * maxSide / longer);
    if (dw < 1) dw = 1;
    if (dh < 1) dh = 1;
  }
  out->width = dw;
  out->height = dh;
  out->rgb = malloc((size_t) dw * dh * 3);
  if (out->rgb == NULL) return 0;
  for (int y = 0; y < dh; y++) {
    int y0 = (int) ((long) y * uh / dh), y1 = (int) ((long) (y + 1) * uh / dh);
    if (y1 <= y0) y1 = y0 + 1;
    for (int x = 0; x < dw; x++) {
      int x0 = (int) ((long) x * uw / dw), x1 = (int) ((long) (x + 1) * uw / dw);
      if (x1 <= x0) x1 = x0 + 1;
      long sum[3] = {0, 0, 0};
      for (int uy = y0; uy < y1; uy++) {
        for (int ux = x0; ux < x1; ux++) {
          int sx, sy;
          switch (rotation) {
            case 90: sx = uy; sy = h - 1 - ux; break;
            case 180: sx = w - 1 - ux; sy = h - 1 - uy; break;
            case 270: sx = w - 1 - uy; sy = ux; break;
            default: sx = ux; sy = uy; break;
          }
          const unsigned char *p = rgb + ((size_t) sy * w + sx) * 3;
          sum[0] += p[0];
          sum[1] += p[1];
          sum[2] += p[2];
        }
      }
      long count = (long) (x1 - x0) * (y1 - y0);
      unsigned char *q = out->rgb + ((size_t) y * dw + x) * 3;
      q[0] = (unsigned char) (sum[0] / count);
      q[1] = (unsigned char) (sum[1] / count);
      q[2] = (unsigned char) (sum[2] / count);
    }
  }
  return 1;
}

/* Marks every pixel within radius of the segment a-b in mask (a byte a pixel). */
static void mark_segment(const image *img, unsigned char *mask, double ax, double ay, double bx,
                         double by, double radius) {
  int minX = (int) ((ax < bx ? ax : bx) - radius), maxX = (int) ((ax > bx ? ax : bx) + radius) + 1;
  int minY = (int) ((ay < by ? ay : by) - radius), maxY = (int) ((ay > by ? ay : by) + radius) + 1;
  if (minX < 0) minX = 0;
  if (minY < 0) minY = 0;
  if (maxX > img->width - 1) maxX = img->width - 1;
  if (maxY > img->height - 1) maxY = img->height - 1;
  double dx = bx - ax, dy = by - ay, lengthSquared = dx * dx + dy * dy;
  for (int y = minY; y <= maxY; y++) {
    for (int x = minX; x <= maxX; x++) {
      double px = x + 0.5, py = y + 0.5, t = 0;
      if (lengthSquared > 0) {
        t = ((px - ax) * dx + (py - ay) * dy) / lengthSquared;
        t = t < 0 ? 0 : t > 1 ? 1 : t;
      }
      double cx = ax + t * dx - px, cy = ay + t * dy - py;
      if (cx * cx + cy * cy <= radius * radius) mask[(size_t) y * img->width + x] = 1;
    }
  }
}

/*
 * Blends colour (ARGB) once into every marked pixel and clears the mask: a stroke's segments
 * overlap where they meet, and a see-through stroke keeps one strength along its length.
 */
static void blend_marked(image *img, unsigned char *mask, uint32_t color, double opacity) {
  double alpha = ((color >> 24) & 0xff) / 255.0 * opacity;
  int r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
  for (size_t i = 0; i < (size_t) img->width * img->height; i++) {
    if (!mask[i]) continue;
    mask[i] = 0;
    unsigned char *q = img->rgb + i * 3;
    q[0] = (unsigned char) (q[0] + (r - q[0]) * alpha);
    q[1] = (unsigned char) (q[1] + (g - q[1]) * alpha);
    q[2] = (unsigned char) (q[2] + (b - q[2]) * alpha);
  }
}

/*
 * Draws the strokes that CameraCaptureNode (kind 2) flattened: per stroke its tool (0 pen, 1 a
 * straight line between two points, 2 a highlighter at half strength), ARGB colour and width
 * (a share of the shorter side); offsets[i]..offsets[i + 1] are its points, coordinates x,y in
 * [0, 1] of the upright photo. mask is a cleared byte a pixel.
 */
static int draw_strokes(JNIEnv *env, image *img, unsigned char *mask, jintArray tools, jintArray colors,
                        jdoubleArray widths, jintArray offsets, jdoubleArray coords) {
  jsize count = (*env)->GetArrayLength(env, tools);
  if ((*env)->GetArrayLength(env, colors) != count || (*env)->GetArrayLength(env, widths) != count
      || (*env)->GetArrayLength(env, offsets) != count + 1) {
    return 0;
  }
  jsize coordCount = (*env)->GetArrayLength(env, coords);
  jint *tool = (*env)->GetIntArrayElements(env, tools, NULL);
  jint *color = (*env)->GetIntArrayElements(env, colors, NULL);
  jdouble *width = (*env)->GetDoubleArrayElements(env, widths, NULL);
  jint *offset = (*env)->GetIntArrayElements(env, offsets, NULL);
  jdouble *xy = (*env)->GetDoubleArrayElements(env, coords, NULL);
  int ok = 1;
  double shorter = img->width < img->height ? img->width : img->height;
  for (jsize i = 0; i < count && ok; i++) {
    jint from = offset[i], to = offset[i + 1];
    if (from < 0 || to <= from || (jlong) to * 2 > coordCount || tool[i] < 0 || tool[i] > 2) {
      ok = 0;
      break;
    }
    double radius = width[i] * shorter / 2;
    if (radius < 0.5) radius = 0.5;
    double opacity = tool[i] == 2 ? 0.5 : 1.0;
    /* a one-point stroke is a dot, the others run from point to point */
    for (jint p = from; p == from || p + 1 < to; p++) {
      jint q = p + 1 < to ? p + 1 : p;
      mark_segment(img, mask, xy[2 * p] * img->width, xy[2 * p + 1] * img->height, xy[2 * q] * img->width,
                   xy[2 * q + 1] * img->height, radius);
    }
    blend_marked(img, mask, (uint32_t) color[i], opacity);
  }
  (*env)->ReleaseIntArrayElements(env, tools, tool, JNI_ABORT);
  (*env)->ReleaseIntArrayElements(env, colors, color, JNI_ABORT);
  (*env)->ReleaseDoubleArrayElements(env, widths, width, JNI_ABORT);
  (*env)->ReleaseIntArrayElements(env, offsets, offset, JNI_ABORT);
  (*env)->ReleaseDoubleArrayElements(env, coords, xy, JNI_ABORT);
  return ok;
}

static jbyteArray to_bytes(JNIEnv *env, const unsigned char *data, unsigned long length) {
  jbyteArray bytes = (*env)->NewByteArray(env, (jsize) length);
  if (bytes != NULL) (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) length, (const jbyte *) data);
  return bytes;
}

/* Upright, scaled preview of decoded pixels as JPEG bytes. */
static jbyteArray preview_of(JNIEnv *env, const unsigned char *rgb, int w, int h, int rotation) {
  image img;
  unsigned char *jpeg;
  unsigned long length;
  if (!upright(rgb, w, h, rotation, PREVIEW_SIDE, &img)) {
    throw_new(env, "java/lang/OutOfMemoryError", "preview");
    return NULL;
  }
  int ok = encode(&img, 80, &jpeg, &length);
  free(img.rgb);
  if (!ok) {
    throw_new(env, "java/lang/IllegalStateException", "Cannot encode the preview");
    return NULL;
  }
  jbyteArray bytes = to_bytes(env, jpeg, length);
  free(jpeg);
  return bytes;
}

/* The export's JPEG: upright, full size when original, else fitted to EXPORT_SIDE, strokes on. */
static int export_jpeg(JNIEnv *env, photo *p, jboolean original, jintArray tools, jintArray colors,
                       jdoubleArray widths, jintArray offsets, jdoubleArray coords, image *img,
                       unsigned char **jpeg, unsigned long *length) {
  if (!upright(p->rgb, p->width, p->height, p->rotation, original ? 0 : EXPORT_SIDE, img)) {
    throw_new(env, "java/lang/OutOfMemoryError", "export");
    return 0;
  }
  unsigned char *mask = calloc((size_t) img->width * img->height, 1);
  if (mask == NULL) {
    free(img->rgb);
    throw_new(env, "java/lang/OutOfMemoryError", "export");
    return 0;
  }
  int drawn = draw_strokes(env, img, mask, tools, colors, widths, offsets, coords);
  free(mask);
  if (!drawn) {
    free(img->rgb);
    throw_new(env, "java/lang/IllegalArgumentException", "Bad annotations");
    return 0;
  }
  int ok = encode(img, 90, jpeg, length);
  free(img->rgb);
  if (!ok) throw_new(env, "java/lang/IllegalStateException", "Cannot encode the photo");
  return ok;
}

/*
 * create(buffer, length, rotation), as CameraController.createNativeImage calls it: the camera's
 * JPEG in a direct buffer, its length and its rotation (the Java declaration says width, height).
 */
JNIEXPORT jlong JNICALL Java_com_peldetia_im_1app_ChatPhotoNative_create(JNIEnv *env, jobject self,
                                                                        jobject buffer, jint length,
                                                                        jint rotation) {
  unsigned char *data = (*env)->GetDirectBufferAddress(env, buffer);
  jlong capacity = (*env)->GetDirectBufferCapacity(env, buffer);
  if (data == NULL || length < 1 || length > capacity
      || (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270)) {
    throw_new(env, "java/lang/IllegalArgumentException", "Failed requirement.");
    return 0;
  }
  photo *p = calloc(1, sizeof(photo));
  if (p == NULL) {
    throw_new(env, "java/lang/OutOfMemoryError", "photo");
    return 0;
  }
  p->rgb = decode(data, (unsigned long) length, &p->width, &p->height);
  if (p->rgb == NULL) {
    free(p);
    throw_new(env, "java/lang/IllegalArgumentException", "Not a JPEG image");
    return 0;
  }
  p->rotation = rotation;
  p->size = length;
  p->refs = 1;
  pthread_mutex_lock(&refs_lock);
  p->next = live;
  live = p;
  pthread_mutex_unlock(&refs_lock);
  return (jlong) (intptr_t) p;
}

JNIEXPORT void JNICALL Java_com_peldetia_im_1app_ChatPhotoNative_release(JNIEnv *env, jobject self, jlong handle) {
  photo *p = (photo *) (intptr_t) handle;
  pthread_mutex_lock(&refs_lock);
  int found = unlink_live(p);
  pthread_mutex_unlock(&refs_lock);
  if (found) let_go(p);
}

/* describe: width, height, rotation and the source's byte size. */
JNIEXPORT jlongArray JNICALL Java_com_peldetia_im_1app_ChatPhotoNative_describe(JNIEnv *env, jobject self,
                                                                               jlong handle) {
  photo *p = hold(env, handle);
  if (p == NULL) return NULL;
  jlong values[4] = {p->width, p->height, p->rotation, p->size};
  let_go(p);
  jlongArray result = (*env)->NewLongArray(env, 4);
  if (result != NULL) (*env)->SetLongArrayRegion(env, result, 0, 4, values);
  return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_peldetia_im_1app_ChatPhotoNative_preview(JNIEnv *env, jobject self,
                                                                              jlong handle) {
  photo *p = hold(env, handle);
  if (p == NULL) return NULL;
  jbyteArray bytes = preview_of(env, p->rgb, p->width, p->height, p->rotation);
  let_go(p);
  return bytes;
}

/* previewFile: the scaled preview of a JPEG file. */
JNIEXPORT jbyteArray JNICALL Java_com_peldetia_im_1app_ChatPhotoNative_previewFile(JNIEnv *env, jobject self,
                                                                                  jstring path) {
  const char *name = (*env)->GetStringUTFChars(env, path, NULL);
  FILE *file = name == NULL ? NULL : fopen(name, "rb");
  if (name != NULL) (*env)->ReleaseStringUTFChars(env, path, name);
  if (file == NULL) {
    throw_new(env, "java/lang/IllegalStateException", "Cannot open the file");
    return NULL;
  }
  unsigned char *data = NULL;
  size_t length = 0, capacity = 0, got;
  do {
    if (length == capacity) {
      capacity = capacity ? capacity * 2 : 1 << 16;
      unsigned char *grown = realloc(data, capacity);
      if (grown == NULL) break;
      data = grown;
    }
    got = fread(data + length, 1, capacity - length, file);
    length += got;
  } while (got > 0);
  fclose(file);
  int w, h;
  unsigned char *rgb = data == NULL ? NULL : decode(data, length, &w, &h);
  free(data);
  if (rgb == NULL) {
    throw_new(env, "java/lang/IllegalArgumentException", "Not a JPEG image");
    return NULL;
  }
  jbyteArray bytes = preview_of(env, rgb, w, h, 0);
  free(rgb);
  return bytes;
}

/*
 * export: writes the JPEG to path; answers its width, height and byte size. ChatPhotoNative's
 * declaration names the parameters otherwise; its callers (FileProcessingTask, PhotoCallback) pass
 * the exportPhoto call's original flag and CameraCaptureNode's five stroke arrays, in that order.
 */
JNIEXPORT jlongArray JNICALL Java_com_peldetia_im_1app_ChatPhotoNative_export(
    JNIEnv *env, jobject self, jlong handle, jstring path, jboolean original, jintArray tools,
    jintArray colors, jdoubleArray widths, jintArray offsets, jdoubleArray coords) {
  image img;
  unsigned char *jpeg;
  unsigned long length;
  photo *p = hold(env, handle);
  if (p == NULL) return NULL;
  int ok = export_jpeg(env, p, original, tools, colors, widths, offsets, coords, &img, &jpeg, &length);
  let_go(p);
  if (!ok) return NULL;
  const char *name = (*env)->GetStringUTFChars(env, path, NULL);
  FILE *file = name == NULL ? NULL : fopen(name, "wb");
  if (name != NULL) (*env)->ReleaseStringUTFChars(env, path, name);
  int written = file != NULL && fwrite(jpeg, 1, length, file) == length;
  if (file != NULL && fclose(file) != 0) written = 0;
  free(jpeg);
  if (!written) {
    throw_new(env, "java/lang/IllegalStateException", "Cannot write the photo");
    return NULL;
  }
  jlong values[3] = {img.width, img.height, (jlong) length};
  jlongArray result = (*env)->NewLongArray(env, 3);
  if (result != NULL) (*env)->SetLongArrayRegion(env, result, 0, 3, values);
  return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_peldetia_im_1app_ChatPhotoNative_exportBytes(
    JNIEnv *env, jobject self, jlong handle, jboolean original, jintArray tools, jintArray colors,
    jdoubleArray widths, jintArray offsets, jdoubleArray coords) {
  image img;
  unsigned char *jpeg;
  unsigned long length;
  photo *p = hold(env, handle);
  if (p == NULL) return NULL;
  int ok = export_jpeg(env, p, original, tools, colors, widths, offsets, coords, &img, &jpeg, &length);
  let_go(p);
  if (!ok) return NULL;
  jbyteArray bytes = to_bytes(env, jpeg, length);
  free(jpeg);
  return bytes;
}
