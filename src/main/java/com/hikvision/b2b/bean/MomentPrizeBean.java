/*
 * Models a tiered payment-reward response: code and message around a DataBean that holds the
 * task's payment totals, its targets and a list of ScaleListBean tiers. DataBean.getProgress
 * derives a whole-number percentage from the amount paid and the amount still needed for the next
 * tier. Each tier builds display strings for its threshold amount, its prize (with a unit word
 * chosen by prize type) and the money left. Through ItemTypeProvider, each tier reports its
 * scaleStatus as its item type, so tiers with different statuses are told apart.
 */
package com.hikvision.b2b.bean;

import app.ui.loadmore.adapter.ItemTypeProvider;

import java.util.List;

public class MomentPrizeBean {

    public String code;
    public DataBean data;
    public String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        public int accumulatedPayment;
        public int currentTarget;
        public int finishedTarget;
        public int moneyToNextScale;
        public int taskId;
        public int totalTarget;

        public List<ScaleListBean> scaleList;

        public int getAccumulatedPayment() {
            return accumulatedPayment;
        }

        public int getCurrentTarget() {
            return currentTarget;
        }

        public int getFinishedTarget() {
            return finishedTarget;
        }

        public int getMoneyToNextScale() {
            return moneyToNextScale;
        }

        /**
         * Works out paid divided by (paid plus remaining) as an integer percentage, from the two
         * fields of this object.
         */
        public int getProgress() {
            int total = getMoneyToNextScale() + getAccumulatedPayment();
            // When both amounts are 0, this returns 0 so that the division below never divides by
            // zero.
            if (total == 0) {
                return 0;
            }
            // For example, paid 300 and remaining 200 give 300*100/500 = 60. Paid 1 and remaining
            // 2 give 33, because integer division truncates. The product with 100 is computed in
            // int, so a payment above Integer.MAX_VALUE/100 wraps around.
            int a = getAccumulatedPayment() * 100 / total;
            return a;

        }

        public List<ScaleListBean> getScaleList() {
            return scaleList;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getTotalTarget() {
            return totalTarget;
        }

        public void setAccumulatedPayment(int accumulatedPayment) {
            this.accumulatedPayment = accumulatedPayment;
        }

        public void setCurrentTarget(int currentTarget) {
            this.currentTarget = currentTarget;
        }

        public void setFinishedTarget(int finishedTarget) {
            this.finishedTarget = finishedTarget;
        }

        public void setMoneyToNextScale(int moneyToNextScale) {
            this.moneyToNextScale = moneyToNextScale;
        }

        public void setScaleList(List<ScaleListBean> scaleList) {
            this.scaleList = scaleList;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setTotalTarget(int totalTarget) {
            this.totalTarget = totalTarget;
        }

        /**
         * The per-tier progress and moneyToNextScale are stored as received and are not derived
         * here, unlike DataBean.getProgress.
         */
        public static class ScaleListBean implements ItemTypeProvider {

            /**
             * This is a double here, while the DataBean field of the same name is an int.
             */
            public double accumulatedPayment;
            public String desc;
            public int id;
            public int moneyToNextScale;
            public String prizeName;
            public int prizeQuantity;
            public int prizeType;
            public int progress;
            public int received;
            public double scale;
            public int scaleStatus;
            public String title;

            public double getAccumulatedPayment() {
                return accumulatedPayment;
            }

            public String getDesc() {
                return desc;
            }

            //返回：当前梯度的金额
            public String getHasPay() {

                // Formats the tier threshold with two rounded decimals in the default locale; for
                // example, scale 199.5 gives "¥199.50".
                return String.format("¥%.2f", getScale());
            }

            public int getId() {
                return id;
            }

            @Override
            public int getItemType() {
                // Returns scaleStatus unchanged, so each distinct status value is a separate item
                // type.
                return getScaleStatus();
            }


            //获取剩余多少可达到下一个梯度
            public int getMoneyToNextScale() {
                return moneyToNextScale;
            }


            //返回文本：奖品名称+数量+单位
            public String getPriceDesc() {
                // Joins name, quantity and unit with no separator. For example, name "Cup",
                // quantity 2 and type 0 give "Cup2件", and type 1 ends in "张" instead. Any other
                // type gives an empty string, and a null name adds the text "null".
                if (getPrizeType() == 0) {
                    return getPrizeName() + getPrizeQuantity() + "件";
                } else if (getPrizeType() == 1) {
                    return getPrizeName() + getPrizeQuantity() + "张";
                }
                return "";
            }

            //获得奖品名称
            public String getPrizeName() {
                return prizeName;
            }

            //获取奖品的数量
            public int getPrizeQuantity() {
                return prizeQuantity;
            }


            //返回奖品的类型
            public int getPrizeType() {
                return prizeType;
            }

            //获取当前梯度的进度信息
            public int getProgress() {
                return progress;
            }

            public int getReceived() {
                return received;
            }

            public double getScale() {
                return scale;
            }

            public int getScaleStatus() {
                return scaleStatus;
            }

            //获得距下一梯度剩余金额的文本
            public String getSurplus() {
                // The specifier %1$d names the first argument explicitly; 150 gives "剩余¥150", with
                // no decimals because the value is an int.
                return String.format("剩余¥%1$d", getMoneyToNextScale());
            }

            public String getTitle() {
                return title;
            }

            public void setAccumulatedPayment(double accumulatedPayment) {
                this.accumulatedPayment = accumulatedPayment;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMoneyToNextScale(int moneyToNextScale) {
                this.moneyToNextScale = moneyToNextScale;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public void setPrizeQuantity(int prizeQuantity) {
                this.prizeQuantity = prizeQuantity;
            }

            public void setPrizeType(int prizeType) {
                this.prizeType = prizeType;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public void setReceived(int received) {
                this.received = received;
            }

            public void setScale(double scale) {
                this.scale = scale;
            }

            public void setScaleStatus(int scaleStatus) {
                this.scaleStatus = scaleStatus;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
