package unnamed;

/** The kind of frames a CameraX GL renderer samples: the default texture or YUV. */
public enum InputFormat {
    DEFAULT,
    YUV
}
