/*
 * Base for parsers that decide which incoming ChangeObject updates a device type cares about, and
 * that rebuild them as single-attribute Zcluster objects. Subclasses supply two parallel arrays in
 * which index i pairs a cluster id with an attribute key. filterNonAcceptableClusters checks
 * against a lazily built list of those pairs, and ifCheck lets a subclass test one index directly.
 */
package com.zenrorio.smarthome.device.search.backend;

import android.util.Pair;

import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import java.util.ArrayList;
import java.util.List;

public abstract class ParserLogicalDevice {

    /**
     * Built on first use by getClusters and left null until then. It may hold duplicate pairs when
     * the subclass arrays repeat a combination.
     */
    protected ArrayList<Pair<Integer, Integer>> clusters;
    protected abstract int[] getPossibleClusterIds();
    protected abstract int[] getPossibleAttributesIds();

    /**
     * Returns true, so the update is kept in a filter, when the (zclId, attrKey) pair is one of
     * the subclass pairs. Pair equality compares the boxed Integers by value.
     */
    public boolean filterNonAcceptableClusters(ChangeObject changeObject) {
        return getClusters().contains(new Pair<>(changeObject.getZclId(), changeObject.getAttrKey()));
    }

    /**
     * Walks the cluster array's length and indexes the attribute array at the same position. The
     * attribute array therefore needs at least as many entries.
     */
    private synchronized void initClusters() {
        for (int i = 0; i < getPossibleClusterIds().length; i++) {
            clusters.add(new Pair<>(getPossibleClusterIds()[i], getPossibleAttributesIds()[i]));
        }
    }

    private ArrayList<Pair<Integer, Integer>> getClusters() {
        if (clusters == null) {
            clusters = new ArrayList<>();
            initClusters();
        }
        return clusters;
    }

    /**
     * Unlike filterNonAcceptableClusters, this tests a single index, so a subclass can tell which
     * of several listed pairs matched.
     */
    protected boolean ifCheck(ChangeObject changeObject, int index) {
        return changeObject.getZclId() == getPossibleClusterIds()[index] &&
                changeObject.getAttrKey() == getPossibleAttributesIds()[index];
    }

    /**
     * Wraps the change as a Zcluster with exactly one attribute that carries the key and both the
     * string and numeric values, in the list shape the per-device parsers read.
     */
    public Zcluster convertChangeObjectToZcluster(ChangeObject changeObject) {
        Zcluster zcluster = new Zcluster();
        zcluster.setZclId(changeObject.getZclId());
        List<Attribute> attributeList = new ArrayList<>();
        Attribute attribute = new Attribute();
        attribute.setAttrKey(changeObject.getAttrKey());
        attribute.setStrAttrValue(changeObject.getStrAttrValue());
        attribute.setNumAttrValue(changeObject.getNumAttrValue());
        attributeList.add(attribute);
        zcluster.setAttributes(attributeList);
        return zcluster;
    }
}
