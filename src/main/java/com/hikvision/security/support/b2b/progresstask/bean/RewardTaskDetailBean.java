/*
 * Holds the detail response that SelriRioDetailGoingActivity reads. That activity treats code "0"
 * as success, binds data to the layout, starts a countdown from task.countDown, lists task.desc as
 * text lines and lists orders.list as rows that can be tapped. The payload splits into task, with
 * its title, status, progress figures and rule lines, and orders, with the counts and the order
 * rows. Fields are read through getters only.
 */
package com.hikvision.security.support.b2b.progresstask.bean;

import java.util.List;

/**
 * 满送任务详情: the task with its progress and the orders counted toward it.
 */
public class RewardTaskDetailBean {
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
        public TaskBean task;
        public OrdersBean orders;

        public TaskBean getTask() {
            return task;
        }

        public OrdersBean getOrders() {
            return orders;
        }
        public static class TaskBean {
            public int id;
            public String title;
            public String statusName;
            public int bg;
            public int statusBg;
            public int progressStatus;
            public String allProgress;
            public String allPay;
            /**
             * amount and accumulatedPayment are doubles, while allProgress and allPay are Strings,
             * so only the double pair can be used in arithmetic without parsing.
             */
            public double amount;
            public double accumulatedPayment;
            public String latestReward;
            public String finishCount;
            /**
             * showDetail hands this list to the desc adapter as it is, one item per string.
             */
            public List<String> desc;
            /**
             * showDetail passes this value straight to CountdownBean, which decides its unit.
             */
            public int countDown;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getStatusName() {
                return statusName;
            }

            public int getBg() {
                return bg;
            }

            public int getStatusBg() {
                return statusBg;
            }

            public int getProgressStatus() {
                return progressStatus;
            }

            public String getAllProgress() {
                return allProgress;
            }

            public String getAllPay() {
                return allPay;
            }

            public double getAmount() {
                return amount;
            }

            public double getAccumulatedPayment() {
                return accumulatedPayment;
            }

            public String getLatestReward() {
                return latestReward;
            }

            public String getFinishCount() {
                return finishCount;
            }

            public List<String> getDesc() {
                return desc;
            }

            public int getCountDown() {
                return countDown;
            }
        }
        public static class OrdersBean {
            /**
             * allOrderNum is a String and total an int, and nothing here ties total to
             * list.size().
             */
            public String allOrderNum;
            public int total;
            public List<ListBean> list;

            public String getAllOrderNum() {
                return allOrderNum;
            }

            public int getTotal() {
                return total;
            }

            public List<ListBean> getList() {
                return list;
            }
            public static class ListBean {
                /**
                 * orderId is a long. The activity turns it into the order_id string with
                 * String.valueOf and passes saleType on as an int extra.
                 */
                public long orderId;
                public String orderSid;
                public String serialNum;
                public int saleType;

                public long getOrderId() {
                    return orderId;
                }

                public String getOrderSid() {
                    return orderSid;
                }

                public String getSerialNum() {
                    return serialNum;
                }

                public int getSaleType() {
                    return saleType;
                }
            }

        }

    }

}
