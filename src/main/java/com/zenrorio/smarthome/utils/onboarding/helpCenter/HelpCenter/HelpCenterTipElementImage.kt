/*
 * Help-center entry of IMAGE type by default, holding an image resource id and a size flag.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter

class HelpCenterTipElementImage(
        type: HelpCenterElementType = HelpCenterElementType.IMAGE,
        val imageResourceId : Int,
        val bigImage : Boolean = true
): HelpCenterElement( type = type)
