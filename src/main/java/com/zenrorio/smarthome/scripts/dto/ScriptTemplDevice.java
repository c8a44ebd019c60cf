/*
 * Mutable holder for a device slot in a script template, with name, dvtpNum, dvsnId and ctgrId
 * each read and written through the IScriptTemplDevice accessors.
 */
package com.zenrorio.smarthome.scripts.dto;

public class ScriptTemplDevice implements IScriptTemplDevice {

    /**
     * The fields are protected so subclasses can fill them directly. All four start null until a
     * setter runs.
     */
    protected String name;
    protected Integer dvtpNum;
    protected Integer dvsnId;
    protected Integer ctgrId;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String _name) {
        this.name = _name;
    }

    @Override
    public Integer getDvtpNum() {
        return dvtpNum;
    }

    @Override
    public void setDvtpNum(Integer _dvtpNum) {
        this.dvtpNum = _dvtpNum;
    }

    @Override
    public Integer getDvsnId() {
        return dvsnId;
    }

    @Override
    public void setDvsnId(Integer _dvsnId) {
        this.dvsnId = _dvsnId;
    }

    @Override
    public Integer getCtgrId() {
        return ctgrId;
    }

    @Override
    public void setCtgrId(Integer _ctgrId) {
        this.ctgrId = _ctgrId;
    }
}
