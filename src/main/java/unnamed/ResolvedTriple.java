package unnamed;

/**
 * Holds a head, a middle and a tail part in final fields that are set once, with no validation.
 */
public final class ResolvedTriple {
    public final HeadPart first;
    public final MiddlePart second;
    public final TailPart third;

    public ResolvedTriple(HeadPart first, MiddlePart second, TailPart third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
