/*
 * Lists the help-center entry kinds, each with a distinct integer typeVal.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter

enum class HelpCenterElementType(val typeVal: Int) {
    HEADER(0),
    STANDARD_ELEMENT(1),
    IMAGE(2),
    IMAGE_SMALL(3),
}
