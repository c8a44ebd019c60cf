/*
 * Picks the cutout shape ViewHighlightsCircle clears: a centred circle or a rounded rectangle.
 */
package com.zenrorio.smarthome.utils.onboarding.highlighter

enum class HighlightType{
    CIRCLE,
    OVAL
}
