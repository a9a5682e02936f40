/*
 * Holds one value of a product filter attribute: an Integer attrId and a value string. equals and
 * hashCode both use these two fields and treat null as a value of its own, so a Parameter can be
 * used in sets and as a map key.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

/**
 * One value of a product filter attribute; two are equal when id and value match.
 */
public class Parameter implements Proguard {

    public Integer attrId;
    public String value;

    public Integer getAttrId() {
        return attrId;
    }

    public void setAttrId(Integer attrId) {
        this.attrId = attrId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Parameter)) {
            return false;
        }
        Parameter other = (Parameter) o;
        // Two nulls match, and null never matches non-null; attrId is an Integer, so equals
        // compares the numbers, not the references.
        return (attrId == null ? other.attrId == null : attrId.equals(other.attrId))
                && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects get equal hashes; for example, attrId
        // null and value null give 0.
        int result = attrId == null ? 0 : attrId.hashCode();
        return 31 * result + (value == null ? 0 : value.hashCode());
    }
}
