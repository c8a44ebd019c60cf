/*
 * Combines back-press handling and progress display into one fragment contract.
 */
package com.jalbenia.authorization.drm.view

import com.zenrorio.smarthome.common.ui.ISmhProgress
import com.zenrorio.smarthome.common.util.IBackPress

interface ISmhAuthDrmFragment : IBackPress, ISmhProgress
