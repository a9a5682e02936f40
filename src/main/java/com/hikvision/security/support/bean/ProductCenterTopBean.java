/*
 * Holds the product centre's top categories: data lists DataBean entries, each with a name, a
 * select flag and its ChildrenBean sub-categories, which have a name and an icon. Unlike the
 * replies in this package, it does not extend BaseBean, so it has no code or message.
 */
package com.hikvision.security.support.bean;

import java.util.List;

/**
 * The product centre's top categories and their children.
 */
public class ProductCenterTopBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String name;
        /**
         * The only field with a setter, so a list can mark the chosen category.
         */
        public boolean select;
        public List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            public String name;
            public String icon;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
