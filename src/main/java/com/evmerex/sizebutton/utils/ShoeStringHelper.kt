package com.evmerex.sizebutton.utils

/**
 * @class
 *
 * helpers like to change the shoe suggestions to unicode fraction chars if necessary ...etc
 */
object ShoeStringHelper {


    /**
     * Integer sizes shown with a two-thirds glyph; every other parsed size gets one third.
     */
    private fun getTwoThirdSizes(): Array<Int> {
        return arrayOf(36, 40, 44, 48, 52, 54, 55)
    }


    private const val DELIMITER_BLANK_SPACE = " "


    /**
     * @param result String: country/system, size and fraction separated by blank spaces
     * @param ignoreCountrySystem Boolean: Ignore the country/system before the size
     *
     * If the size has a regular fraction instead of one encoded with a unicode char,
     * transform it
     *
     * @return String: i.e:
     *
     * [true] - [37 ⅔]
     * [false] - [US 37 ⅔]
     */
    fun formatShoeResultString(
        result: String, ignoreCountrySystem: Boolean
    ): String {
        val sizeSplitted: List<String> =
            result.split(DELIMITER_BLANK_SPACE)
        var parsedSize: Int? = null

        // Needs at least system, size and fraction tokens; a decimal size like "40.0" still counts
        // as 40.
        if (sizeSplitted.size > 2) {
            parsedSize = sizeSplitted[1].toDoubleOrNull()?.toInt()
        }

        // The fraction token is never read; the glyph comes only from the size, so "EU 40 1/3"
        // becomes "EU 40 ⅔". Shorter or unparsable input is returned unchanged.
        if (sizeSplitted.size > 2 && parsedSize != null) {
            val twoThirdsChar: Char = if (parsedSize in getTwoThirdSizes()) {
                '\u2154' // SLASH-fraction stands for "⅔" unicode fraction character
            } else {
                '\u2153' // SLASH-fraction stands for "⅓" unicode fraction character
            }

            val fractionalChar = String(Character.toChars(twoThirdsChar.code))
            return if (ignoreCountrySystem) {
                "${sizeSplitted[1]} $fractionalChar"
            } else {
                "${sizeSplitted[0]} ${sizeSplitted[1]} $fractionalChar"
            }
        }


        return result
    }


    /**
     * @note uses the same conversion as [formatShoeResultString], with the size first
     *
     * @param list ArrayList<ArrayList<*>>
     *
     * @return List<String>
     */
    fun formatUnicodeCharsList(list: ArrayList<ArrayList<*>>): List<String> {
        // Each inner list must be non-empty with a String first, or this throws.
        return list.map {
            var result = it[0] as String
            val sizeSplitted: List<String> =
                result.split(DELIMITER_BLANK_SPACE)
            val parsedSize: Int? = sizeSplitted.getOrNull(0)?.toDoubleOrNull()?.toInt()

            // Size comes first here, e.g. "44 2/3" gives "44 ⅔"; a lone "44" stays as it is.
            if (sizeSplitted.size > 1 && parsedSize != null) {
                val twoThirdsChar: Char = if (parsedSize in getTwoThirdSizes()) {
                    '\u2154' // SLASH-fraction stands for "⅔" unicode fraction character
                } else {
                    '\u2153' // SLASH-fraction stands for "⅓" unicode fraction character
                }

                val fractionalChar = String(Character.toChars(twoThirdsChar.code))
                result = "${
                    sizeSplitted[0]
                } $fractionalChar"
            }
            return@map result
        }
    }
}
