/*
 * Names a product sub-type by numeric id and display name and is serializable with a fixed
 * serialVersionUID. Each of the three static factories builds and returns a new list of fixed id
 * and name pairs, so a caller can change its list without affecting later calls.
 */
package com.hikvision.security.support.bean;

import com.dalsabex.base.bean.Proguard;

import java.io.Serializable;
import java.util.ArrayList;

public class ProdSubType implements Proguard,Serializable {
    public static final long serialVersionUID = -1L;

    public long id;
    public String typeName;

    public ProdSubType() {
    }

    /**
     * Takes an int id, which is widened into the long field.
     */
    public ProdSubType(int id, String name) {
        this.id = id;
        this.typeName = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Ids 2, 3 and 4, in that order.
     */
    public static ArrayList<ProdSubType> getCameraTypeList(){
        ArrayList<ProdSubType> list = new ArrayList<ProdSubType>();
        list.add(new ProdSubType(2, "网络摄像机"));
        list.add(new ProdSubType(3, "HDTVI摄像机"));
        list.add(new ProdSubType(4, "模拟摄像机"));
        return list;
    }

    /**
     * Ids 6, 7 and 8, in that order.
     */
    public static ArrayList<ProdSubType> getRecorderTypeList(){
        ArrayList<ProdSubType> list = new ArrayList<ProdSubType>();
        list.add(new ProdSubType(6, "NVR"));
        list.add(new ProdSubType(7, "HDTVI网络硬盘录像机"));
        list.add(new ProdSubType(8, "网络硬盘录像机"));
        return list;
    }

    /**
     * 辅助设备筛选列表
     */
    public static ArrayList<ProdSubType> getAuxiliaryTypeList(){
        // Ids 11 and 72. The ids are not contiguous, so match entries by id rather than by
        // position.
        ArrayList<ProdSubType> list = new ArrayList<ProdSubType>();
        list.add(new ProdSubType(11, "支架"));
        list.add(new ProdSubType(72, "光端机"));
        return list;
    }

}
