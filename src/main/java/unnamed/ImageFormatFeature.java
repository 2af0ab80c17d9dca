/*
 * A capture feature whose type is always IMAGE_FORMAT and whose output format is fixed at 1, so
 * toString always reports JPEG_R.
 */
package unnamed;

public final class ImageFormatFeature extends CaptureFeature {

    public final FeatureType imageFormat = FeatureType.IMAGE_FORMAT;
    public final int imageCaptureOutputFormat = 1;

    @Override
    public final FeatureType getImageFormat() {
        return this.imageFormat;
    }

    @Override
    public final String toString() {
        String imageCaptureOutputFormatStr;
        // 0 maps to JPEG, 1 maps to JPEG_R, and any other value maps to UNDEFINED with the number,
        // e.g. 5 gives UNDEFINED(5).
        switch (this.imageCaptureOutputFormat) {
            case 0:
                imageCaptureOutputFormatStr = "JPEG";
                break;
            case 1:
                imageCaptureOutputFormatStr = "JPEG_R";
                break;
            default:
                imageCaptureOutputFormatStr = "UNDEFINED(" + this.imageCaptureOutputFormat + ")";
                break;
        }
        return "ImageFormatFeature(imageCaptureOutputFormat=" + imageCaptureOutputFormatStr + ')';
    }
}
