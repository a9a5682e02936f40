/*
 * Holds one page of reward tasks, with totalCount and pageSize beside the rows. Each row gives its
 * money figures as doubles, its target counts, overdue, progressStatus and countDown as ints, and
 * a list of prize types with pictures. Fields are read through getters only, and no page index is
 * stored.
 */
package com.hikvision.security.support.b2b.progresstask.bean;

import java.util.List;

/**
 * 满送任务列表: one page of reward tasks under way or ended.
 */
public class RewardTaskListBean {
    public String code;
    public String message;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }
    public static class DataBean {
        public int totalCount;
        public int pageSize;
        public List<RowsBean> rows;

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<RowsBean> getRows() {
            return rows;
        }
        public static class RowsBean {
            public int id;
            public String title;
            public double amount;
            public double accumulatedPayment;
            /**
             * moneyToNextScale is stored as received and is not derived from amount and
             * accumulatedPayment.
             */
            public double moneyToNextScale;
            public int totalTarget;
            /**
             * finishedTargetCount and totalTarget are both given; for example, 2 and 5 read as 2
             * of 5. Nothing here keeps the first at or below the second.
             */
            public int finishedTargetCount;
            public int overdue;
            public int progressStatus;
            public int countDown;
            public List<PrizeTypesBean> prizeTypes;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public double getAmount() {
                return amount;
            }

            public double getAccumulatedPayment() {
                return accumulatedPayment;
            }

            public double getMoneyToNextScale() {
                return moneyToNextScale;
            }

            public int getTotalTarget() {
                return totalTarget;
            }

            public int getFinishedTargetCount() {
                return finishedTargetCount;
            }

            public int getOverdue() {
                return overdue;
            }

            public int getProgressStatus() {
                return progressStatus;
            }

            public int getCountDown() {
                return countDown;
            }

            public List<PrizeTypesBean> getPrizeTypes() {
                return prizeTypes;
            }
            /**
             * Each entry is one prize type: an int type and a picture path. A row may list
             * several.
             */
            public static class PrizeTypesBean {
                public int type;
                public String pic;

                public int getType() {
                    return type;
                }

                public String getPic() {
                    return pic;
                }
            }

        }

    }

}
