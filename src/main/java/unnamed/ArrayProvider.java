/*
 * Returns the section array given at construction; both switch branches return that same array
 * whatever the variant.
 */
package unnamed;

public final class ArrayProvider implements SectionsProvider {
    /**
     * Set once in the constructor and read only by the switch in getSections.
     */
    public final int variant;
    public final Section[] sections;

    public ArrayProvider(Section[] sectionArr, int i) {
        this.variant = i;
        this.sections = sectionArr;
    }

    @Override
    public final Section[] getSections() {
        int i = this.variant;
        Section[] sectionArr = this.sections;
        switch (i) {
            case 0:
                Section[] sectionArr2 = EmptyItems.EMPTY;
                return sectionArr;
            default:
                Section[] sectionArr3 = EmptyItems.EMPTY;
                return sectionArr;
        }
    }
}
