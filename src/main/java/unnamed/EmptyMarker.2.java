package unnamed;

interface EmptyMarker {
}
