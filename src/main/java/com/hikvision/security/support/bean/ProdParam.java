/*
 * Represents one filter attribute with an id, a name and the list of selectable Parameter values
 * under it; getTestFilters builds six such attributes with four values each.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.util.ArrayList;

/**
 * 产品筛选参数
 */
public class ProdParam implements Proguard{

    public Integer attId;
    public String attName;
    public ArrayList<Parameter> attrList;

    public Integer getAttId() {
        return attId;
    }

    public void setAttId(Integer attId) {
        this.attId = attId;
    }

    public String getAttName() {
        return attName;
    }

    public void setAttName(String attName) {
        this.attName = attName;
    }

    public ArrayList<Parameter> getAttrList() {
        return attrList;
    }

    public void setAttrList(ArrayList<Parameter> attrList) {
        this.attrList = attrList;
    }

    /*****************************For test data******************************/
    public static ArrayList<ProdParam> getTestFilters(){
        ArrayList<ProdParam> list = new ArrayList<ProdParam>();

        for (int i = 0; i < 6; i++) {
            ProdParam prodParam = new ProdParam();
            prodParam.setAttId(i);
            prodParam.setAttName("参数"+i);

            // Values are built by string concatenation, so attribute 1 with value 2 gives the
            // prefix followed by "12". Both indexes stay single-digit, so every value string is
            // distinct.
            ArrayList<Parameter> parameters = new ArrayList<Parameter>();
            for(int j=0;j<4;j++){
                Parameter parameter = new Parameter();
                // Value ids restart at 0 in each attribute, so attrId is unique only within its
                // parent ProdParam.
                parameter.setAttrId(j);
                parameter.setValue("参数"+i+j);
                parameters.add(parameter);
            }
            prodParam.setAttrList(parameters);
            list.add(prodParam);
        }
        return list;
    }

}
