/*
 * Combines IBackPress and ISmhProgress into a single type, declaring nothing of its own.
 */
package com.jalbenia.authorization.horizont.common.view;

import com.zenrorio.smarthome.common.ui.ISmhProgress;
import com.zenrorio.smarthome.common.util.IBackPress;

public interface ISmhAuthFragment extends IBackPress, ISmhProgress {
}
