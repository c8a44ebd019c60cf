/*
 * Callbacks for a script list: a row click and an icon click.
 */
package com.zenrorio.smarthome.scripts.model;

import com.zenrorio.smarthome.scripts.dto.IScript;

public interface IScriptListModel {
    void click(IScript IScript);

    void iconClick(IScript IScript, int position);
}
