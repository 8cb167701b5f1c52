package unnamed;

import com.peldetia.im_app.ChatPhotoNative;

import java.io.File;
import java.util.Map;

/**
 * exportPhoto: writes the held photo, upright and with its annotations drawn, as a JPEG to the
 * file the Dart side named, and answers {width, height, size} of what it wrote.
 */
public final class FileProcessingTask implements PhotoTask {
    public final long handle;
    public final File file;
    public final boolean original;
    public final CameraCaptureNode annotations;
    public final CameraController controller;

    public FileProcessingTask(long handle, File file, boolean original, CameraCaptureNode annotations, CameraController controller) {
        this.handle = handle;
        this.file = file;
        this.original = original;
        this.annotations = annotations;
        this.controller = controller;
    }

    @Override
    public Object process() {
        CameraCaptureNode strokes = annotations;
        long[] written = ChatPhotoNative.INSTANCE.export(handle, file.getPath(), original, (int[]) strokes.first,
                (int[]) strokes.second, (double[]) strokes.third, (int[]) strokes.fourth, (double[]) strokes.fifth);
        Map answer = MapBuilder.build(new KeyValue("width", (int) written[0]), new KeyValue("height", (int) written[1]),
                new KeyValue("size", written[2]));
        return answer;
    }
}
