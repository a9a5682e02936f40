/*
 * Holds a three-level region tree. Each top entry lists child entries, and their children are
 * leaves that also carry a zipcode.
 */
package com.dalsabex.address.bean;

import java.util.List;

public class RegionJson {
	public int id;
	public String name;
	public List<ChildEntity> child;
	
	public static class ChildEntity {
		public int id;
		public String name;
		public List<ChildEntity2> child;
		
		public static class ChildEntity2 {
			public int id;
			public String zipcode;
			public String name;
		}

	}
}
