package unnamed

/**
 * The body of save-recommend. Each form fills only its own fields (basic, advanced or shoes);
 * the values keep the types the forms give them (numbers or text) and unset fields are left out.
 */
class SaveRecommendRequest(
    var id: Any? = null,
    var ownerId: Any? = null,
    var sex: Any? = null,
    var user: Any? = null,
    var type: Any? = null,
    var age: Any? = null,
    var footLimit: Any? = null,
    var footType: Any? = null,
    var footWidth: Any? = null,
    var unit: Any? = null
) {
    var productId: Any? = null
    var shopId: Any? = null
    var userId: Any? = null
    var brand: Any? = null
    var brandId: Any? = null
    var fit: Any? = null
    var fitOrLoose: Any? = null
    var weight: Any? = null
    var height: Any? = null
    var heightCm: Any? = null
    var heightUnit: Any? = null
    var weightUnit: Any? = null
    var unitSystem: Any? = null
    var typeHw: Any? = null
    var typeCm: Any? = null
    var width: Any? = null
    var chest: Any? = null
    var waist: Any? = null
    var hips: Any? = null
    var size: Any? = null
    var region: Any? = null
}
