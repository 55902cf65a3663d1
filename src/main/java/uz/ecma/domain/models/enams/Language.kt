package uz.ecma.domain.models.enams

enum class Language {
    UZBEK, RUS, ENGLISH;

    /**
     * Picks the text of this language out of a model's three.
     */
    fun text(uz: String?, ru: String?, en: String?): String? = when (this) {
        RUS -> ru
        ENGLISH -> en
        else -> uz
    }
}
