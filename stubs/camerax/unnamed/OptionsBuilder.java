package unnamed;

/** Stand-in for CameraX's Preview.Builder (2) and ImageCapture.Builder (1) and ImageAnalysis.Builder (3): options, then the use case. */
public final class OptionsBuilder {
    public final int useCase;
    public final MutableConfig config = new MutableConfig();

    public OptionsBuilder(int useCase) {
        this.useCase = useCase;
    }

    public PreviewUseCase buildPreview() {
        return new PreviewUseCase(config);
    }

    public ImageCaptureUseCase buildCapture() {
        return new ImageCaptureUseCase(config);
    }

    public ImageAnalysisUseCase buildAnalysis() {
        return new ImageAnalysisUseCase(config);
    }
}
