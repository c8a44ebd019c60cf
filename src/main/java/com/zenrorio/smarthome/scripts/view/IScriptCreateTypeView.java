/*
 * Script type step view that adds nothing to the common script view contract.
 */
package com.zenrorio.smarthome.scripts.view;

public interface IScriptCreateTypeView extends IScriptCommonView {

}
