/*
 * Turns an order status number into a background drawable, a status icon and a Chinese status
 * message for display. setStatus has to be called first because it stores both the status and the
 * order type; the type and the public autoCancel field only matter for status 2, and cancelReason
 * only for status 4. Unknown statuses give 0 from both resource methods and an empty string from
 * getStatusDesc.
 */
package com.hikvision.security.support.b2b.bean;

import com.hikvision.security.support.R;

public class OrderStatusBean {

    //订单状态
    public int status;
    //订单类型
    public String orderType;
    //取消原因
    public String cancelReason;
    /**
     * Defaults to -1, which is not 0, so a QDMS order in status 2 gets the pay-before-timeout text
     * unless a caller sets autoCancel to 0.
     */
    public int autoCancel = -1;

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setStatus(int status, String orderType) {
        this.status = status;
        this.orderType = orderType;
    }
//获取背景色
    public int getBackground(){
        // Statuses 1, 2, 3, 6, 201, 205 and -2 share icon_rd_bg, and 4, 7 and 11 share
        // icon_yellow_bg. Any other value returns 0, which is not a drawable resource.
        switch (status){
            case 1:
            case 2:
            case 201:
            case 205:
            case 3:
            case -2:
            case 6:
                return  R.drawable.icon_rd_bg;
            case 11:
            case 7:
            case 4:
                return R.drawable.icon_yellow_bg;

            default:
                return 0;
        }
    }

    /**
     * 获取状态图标
     */
    public int getDrawable() {
        // Each known status has its own icon except 201, which reuses status 1's icon.
        switch (status) {
            case -2:
                return R.drawable.icon_huizong;

            case 1:
                return R.drawable.icon_shenhezhoung;
            case 2:
                return R.drawable.icon_daifukuan;
            case 3:
                return R.drawable.icon_daifahuo;
            case 6:
                return R.drawable.icon_youhuozai;

            case 4:
                return R.drawable.icon_yiquxiao;

            case 7:

                return R.drawable.icon_wanchengdingdan;
            case 205:

                return R.drawable.icon_yituikuan;

            case 11:

                return R.drawable.icon_yitouku;
            case 201:
                return R.drawable.icon_shenhezhoung;


            default:
                return 0;
        }
    }


    /**
     * 获取订单状态文字
     */
    public String getStatusDesc() {
        switch (status) {
            case -2:
                return "经销商已将订单合并，请关注新的待发货订单";
            case 1:
                return "经销商审核订单中，请耐心等待";
            case 2:
                // The timeout prompt needs both a QDMS order type and an autoCancel value other
                // than 0; every other status-2 order gets the generic payment prompt.
                if("QDMS".equals(orderType)&&autoCancel !=0){
                    return "请及时支付订单，超时未支付剩余";
                }
                return "订单已生成，请支付订单";
            case 3:
                return "经销商已确认订单，货品准备中";
            case 6:
                return "经销商已经发货，请查收货品";
            // The cancel reason must equal the literal exactly, and a null reason falls to the
            // generic text.
            case 4://已取消
                //如果是已取消,且指定为订单超时,自动取消,则显示此文字
                if("订单超时，系统自动取消".equals(cancelReason)){
                    return cancelReason;
                }
                return "订单已取消，交易关闭";
            case 201:
                return "请完成下单任务,以便激活订单";

            case 205:
                return "订单退款申请银行处理中，请耐心等待";
            case 11:
                return "订单已取消，货款已退回您的支付卡中";

            case 7:
                return "您已确认收货，交易已完成";

            default:
                return "";
        }
    }
}
