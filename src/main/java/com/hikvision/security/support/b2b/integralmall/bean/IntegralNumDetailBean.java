/*
 * Holds one page of a points history response: the envelope's code and message, a DataBean with
 * paging numbers, and a list of RowsBean records. Each row turns its scoreType and type codes into
 * a display label in getDesc and joins its year and month into a heading in getDate. All other
 * members are plain accessors with no checks.
 */
package com.hikvision.security.support.b2b.integralmall.bean;

import java.util.List;

public class IntegralNumDetailBean {

    public DataBean data;
    public String code;
    public String message;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Page-level date string, separate from the per-row year and month that RowsBean.getDate
         * combines.
         */
        public String date;
        public int pageNumber;
        public int pageSize;
        public int totalCount;
        /**
         * Records of this page; stays null when the source omits them.
         */
        public List<RowsBean> rows;

        public String getDate() {
            return date;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public static class RowsBean {

            public String year;
            public String month;
            public String time;

            public String name;
            public String description;
            public int num;
            /**
             * Selects the label branch in getDesc; type only matters when this is 3.
             */
            public int scoreType;
            public int type;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public int getScoreType() {
                return scoreType;
            }

            public int getType() {
                return type;
            }

            public int getNum() {
                return num;
            }

            public String getYear() {
                return year;
            }

            public String getMonth() {
                return month;
            }

            public String getTime() {
                return time;
            }

            /**
             * 获取显示的日期
             *
             * @return 日期
             */
            public String getDate() {
                // Plain concatenation with no separator between the two parts; a null year or
                // month appears as the text "null".
                return getYear() + getMonth();
            }

            public void setYear(String year) {
                this.year = year;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setScoreType(int scoreType) {
                this.scoreType = scoreType;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDesc() {
                // Every branch below assigns desc, so this empty value is never returned.
                String desc = "";
                // Branches are tested in order and the first match wins. For code 0 and the
                // sign-in codes 10 and 11 the row's description is appended after an underscore,
                // and a null description appears as "null".
                if (getScoreType() == 0) {
                    desc = "其他_" + getDescription();
                } else if (getScoreType() == 1) {
                    desc = "订单奖励";
                } else if (getScoreType() == 2) {
                    desc = "幸运转盘抽奖";
                } else if (getScoreType() == 3 && getType() == 0) {
                    desc = "礼品兑换取消";
                } else if (getScoreType() == 3 && getType() == 1) {
                    desc = "礼品兑换";
                } else if (getScoreType() == 10 || getScoreType() == 11) {
                    desc = "签到获取_" + getDescription();
                } else if (getScoreType() == 12) {
                    desc = "社区行为_发布一个帖子";
                } else if (getScoreType() == 13) {
                    desc = "社区行为_评论一个帖子";
                } else if (getScoreType() == 14) {
                    desc = "社区行为_提一个问题";
                } else if (getScoreType() == 15) {
                    desc = "社区行为_回答一个问题";
                } else if (getScoreType() == 16) {
                    desc = "社区行为_点赞一个帖子";
                } else if (getScoreType() == 17) {
                    desc = "社区行为_下载一次素材";
                } else if (getScoreType() == 18) {
                    desc = "社区行为_完成一次分享";
                } else {
                    desc = getName();
                }
                return desc;
            }
        }
    }
}
