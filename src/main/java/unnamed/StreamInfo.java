/*
 * Bundles a capture stream's configuration: input size and format, output formats, virtual-camera
 * flag, a provider, postview settings and two edges. Equality, hashing and printing cover these
 * constructor values only, not the three CaptureTarget fields set later.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Objects;

public final class StreamInfo {
    public final Edge errorEdge;
    public final boolean virtualCamera;
    public final Size size;
    public final int inputFormat;
    public final ArrayList outputFormats;
    public final Provider3 imageReaderProxyProvider;
    public final PostviewSettings postviewSettings;
    public final Edge requestEdge;
    /**
     * Mutable and outside equals and hashCode, so assigning them never changes the instance's hash
     * or equality.
     */
    public CaptureTarget pendingTarget;
    public CaptureTarget primaryTarget;
    public CaptureTarget secondaryTarget = null;

    public StreamInfo(Size size, int inputFormat, ArrayList outputFormats, boolean virtualCamera, Provider3 imageReaderProxyProvider, PostviewSettings postviewSettings, Edge requestEdge, Edge errorEdge) {
        // Size must be non-null because equals and hashCode call it directly; if Errors.fail
        // returns, throw null raises a NullPointerException so construction still stops.
        if (size == null) {
            Errors.fail("Null size");
            throw null;
        }
        this.size = size;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
        this.virtualCamera = virtualCamera;
        this.imageReaderProxyProvider = imageReaderProxyProvider;
        this.postviewSettings = postviewSettings;
        this.requestEdge = requestEdge;
        this.errorEdge = errorEdge;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StreamInfo)) {
            return false;
        }
        StreamInfo in = (StreamInfo) o;
        // Edges are compared by reference, while provider and postview settings go through
        // Objects.equals and so may be null.
        return this.size.equals(in.size) && this.inputFormat == in.inputFormat && this.outputFormats.equals(in.outputFormats) && this.virtualCamera == in.virtualCamera && Objects.equals(this.imageReaderProxyProvider, in.imageReaderProxyProvider) && Objects.equals(this.postviewSettings, in.postviewSettings) && this.requestEdge == in.requestEdge && this.errorEdge == in.errorEdge;
    }

    public final int hashCode() {
        // Each field is XORed into a running value multiplied by 1000003; the flag adds 1231 for
        // true and 1237 for false, as Boolean.hashCode does.
        int iHashCode = ((((this.size.hashCode() ^ 1000003) * 1000003 ^ this.inputFormat) * 1000003 ^ this.outputFormats.hashCode()) * 1000003 ^ (this.virtualCamera ? 1231 : 1237)) * 1000003;
        int iHashCode2 = (iHashCode ^ Objects.hashCode(this.imageReaderProxyProvider)) * 1000003;
        int iHashCode3 = ((iHashCode2 ^ Objects.hashCode(this.postviewSettings)) * 1000003 ^ this.requestEdge.hashCode()) * 1000003;
        return this.errorEdge.hashCode() ^ iHashCode3;
    }

    public final String toString() {
        // Prints under the prefix In and omits the three target fields.
        return "In{size=" + this.size + ", inputFormat=" + this.inputFormat + ", outputFormats=" + this.outputFormats + ", virtualCamera=" + this.virtualCamera + ", imageReaderProxyProvider=" + this.imageReaderProxyProvider + ", postviewSettings=" + this.postviewSettings + ", requestEdge=" + this.requestEdge + ", errorEdge=" + this.errorEdge + "}";
    }
}
