/*
 * Holds one province of a channel distribution, with its code, name and branch count, plus a
 * getter and a setter for each. Serializable lets a list of them travel in an Intent. newTestData
 * builds sample entries that need no server.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One province of a channel distribution with its branch count; passed in Intents.
 */
public class ChannelDist implements Proguard, Serializable {
    public String provCode;
    public String provName;
    public int branchNum;

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public int getBranchNum() {
        return branchNum;
    }

    public void setBranchNum(int branchNum) {
        this.branchNum = branchNum;
    }

    /*****************************For test data******************************/
    public static ArrayList<ChannelDist> newTestData() {
        ArrayList<ChannelDist> list = new ArrayList<ChannelDist>();
        // Ten entries, i from 0 to 9; entry 3, for example, gets code "3", name "省份3" and a branch
        // count of 3.
        for (int i = 0; i < 10; i++) {
            ChannelDist channelDist = new ChannelDist();
            channelDist.setProvCode(String.valueOf(i));
            channelDist.setProvName("省份" + i);
            channelDist.setBranchNum(i);
            list.add(channelDist);
        }
        return list;
    }
}
