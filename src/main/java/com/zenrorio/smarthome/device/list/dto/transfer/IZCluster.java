/*
 * Shared view of Zcluster and GroupZCluster: an id plus its attributes as IAttribute.
 */
package com.zenrorio.smarthome.device.list.dto.transfer;

import java.util.List;

public interface IZCluster {
    Integer getZclId();
    List<IAttribute> getAttributeList();


}
