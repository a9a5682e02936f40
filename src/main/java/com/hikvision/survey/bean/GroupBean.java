/*
 * Describes a named group of items that can also hold child groups, forming a tree. It can be
 * passed through an Android Parcel, sent through Java serialization, or copied with clone. Writing
 * and reading walk the same fixed field order, and child groups are parceled recursively.
 */
package com.hikvision.survey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import e.l.t.b.GroupBeanCreator;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupBean implements Serializable,  Cloneable , Parcelable {
    public static final long serialVersionUID = 1L;

    public  String name;
    public  String title;
    public  String type;
    public  String max;
    public ArrayList<ItemBean> items;
    /**
     * Starts as an empty list for the no-argument constructor, but the six-argument constructor
     * and setGroupBeans can store any list, including null.
     */
    public ArrayList<GroupBean> groupBeans=new ArrayList<GroupBean>();

    public GroupBean() {
    }

    public static Parcelable.Creator<GroupBean> getCREATOR() {
        return CREATOR;
    }

    @Override  
	public Object clone(){  
        GroupBean o =null;  
        try{  
            o = (GroupBean) super.clone();  
        }catch(CloneNotSupportedException e){  
            e.printStackTrace();
        }  
        return o;  
    }
    
	public ArrayList<GroupBean> getGroupBeans() {
		return groupBeans;
	}
	public ArrayList<ItemBean> getItems() {
		return items;
	}
	public String getMax() {
		return max;
	}
	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public void setGroupBeans(ArrayList<GroupBean> groupBeans) {
		this.groupBeans = groupBeans;
	}
	public void setItems(ArrayList<ItemBean> items) {
		this.items = items;
	}
	public void setMax(String max) {
		this.max = max;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.max);

        // Items go as a typed list, which stores no class name per element, so the reader must use
        // ItemBean.CREATOR. Child groups go through writeList, which records each element's type,
        // so a nested GroupBean can be rebuilt recursively.
        dest.writeTypedList(this.items);
        dest.writeList(this.groupBeans);
    }

    public GroupBean(String name, String title, String type,  String max,
                     ArrayList<ItemBean> items, ArrayList<GroupBean> groupBeans) {
        this.name = name;
        this.title = title;
        this.type = type;
        this.max = max;
        this.items = items;
        this.groupBeans = groupBeans;
    }

    public GroupBean(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.max = in.readString();

        this.items = in.createTypedArrayList(ItemBean.CREATOR);
        // readList fills an existing list, so a fresh one is made first.
        this.groupBeans = new ArrayList<>();
        in.readList(this.groupBeans, GroupBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupBean> CREATOR = new GroupBeanCreator();
}
