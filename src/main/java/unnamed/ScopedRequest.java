/*
 * lookupEntry builds a key from the signature's value and a parameter index. It finds or creates
 * the list stored under that key in the owner collector's annotations map. It then hands that list
 * to the owner's loader, together with the annotation type and proxy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ScopedRequest extends SignatureVisitor implements BinaryClass.ParameterAnnotationVisitor {
    public final AnnotationCollector owner;

    public ScopedRequest(AnnotationCollector packed, SignatureKey corvetteRoute) {
        this.owner = packed;
        super(packed, corvetteRoute);
    }

    public final ArgumentCollector lookupEntry(int index, KotlinType kotlinType, AnnotationProxy annotationProxy) {
        // Parameter annotations are keyed by the member signature plus "@" and the parameter index.
        SignatureKey annotationTypeSignature = new SignatureKey(new StringBuilder(signature.value).append('@').append(index).toString());

        AnnotationCollector owner = this.owner;
        HashMap annotations = owner.annotations;
        // The list is created and stored only on first use, so every annotation on the same
        // parameter, such as index 2, shares the one list keyed "...@2".
        List list = (List) annotations.get(annotationTypeSignature);
        if (list == null) {
            list = new ArrayList<>();
            annotations.put(annotationTypeSignature, list);
        }
        return owner.loader.loadAnnotation(kotlinType, annotationProxy, list);
    }
}
