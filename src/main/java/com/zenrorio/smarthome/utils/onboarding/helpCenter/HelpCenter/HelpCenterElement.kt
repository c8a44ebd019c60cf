/*
 * Holds one help-center entry's type, nullable name and click callback.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter

open class HelpCenterElement(
    val type: HelpCenterElementType = HelpCenterElementType.STANDARD_ELEMENT,
    val name: String? = "",
    val onClick: () -> Unit = {},
)
