/*
 * Represents an immutable projected simple type built from a mode, a constructor spec, an optional
 * outer type, annotations and nullability flags. Every with- or substitute method returns a new
 * instance rather than changing this one. The mask constructor swaps in empty annotations or
 * clears nullability by bit. The callers shown pass 32, so both values pass through unchanged and
 * definitelyNotNull is reset to false. Its scope is an error type scope, and it has no type
 * arguments.
 */
package unnamed;

import java.util.List;

public final class ProjectedTypeImpl extends SimpleType implements ProjectedTypeMarker {
	public final int mode;
	public final ProjectedTypeConstructor spec;
	public final AbstractType outer;
	public final Annotations annotations;
	public final boolean markedNullable;
	public final boolean definitelyNotNull;

	public ProjectedTypeImpl(int mode, ProjectedTypeConstructor spec, AbstractType outer, Annotations annotations, boolean isMarkedNullable, boolean isDefinitelyNotNullType) {
		// A mode of zero is rejected; throw null raises a NullPointerException.
		if (mode == 0) {
			throw null;
		} else {
			// getClass acts as a null check on spec and annotations before any field is set.
			spec.getClass();
			annotations.getClass();
			this.mode = mode;
			this.spec = spec;
			this.outer = outer;
			this.annotations = annotations;
			this.markedNullable = isMarkedNullable;
			this.definitelyNotNull = isDefinitelyNotNullType;
		}
	}

	// Bit 8 of mask selects the default annotations, bit 16 clears the nullability flag.
	public ProjectedTypeImpl(int mode, ProjectedTypeConstructor spec, AbstractType outer, Annotations annotations, boolean isMarkedNullable, int mask) {
		// Any other bits, such as 32, are ignored here, and definitelyNotNull is always false
		// through this path.
		this(mode, spec, outer, (mask & 8) != 0 ? Annotations.EMPTY : annotations, (mask & 16) != 0 ? false : isMarkedNullable, false);
	}

	@Override
	public final boolean isMarkedNullable() {
		return markedNullable;
	}

	@Override
	public final AbstractType withNullability(boolean flag) {
		// Keeps mode, spec, outer and annotations but drops definitelyNotNull, because mask 32
		// routes through the mask constructor.
		return new ProjectedTypeImpl(mode, spec, outer, annotations, flag, 32);
	}

	@Override
	public final AbstractType substitute(ParentRef refiner) {
		return substituteInternal(refiner);
	}

	@Override
	public final SimpleType withMarkedNullable(boolean flag) {
		return new ProjectedTypeImpl(mode, spec, outer, annotations, flag, 32);
	}

	@Override
	public final SimpleType withAnnotations(Annotations newAnnotations) {
		newAnnotations.getClass();
		// Unlike the nullability methods, this one keeps definitelyNotNull.
		return new ProjectedTypeImpl(mode, spec, outer, newAnnotations, markedNullable, definitelyNotNull);
	}

	@Override
	public final ProjectedTypeImpl substituteInternal(ParentRef refiner) {
		ProjectedTypeConstructor currentSpec = spec;
		// The projection is refined and a supplier wrapper is made only when the current spec has
		// one. original points back to the first unrefined spec, so repeated refinement does not
		// chain through intermediate specs.
		TypedEntry refinedProjection = currentSpec.projection.refine(refiner);
		WrappedException supplier = currentSpec.supplier != null ? new WrappedException(13, currentSpec, refiner) : null;
		ProjectedTypeConstructor original = currentSpec.original;
		if (original == null) {
			original = currentSpec;
		}

		ProjectedTypeConstructor refinedSpec = new ProjectedTypeConstructor(refinedProjection, supplier, original, currentSpec.parameter);
		// outer is carried over as it is; a null outer stays null.
		AbstractType lower = outer;
		AbstractType refinedOuter = lower;
		if (lower == null) {
			refinedOuter = null;
		}

		return new ProjectedTypeImpl(mode, refinedSpec, refinedOuter, annotations, markedNullable, 32);
	}

	@Override
	public final TypeScope getScope() {
		// Always builds a new error type scope on each call instead of deriving one from spec.
		TypeScope hash = ErrorTypes.createErrorType(1, true);
		return hash;
	}

	@Override
	public final List getArguments() {
		return Empty.items;
	}

	@Override
	public final Annotations getAnnotations() {
		return annotations;
	}

	@Override
	public final TypeConstructor getTypeConstructor() {
		return spec;
	}
}
