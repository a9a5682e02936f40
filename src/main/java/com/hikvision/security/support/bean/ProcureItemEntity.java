/*
 * Extends SceneProduct with a group flag and the solutId and solutName strings, stored with no
 * checks.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

public class ProcureItemEntity extends SceneProduct implements Proguard {

    public boolean isGroup;
    public String solutId;
    public String solutName;

    public String getSolutId() {
        return solutId;
    }

    public String getSolutName() {
        return solutName;
    }

    public boolean isGroup() {
        return isGroup;
    }

    /**
     * The accessor pair is isGroup/setGroup, named after the property rather than the isGroup
     * field.
     */
    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setSolutId(String solutId) {
        this.solutId = solutId;
    }

    public void setSolutName(String solutName) {
        this.solutName = solutName;
    }
}
