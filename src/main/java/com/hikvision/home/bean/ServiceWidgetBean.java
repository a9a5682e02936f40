/*
 * Service entry that Gson fills from JSON and that ServiceWidget reads through
 * ServiceWidget.ServiceItem. The @SerializedName keys map applicationName, image, linkType and
 * status onto name, iconBig, actionType and isRecommend. The interface getters forward these
 * fields to the widget. Two entries count as equal when their names match, whatever their other
 * fields hold.
 */
package com.hikvision.home.bean;

import com.google.gson.annotations.SerializedName;
import com.dalsabex.base.ui.widget.ServiceWidget;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 服务widget实体
 */
public class ServiceWidgetBean
		implements ServiceWidget.ServiceItem
{
	/**
	 * 应用id
	 */
	public int id;

	/**
	 * 应用名称
	 * @SerializedName("applicationName")
	 */
	@SerializedName("applicationName")
	public String name;

	/**
	 * 应用备注
	 */
	public String mark;

	/**
	 * 应用图标大
	 * @SerializedName("image")
	 */
	@SerializedName("image")
	public String iconBig;

	/**
	 * 应用图标小
	 */
	public String iconSmall;

	/**
	 * 图标资源
	 */
	public int iconResource;

	/**
	 * 应用登录状态
	 */
	public int isLogin;

	/**
	 * 应用打开链接地址
	 */
	public String linkUrl;

	/**
	 * 应用链接类型
	 * @SerializedName("linkType")
	 */
	@SerializedName("linkType")
	public int actionType;

	/**
	 * 是否是推荐服务
	 * @SerializedName("status")
	 */
	@SerializedName("status")
	public int isRecommend;

	/**
	 * 应用在list中的序列号
	 */
	public int sequence;

	/**
	 * 构造器
	 */
	public ServiceWidgetBean(int id,String name,String mark,String iconBig,int isLogin,String linkUrl,int actionType,int isRecommend)
	{
		// The constructor leaves iconSmall and sequence at their defaults (null and 0).
		// iconResource stays 0 until setIconResource is called.
		this.id = id;
		this.name = name;
		this.mark = mark;
		this.iconBig = iconBig;
		this.isLogin = isLogin;
		this.linkUrl = linkUrl;
		this.actionType = actionType;
		this.isRecommend = isRecommend;
	}

	public void setIconResource(int iconResource)
	{
		this.iconResource = iconResource;
	}

	public int getIconResource()
	{
		return iconResource;
	}

	@NotNull
	@Override
	public int getActionType()
	{
		return this.actionType;
	}

	@NotNull
	@Override
	public int getWidgetId()
	{
		return this.id;
	}

	@NotNull
	@Override
	public String getWidgetName()
	{
		return this.name;
	}

	@NotNull
	@Override
	public String getWidgetMark()
	{
		return this.mark;
	}

	@NotNull
	@Override
	public String getWidgetLink()
	{
		return this.linkUrl;
	}

	@NotNull
	@Override
	public String getWidgetIconBig()
	{
		return this.iconBig;
	}

	@NotNull
	@Override
	public String getWidgetIconSmall()
	{
		// Returns iconBig, the same value as getWidgetIconBig, so the iconSmall field is not read
		// here.
		return this.iconBig;
	}

	@Override
	public int getWidgetLogin()
	{
		// Returns the constant 0 whatever isLogin holds.
		return 0;
	}

	@Override
	public int getWidgetPicResource()
	{
		// Returns 0 until setIconResource stores a resource id.
		return this.iconResource;
	}

	@Override
	public int isRecommend()
	{
		return this.isRecommend;
	}

	/**
	 * 比较name
	 * @param obj 比较对象
	 * @return 相等(true)
	 */
	@Override
	public boolean equals(Object obj)
	{
		//一致
		if (this == obj)
		{
			return true;
		}

		// Requires the exact class, so a subclass instance with the same name compares unequal.
		if ((obj == null) || (ServiceWidgetBean.class !=
				obj.getClass()))
		{
			return false;
		}

		// Only name is compared, so entries with different ids but the same name are equal. A null
		// name on the receiver throws NullPointerException here.
		return this.name.equals(((ServiceWidgetBean) obj).name);
	}

	@Override
	public int hashCode()
	{
		// Hashes only name, which keeps hashCode consistent with equals. Objects.hash also accepts
		// a null name without throwing.
		return Objects.hash(name);
	}
}
