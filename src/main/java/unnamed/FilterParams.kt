package unnamed

import com.google.gson.annotations.SerializedName as FormField

/**
 * Holds the sex and q form fields of a filter request.
 */
class FilterParams {
    @FormField(value = "sex")
    private var sex: String? = null

    @FormField(value = "q")
    private var query: String? = null

    fun setQuery(query: String?) {
        this.query = query
    }

    fun setSex(sex: String?) {
        this.sex = sex
    }
}
