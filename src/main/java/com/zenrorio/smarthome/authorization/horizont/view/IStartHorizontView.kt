/*
 * Marker view type for the start screen that adds nothing to ISmhAuthView.
 */
package com.zenrorio.smarthome.authorization.horizont.view

import com.jalbenia.authorization.horizont.common.view.ISmhAuthView

interface IStartHorizontView : ISmhAuthView
