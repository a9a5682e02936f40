package com.hikvision.security.support.bean;

import app.server.config.ApiUrls;
import app.server.config.ServerManager;

import com.dalsabex.base.bean.Proguard;

public class URLs implements Proguard {

    public final static String ACTIVITY_PLACE_URL = "http://mp.weixin.qq.com/s?__biz=MzA3MjU0MjYzMA==&mid=2651914388&idx=1&sn=c6c5ecaea6ca037b855f9be0940f50a1&scene=0#wechat_redirect";
    public final static String PROJECT_COLLECTION_URL = "http://mp.weixin.qq.com/s?__biz=MzA3MjU0MjYzMA==&mid=204457706&idx=1&sn=32c775db0d496cdcbbbe237eba79c53a&scene=4#wechat_redirect";
    public final static String CERTIFICATION_URL = "http://mp.weixin.qq.com/s?__biz=MzA3MjU0MjYzMA==&mid=206973344&idx=1&sn=80f1fa4daa245021bda3a41445d14516#rd";
    public final static String MAINTAIN_URL = "http://www.vendor.example/mobile/wxztcx.html";
    public final static String PRD_URL = "http://m.vendor.example/m/products_19.html";
    public final static String ABOUT_URL = "http://m.vendor.example/users/login.aspx?state=&back=&fmyAccount.aspx";
    public final static String OFTEN_WIN_URL = "http://book.yunzhan365.com/bjvl/aluy/mobile/index.html";

    public final static String EZVIZ_PROD_URL = "http://www.camera-cloud.example/mobile/";


    public static String getTopicListPage(){
        return String.format("%s/topic/listPage", ServerManager.instance.getServiceUrl());
    }


    public static String getWebchatLogin() {
        return ServerManager.instance.getServiceUrl() + "/thirdParty/wxLogin";
    }

    public static String getAppointmentUrl() {
        return ApiUrls.instance.getOrderUrl();
    }

    public static String getSMS() {
        return String.format("%s/user/v1/mobileSendMessage", ServerManager.instance.getServiceUrl());
    }
    public static String getMaintenancePoint() {
        return String.format("%s/services/serviceListMobile", ServerManager.instance.getServiceUrl());
    }

	  public static String getProductType() {
        return String.format("%s/api/category/dataTopMobile", ServerManager.instance.getServiceUrl());
    }
    
    public static String getLogin() {
        return String.format("%s/user/login", ServerManager.instance.getServiceUrl());
    }
    public static String getModify() {
        return String.format("%s/user/mobileModify", ServerManager.instance.getServiceUrl());
    }

    public static String getLogin(String userName, String passWord) {
        return String.format("%s/user/login?mobile=%s&pwd=%s", ServerManager.instance.getServiceUrl(), userName, passWord);
    }

    public static String getRegister() {
        return String.format("%s/user/mobileRegister", ServerManager.instance.getServiceUrl());
    }

    public static String getForgetNew() {
        return String.format("%s/user/mobileforgetpwd", ServerManager.instance.getServiceUrl());
    }

    public static String getSmsCode() {
        return String.format("%s/user/mobileShortMessage", ServerManager.instance.getServiceUrl());
    }

    public static String getSmsLogin() {
        return String.format("%s/thirdParty/smsLogin", ServerManager.instance.getServiceUrl());
    }

    public static String getServiceUrl() {
        return ApiUrls.instance.getCloudShopUrl();
    }

    public static String getProductList() {
        return String.format("%s/shop/itemlist/list.json?", ServerManager.instance.getServiceUrl());
    }

    public static String checkUserCanBindWechat() {
        return String.format("%s/thirdParty/wxIsCanBindMobile", ServerManager.instance.getServiceUrl());
    }

    public static String getCheckSmsCodeUrl() {
        return ServerManager.instance.getServiceUrl() + "/thirdParty/checkSmsCode";
    }
    public static String getBindWechat() {
        return String.format("%s/thirdParty/wxBindMobile", ServerManager.instance.getServiceUrl());
    }

    public static String getProductDetail() {
        return String.format("%s/api/product/sku?", ServerManager.instance.getServiceUrl());
    }

    public static String getContrastProducts() {
        return String.format("%s/api/product/skus?", ServerManager.instance.getServiceUrl());
    }
    public static String getToken() {
        return String.format("%s/api/user/generateToken", ServerManager.instance.getServiceUrl());
    }

    public static String getShopList() {
        return String.format("%s/shop/list", ServerManager.instance.getServiceUrl());
    }


    public static String getMeetingIpadInstallUrl() {
        return ApiUrls.instance.getPadServiceTipsUrl();
    }

    public static String checkUserRegister() {
        return String.format("%s/user/mobileCheckUser", ServerManager.instance.getServiceUrl());
    }

    public static String getShopMapList() {
        return ServerManager.instance.getServiceUrl() + "/sro/shopMap";
    }

    public static String getFeedback() {
        return String.format("%s/connectWebsocket/feedback", ServerManager.instance.getServiceUrl());
    }

    public static String getConsultList() {
        return String.format("%s/article/getAllZixunList", ServerManager.instance.getServiceUrl());
    }

    public static String cancelCollectConsultItem() {
        return String.format("%s/article/deleteZixunCollection", ServerManager.instance.getServiceUrl());
    }
    public static String getConsultTitle() {
        return String.format("%s/article/getTitleClassList", ServerManager.instance.getServiceUrl());
    }

    public static String getConsultGoodCount() {
        return String.format("%s/article/addZixunGoodCount", ServerManager.instance.getServiceUrl());
    }

    public static String getConsultDetail() {
        return String.format("%s/article/getZixunInfo", ServerManager.instance.getServiceUrl());
    }

    public static String getExperience() {
        return String.format("%s/webappandroid/jszd.html", ServerManager.instance.getServiceUrl());
    }

    public static String getShareAppUrl() {
        return String.format("%s/webappandroid/appintro.html", ServerManager.instance.getServiceUrl());
    }

    public static String getQuestion() {
        return String.format("%s/article/getQuestion", ServerManager.instance.getServiceUrl());
    }

    public static String getHasPublishDemandUrls() {
        return String.format("%s/demand/getPublishedDemandList", ServerManager.instance.getServiceUrl());
    }

    public static String getPcWebLoginAddress() {
        return String.format("%s/thirdParty/pcWebLoginAdress", ServerManager.instance.getServiceUrl());
    }

    public static String getChannelDistUrls() {
        return String.format("%s/services/channelDistList", ServerManager.instance.getServiceUrl());
    }

    public static String getChannelUrls() {
        return String.format("%s/services/channelList", ServerManager.instance.getServiceUrl());
    }

    public static String getSubmitDemand() {
        return String.format("%s/demand/publishDemand", ServerManager.instance.getServiceUrl());
    }

    public static String getHomeMallInfo() {
        return String.format("%s/home/mallTopInfo", ServerManager.instance.getServiceUrl());
    }

    public static String getHomeMallPpt() {
        return String.format("%s/home/mall_ppt", ServerManager.instance.getServiceUrl());
    }

    public static String getHomeMallProduct() {
        return String.format("%s/home/mallProducts", ServerManager.instance.getServiceUrl());
    }

    public static String getHomeHot() {
        return String.format("%s/items/hot", ServerManager.instance.getServiceUrl());
    }

    public static String getRoleSwitchUrl() {
        return String.format("%s/usercenter/roleSwitch", ServerManager.instance.getServiceUrl());
    }

    public static String getH5Url() {
        return ApiUrls.instance.getWechatBaseUrl();
    }

    public static String getShareH5Url() {
        return ApiUrls.instance.getShareHostUrl();
    }

    public static String getImgUrl() {
        return ApiUrls.instance.getUploadUrl();
    }

    public static String getAppLogoUrl() {
        return String.format("%s/upload/app/hik-sv/hik_app.png", ServerManager.instance.getBaseUrl());
    }

    public static String getUserPassWordNotify() {
        return String.format("%s/user/mobilemodifypwd", ServerManager.instance.getServiceUrl());
    }

    public static String getSroUrl() {
        return ApiUrls.instance.getSroUrl();
    }

    public static String getWebsocketUrl(String payload) {
        return ApiUrls.instance.getWebSocketUrl(payload);
    }

    public static String getTArticleClassDto() {
        return String.format("%s/article/getTArticleClassDto", ServerManager.instance.getServiceUrl());
    }

    public static String getToadyHot() {
        return String.format("%s/app_merchants/information/article/get", ServerManager.instance.getServiceUrl());
    }

    public static String getPrdMainSix() {
        return String.format("%s/api/product/product-hot", ServerManager.instance.getServiceUrl());
    }

    public static String getShopDetail() {
        return String.format("%s/shop/detail", ServerManager.instance.getServiceUrl());
    }

    public static String getSkuAttr() {
        return String.format("%s/items/getSkuAttr", ServerManager.instance.getServiceUrl());
    }
    public static String getPictureCode() {
        return String.format("%s/sn/img?", ServerManager.instance.getServiceUrl());
    }

    public static String getSixBitVerifyCode() {
        return String.format("%s/user/v1/mobileSendMessageNew", ServerManager.instance.getServiceUrl());
    }

    public static String getLogistics() {
        return String.format("%s/logistics/getLogistics", ServerManager.instance.getServiceUrl());
    }

    public static String getLogisticsItem() {
        return String.format("%s/logistics/getLogisticsItem", ServerManager.instance.getServiceUrl());
    }

    public static String getServiceBranchDetail() {
        return String.format("%s/services/serviceList", ServerManager.instance.getServiceUrl());
    }

    public static String getServiceB2B() {
        return ApiUrls.instance.getApph5Url();
    }

    public static String getB2bBaseUrl() {
        return ApiUrls.instance.getDealerApiBase();
    }

    public static String getUpgradeUrl() {
        return String.format("%s/user/forceupgrade", ServerManager.instance.getServiceUrl());
    }

    public static String getItemParam() {
        return String.format("%s/items/itemScreen", ServerManager.instance.getServiceUrl());
    }

    public static String getHomeNotice() {
        return String.format("%s/topic/list", ServerManager.instance.getServiceUrl());
    }

    public static String itemSearchProducts() {
        return String.format("%s/items/searchProductsMobile", ServerManager.instance.getServiceUrl());
    }

    public static String progressTaskList() {
        return String.format("%s/progressTask/list/get", ServerManager.instance.getServiceUrl());
    }

    public static String progressTaskDetail() {
        return String.format("%s/progressTask/detail/get", ServerManager.instance.getServiceUrl());
    }

    public static String progressTaskRecord() {
        return String.format("%s/progressTask/order/get", ServerManager.instance.getServiceUrl());
    }

    public static String momentPrice() {
        return String.format("%s/progressTask/scale/list/get", ServerManager.instance.getServiceUrl());
    }

    public static String grantPrice() {
        return String.format("%s/progressTask/scale/prize/grant/do", ServerManager.instance.getServiceUrl());
    }

    public static String progressTaskPrizeVoucher() {
        return String.format("%s/progressTask/scale/prize/coupon/get", ServerManager.instance.getServiceUrl());
    }

    public static String progressTaskPrizeProduct() {
        return String.format("%s/progressTask/scale/prize/product/get", ServerManager.instance.getServiceUrl());
    }

    public static String getSecKill() {
        return String.format("%s/seckill/ing", ServerManager.instance.getServiceUrl());
    }

    public static String getSecKillDetail() {
        return String.format("%s/seckill/activityInfo", ServerManager.instance.getServiceUrl());
    }

    public static String getSecKillPackageDetail() {
        return String.format("%s/seckill/detail", ServerManager.instance.getServiceUrl());
    }

    public static String secKillConfirm() {
        return String.format("%s/seckill/seckillConfirm", ServerManager.instance.getServiceUrl());
    }

    public static String secKillCreate() {
        return String.format("%s/seckill/seckill", ServerManager.instance.getServiceUrl());
    }

    public static String secKillCancelRemind() {
        return String.format("%s/seckill/cancelRemind", ServerManager.instance.getServiceUrl());
    }

    public static String secKillSavePhone() {
        return String.format("%s/seckill/savePhone", ServerManager.instance.getServiceUrl());
    }

    public static String getLuckWheel() {
        return String.format("%s/shop/luckWheelIng", ServerManager.instance.getServiceUrl());
    }

    public static String getCashGift() {
        return String.format("%s/coupon/getCashCouponList", ServerManager.instance.getServiceUrl());
    }

    public static String modCouponStatus() {
        return String.format("%s/coupon/modCouponStatusMobile", ServerManager.instance.getServiceUrl());
    }

    public static String getMineVoucher() {
        return String.format("%s/coupon/getNewCouponList", ServerManager.instance.getServiceUrl());
    }

    public static String getMineIntegralNum() {
        return String.format("%s/integral_mall/integral/num", ServerManager.instance.getServiceUrl());
    }

    public static String getMineIntegralNumDetail() {
        return String.format("%s/integral_mall/integral/detail", ServerManager.instance.getServiceUrl());
    }

    public static String getIntegralSelectedGifts() {
        return String.format("%s/integral_mall/selected/gifts", ServerManager.instance.getServiceUrl());
    }

    public static String getIntegralGiftDetail() {
        return String.format("%s/integral_mall/gift/detail", ServerManager.instance.getServiceUrl());
    }


    public static String getExchangeConfirm() {
        return String.format("%s/integral_mall/exchange/confirm", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeSubmit() {
        return String.format("%s/integral_mall/exchange/submit", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeList() {
        return String.format("%s/integral_mall/exchangeList", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeListAdd() {
        return String.format("%s/integral_mall/exchangeList/add", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeListDelete() {
        return String.format("%s/integral_mall/exchangeList/delete", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeListMum() {
        return String.format("%s/integral_mall/exchangeList/num", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeListMinusOrPlus() {
        return String.format("%s/integral_mall/exchangeList/minusOrPlus", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeSubmitList() {
        return String.format("%s/integral_mall/exchange/submitList", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeConfirmList() {
        return String.format("%s/integral_mall/exchange/confirmList", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeRecordCancel() {
        return String.format("%s/integral_mall/exchange/cancel", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeRecordDetail() {
        return String.format("%s/integral_mall/exchange/recordDetail", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeRecordTake() {
        return String.format("%s/integral_mall/exchange/takeover", ServerManager.instance.getServiceUrl());
    }

    public static String getExchangeRecordList() {
        return String.format("%s/integral_mall/exchange/record", ServerManager.instance.getServiceUrl());
    }

    public static String getTopicDetail() {
        return String.format("%s/topic/detail", ServerManager.instance.getServiceUrl());
    }

    public static String getCompare() {
        return String.format("%s/items/getCompareList", ServerManager.instance.getServiceUrl());
    }

    public static String getCompareNum() {
        return String.format("%s/items/getCompareNum", ServerManager.instance.getServiceUrl());
    }

    public static String getContrastProductsB2B() {
        return String.format("%s/items/compareDetail", ServerManager.instance.getServiceUrl());
    }

    public static String getCategroyItems() {
        return String.format("%s/items/getCategroyItemsOut", ServerManager.instance.getServiceUrl());
    }

    public static String getAddressList() {
        return String.format("%s/address/getUserAddress", ServerManager.instance.getServiceUrl());
    }

    public static String getCouponNum() {
        return String.format("%s/coupon/getCouponNumMobile", ServerManager.instance.getServiceUrl());
    }

    public static String cancelOrder() {
        return String.format("%s/order/cancelOrder", ServerManager.instance.getServiceUrl());
    }

    public static String receiveOrder() {
        return String.format("%s/order/receivedOrder", ServerManager.instance.getServiceUrl());
    }

    public static String receiveOrderCash() {
        return String.format("%s/pay/securedConfrim", ServerManager.instance.getServiceUrl());
    }

    public static String refundOrder() {
        return String.format("%s/pay/refund", ServerManager.instance.getServiceUrl());
    }

    public static String deleteAddress() {
        return String.format("%s/address/deleteUserAddress", ServerManager.instance.getServiceUrl());
    }
    public static String setDefaultAddress() {
        return String.format("%s/address/setUpDefaultAddress", ServerManager.instance.getServiceUrl());
    }
    public static String addAddress() {
        return String.format("%s/address/createUserAddress", ServerManager.instance.getServiceUrl());
    }

    public static String feedbackUpLoad() {
        return String.format("%s/feedback/uploadPics/uploadimage", ServerManager.instance.getServiceUrl());
    }

    public static String feedbackSubmit() {
        return String.format("%s/feedback/complaint", ServerManager.instance.getServiceUrl());
    }
    public static String getUploadPhotoUrlNew() {
        return String.format("%s/sn/mobileuploadimage", ServerManager.instance.getServiceUrl());
    }

    public static String refreshToken() {
        return String.format("%s/user/refreshToken", ServerManager.instance.getServiceUrl());
    }

    public final static String APPLICATION_JSON = "application/json";
    public final static String TEXT_JSON = "text/json";


    public static String getFeedbackRecordUrl() {
        return String.format("%s/connectWebsocket/feedbacklist", ServerManager.instance.getServiceUrl());
    }

    public static String createOrder() {
        return String.format("%s/order/cartCreate", ServerManager.instance.getServiceUrl());
    }
    public static String orderConfirm() {
        return String.format("%s/cart/orderConfirm", ServerManager.instance.getServiceUrl());
    }
    public static String payOrder() {
        return String.format("%s/pay/topay", ServerManager.instance.getServiceUrl());
    }
    public static String getOrderList() {
        return String.format("%s/order/getOrderListHik", ServerManager.instance.getServiceUrl());
    }
    public static String getOrderNum() {
        return String.format("%s/order/count", ServerManager.instance.getServiceUrl());
    }

    public static String getOrderDetail() {
        return String.format("%s/order/getOrderDetailHik", ServerManager.instance.getServiceUrl());
    }

    public static String getServiceUrlV2() {
        return ApiUrls.instance.getCloudShopOrderBase();
    }

    public static String getCartTotal() {
        return String.format("%s/cart/total", ServerManager.instance.getServiceUrl());
    }
    public static String getCartAdd() {
        return String.format("%s/cart/add", ServerManager.instance.getServiceUrl());
    }
    public static String getCartMinusAdd() {
        return String.format("%s/cart/update", ServerManager.instance.getServiceUrl());
    }
    public static String getCartDelete() {
        return String.format("%s/cart/delete", ServerManager.instance.getServiceUrl());
    }
    public static String getCartList() {
        return String.format("%s/cart/list", ServerManager.instance.getServiceUrl());
    }

    public static String getCommentInfoList() {
        return String.format("%s/article/getCommentInfoList", ServerManager.instance.getServiceUrl());
    }
    public static String getCartDetail() {
        return String.format("%s/cart/detail", ServerManager.instance.getServiceUrl());
    }


    public static String addCompareList() {
        return String.format("%s/items/addCompare", ServerManager.instance.getServiceUrl());
    }


    public static String deleteCompare() {
        return String.format("%s/items/delCompare", ServerManager.instance.getServiceUrl());
    }


    public static String getCartUpdate() {
        return String.format("%s/cart/updateProductNum", ServerManager.instance.getServiceUrl());
    }


    public static String getItemCompareList() {
        return String.format("%s/items/getItemCompareList", ServerManager.instance.getServiceUrl());
    }

    public static String getPersonalCollectionList() {
        return String.format("%s/article/getPersonalCollectionList", ServerManager.instance.getServiceUrl());
    }

    public static String getAddCommentInfo() {
        return String.format("%s/article/addCommentInfo", ServerManager.instance.getServiceUrl());
    }

    public static String deleteCommentInfo() {
        return String.format("%s/article/v1/deleteComment", ServerManager.instance.getServiceUrl());
    }

    public static String getAddCollectionToFavor() {
        return String.format("%s/article/addCollectionToFavor", ServerManager.instance.getServiceUrl());
    }

    public static String getItemsDetail() {
        return String.format("%s/items/detail", ServerManager.instance.getServiceUrl());
    }

    public static String bindList() {
    	return String.format("%s/usercenter/bindList",ServerManager.instance.getServiceUrl());
    }
    public static String unbindList(){
    	return String.format("%s/usercenter/unbind",ServerManager.instance.getServiceUrl());
    }
    public static String registerB2B(){
     return String.format("%s/usercenter/b2bResgiterByFile",ServerManager.instance.getServiceUrl());
}
    public static String userInfoB2B(){
    	return String.format("%s/usercenter/b2bUserInfo",ServerManager.instance.getServiceUrl());
    }
    public static String userInfoModifyB2B(){
    	return String.format("%s/usercenter/b2bUserModify",ServerManager.instance.getServiceUrl());
    }
    public static String bindB2B(){
    	return String.format("%s/usercenter/b2bBind",ServerManager.instance.getServiceUrl());
    }
    public static String orderDetaillInfo(){
    	return String.format("%s/order/getOrderDetailLevelOne",ServerManager.instance.getServiceUrl());
    }
    public static String walletOpen(){
        return String.format("%s/pay/walletIndex",ServerManager.instance.getServiceUrl());
    }
}
