package unnamed

interface ConstantsHolder {
    companion object {
        @JvmField
        val pointer: IndexedLambda = IndexedLambda(13)
    }
}
