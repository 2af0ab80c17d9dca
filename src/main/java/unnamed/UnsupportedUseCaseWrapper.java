/*
 * Value wrapper for one UseCaseType, marked as unsupported. equals and hashCode delegate to the
 * wrapped value, and toString prints it as UnsupportedUseCase(...).
 */
package unnamed;

public final class UnsupportedUseCaseWrapper implements UseCaseMarker {
    public final UseCaseType unsupportedUseCase;

    public UnsupportedUseCaseWrapper(UseCaseType useCaseType) {
        unsupportedUseCase = useCaseType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnsupportedUseCaseWrapper) {
                UnsupportedUseCaseWrapper unsupportedUseCase = (UnsupportedUseCaseWrapper) obj;
                // Equal only to another wrapper holding an equal use case; a null wrapped value
                // makes equals and hashCode throw NullPointerException.
                if (this.unsupportedUseCase.equals(unsupportedUseCase.unsupportedUseCase)) return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.unsupportedUseCase.hashCode();
    }

    @Override
    public final String toString() {
        final UseCaseType useCaseType = unsupportedUseCase;
        final StringBuilder sb = new StringBuilder();
        final String text = "UnsupportedUseCase(unsupportedUseCase=";
        final String text2 = ")";
        sb.append(text);
        sb.append(useCaseType);
        sb.append(text2);
        return sb.toString();
    }
}
