package unnamed;

interface OptionalMarker {
}
