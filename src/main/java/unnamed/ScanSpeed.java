package unnamed;

/** mobile_scanner's DetectionSpeed: every frame, only new barcodes, or one frame per timeout. */
public enum ScanSpeed {
    NO_DUPLICATES,
    NORMAL,
    UNRESTRICTED
}
