/*
 * Exposes the canonical Java names of two imported types as string constants.
 */
package app.naming

import types.FirstNamedType
import types.SecondNamedType

object ClassNames {

    /**
     * JvmField lets Java read these as static fields, without getter calls.
     */
    @JvmField
    val firstCanonicalName: String = FirstNamedType::class.java.canonicalName

    @JvmField
    val secondCanonicalName: String = SecondNamedType::class.java.canonicalName
}
