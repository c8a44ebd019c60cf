/*
 * Pairs an optional PersonalOfficeInfo result with an optional DrmException, and both default to
 * null.
 */
package com.jalbenia.authorization.drm.dto

import com.zenrorio.walle.DrmException
import com.zenrorio.walle.PersonalOfficeInfo

data class PersonalOfficeInfoWrapper(
    val info: PersonalOfficeInfo? = null,
    val error: DrmException? = null
)
