/*
 * Maps Android layout resources to the ViewDataBinding classes that bind them, as a
 * DataBinderMapper for the data binding library. A layout resource id is first turned into a dense
 * local id from 1 to 77 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then reads the view's tag
 * and hands off to one of two switch methods, split at 50, which check that tag and build the
 * matching binding. getLayoutId goes the other way, from a tag string back to a resource id,
 * through a second table in a nested class. collectDependencies names eight further mappers for
 * layouts not listed here.
 */
package app.module.trade.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hikvision.aop.R;

import app.databinding.DataBinderMapperImpl;
import app.ui.binding.ActivityProductDetailBinding;
import app.ui.binding.ButtonLayoutBinding;
import app.ui.binding.CartEffectiveItemBinding;
import app.ui.binding.CartItemBinding;
import app.ui.binding.CartItemBinding2;
import app.ui.binding.CartItemBinding3;
import app.ui.binding.CartProductItemBinding;
import app.ui.binding.CartRecommendItemBindingImpl;
import app.ui.binding.CompareItemBindingImpl;
import app.ui.binding.ConcreteCartInvalidItemBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.CouponItemBinding;
import app.ui.binding.DealerGoodsItemBinding;
import app.ui.binding.DeliveryItemBindingImpl;
import app.ui.binding.DetailListBinding;
import app.ui.binding.ExchangeRecordBinding;
import app.ui.binding.ExchangeRecordDetailBinding2;
import app.ui.binding.FeedbackItemBinding;
import app.ui.binding.FinishRecordItemBinding;
import app.ui.binding.FrameLayoutBinding;
import app.ui.binding.GiftItemBinding;
import app.ui.binding.GiftItemBindingImpl;
import app.ui.binding.GridItemBinding;
import app.ui.binding.HikPlItemBinding;
import app.ui.binding.GridListBinding;
import app.ui.binding.ItemOrderB2bBinding;
import app.ui.binding.LogisticsTrackItemBinding2;
import app.ui.binding.LogisticsTrackItemBindingImpl;
import app.ui.binding.LuckWheelItemBinding;
import app.ui.binding.MallProductItemBinding;
import app.ui.binding.ManageBinding;
import app.ui.binding.MessageItemBinding;
import app.ui.binding.MineFragmentBinding;
import app.ui.binding.NextStepBinding;
import app.ui.binding.NoticeDetailBinding2;
import app.ui.binding.OrderDetailBinding2;
import app.ui.binding.OrderDetailBindingImpl;
import app.ui.binding.OrderItemBinding;
import app.ui.binding.OrderItemImageBinding;
import app.ui.binding.PrizeProductItemBinding;
import app.ui.binding.PrizeVoucherBinding2;
import app.ui.binding.ProductCenterTopBindingImpl;
import app.ui.binding.ProductDetailBindingImpl;
import app.ui.binding.ProductHeaderBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ProductListBinding;
import app.ui.binding.RecyclerLayoutBinding;
import app.ui.binding.RecyclerLayoutBinding2;
import app.ui.binding.ReviewStatusBinding;
import app.ui.binding.RewardOrderBinding;
import app.ui.binding.RewardProgressDetailBinding;
import app.ui.binding.SelriRioBinding;
import app.ui.binding.SelriRioDetailBinding2;
import app.ui.binding.SelriRioDetailBinding3;
import app.ui.binding.SearchItemBindingImpl;
import app.ui.binding.SearchListActivityBinding;
import app.ui.binding.SearchManageBinding;
import app.ui.binding.SecKillConfirmItemBinding;
import app.ui.binding.SecKillCountdownBinding;
import app.ui.binding.SecKillCountdownBinding2;
import app.ui.binding.SecKillDescBinding;
import app.ui.binding.SecKillDetailBindingImpl;
import app.ui.binding.SecKillGoodsBindingImpl;
import app.ui.binding.SecKillItemBinding2;
import app.ui.binding.SecKillProductBinding2;
import app.ui.binding.SecKillProductBindingImpl;
import app.ui.binding.SingleBeanBinding;
import app.ui.binding.SingleLayoutBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SingleTextBinding2;
import app.ui.binding.SkuBinding;
import app.ui.binding.StoreEventDetailBindingImpl;
import app.ui.binding.StoreEventItemBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.TitleBarBinding2;
import app.ui.binding.UserInfoBinding;
import base.common.module.core.databinding.ActivityMineInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides both getDataBinder forms, getLayoutId, convertBrIdToString and collectDependencies.
 * The two createBindingForGroup methods are public, so they can be called directly. They expect a
 * local id from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id; passing a resource id there matches
 * no case and yields null.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 77 and follow the alphabetical order of the layout names. 0 is
   * never used because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0
   * as an unknown layout. A constant's value decides which create method must hold its case: (id -
   * 1) / 50 sends 1 to 50 to createBindingForGroup1 and 51 to 100 to createBindingForGroup2.
   * Renumbering a layout across 50 therefore means moving its case to the other method as well.
   */
  private static final int LAYOUT_ACTIVITYCARTLIST = 1;

  private static final int LAYOUT_ACTIVITYEXCHANGERECORDDETAIL = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACKRECORDV2 = 3;

  private static final int LAYOUT_ACTIVITYMINEINFO = 4;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 6;

  private static final int LAYOUT_ACTIVITYOTHERPRODUCTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYREVIEWSTATUS = 9;

  private static final int LAYOUT_ACTIVITYREWARDTASKDETAIL = 10;

  private static final int LAYOUT_ACTIVITYREWARDTASKDETAILGOING = 11;

  private static final int LAYOUT_ACTIVITYSEARCHPRODUCTS = 12;

  private static final int LAYOUT_ACTIVITYSECKILL = 13;

  private static final int LAYOUT_ACTIVITYSECKILLDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSECKILLPACKAGEDETAIL = 15;

  private static final int LAYOUT_ACTIVITYSTOREEVENTDETAIL = 16;

  private static final int LAYOUT_ACTIVITYSUBMITORDERSUCCESS = 17;

  private static final int LAYOUT_DEFAULTNETERRONMVVM = 18;

  private static final int LAYOUT_FEEDBACKRECORDITEMV2 = 19;

  private static final int LAYOUT_FOOTERSEARCHRECORD = 20;

  private static final int LAYOUT_FRAGMENTCARTB2B = 21;

  private static final int LAYOUT_FRAGMENTMESSAGEB2B = 22;

  private static final int LAYOUT_FRAGMENTMINEB2B = 23;

  private static final int LAYOUT_FRAGMENTMINEFRAGMENTV2 = 24;

  private static final int LAYOUT_ITEMBUYATTENTIONB2B = 25;

  private static final int LAYOUT_ITEMCARTINVALIDPRODUCTVIEW = 26;

  /**
   * Ids 26, 27 and 28 are three separate cart layouts whose names differ only near the end. Each
   * has its own constant, table entry, tag string and binding class, so a change to one of them
   * touches those four places for that layout alone.
   */
  private static final int LAYOUT_ITEMCARTINVALIDATE1 = 27;

  private static final int LAYOUT_ITEMCARTINVALIDATE2 = 28;

  private static final int LAYOUT_ITEMCARTPRODUCTEMPTYVIEW = 29;

  private static final int LAYOUT_ITEMCARTPRODUCTVIEW = 30;

  private static final int LAYOUT_ITEMCARTRECOMMENDPRODUCTLABELVIEW = 31;

  private static final int LAYOUT_ITEMCARTRECOMMENDPRODUCTVIEW = 32;

  private static final int LAYOUT_ITEMCOMPAREB2B = 33;

  private static final int LAYOUT_ITEMCONCRETECARTB2B = 34;

  private static final int LAYOUT_ITEMDEALERSENDGOODSINFO = 35;

  private static final int LAYOUT_ITEMEXCHANGERECORDLIST = 36;

  private static final int LAYOUT_ITEMFINISHRECORD = 37;

  private static final int LAYOUT_ITEMFOOTERHOMEB2B = 38;

  private static final int LAYOUT_ITEMFORGRIDVIEWINTEGRALRECORD = 39;

  private static final int LAYOUT_ITEMFORGRIDVIEWONORDER = 40;

  private static final int LAYOUT_ITEMFORGRIDVIEWONSECKILL = 41;

  private static final int LAYOUT_ITEMLOGISTICS = 42;

  private static final int LAYOUT_ITEMLUCKWHEELB2B = 43;

  private static final int LAYOUT_ITEMMESSAGECENTERB2B = 44;

  private static final int LAYOUT_ITEMMESSAGENOTICEB2B = 45;

  private static final int LAYOUT_ITEMONCARTB2B = 46;

  private static final int LAYOUT_ITEMONCARTEMPTYB2B = 47;

  private static final int LAYOUT_ITEMONHOMEFRAGMENTB2B = 48;

  private static final int LAYOUT_ITEMONMINEINTEGRAL = 49;

  /**
   * Local id 50 is the highest value that (id - 1) / 50 sends to group 1, so its case sits in
   * createBindingForGroup1. Two constants sharing one value would put two identical case labels in
   * the same switch, which Java rejects at compile time, so a new layout needs a free number.
   */
  private static final int LAYOUT_ITEMORDERB2B = 50;

  /**
   * Local id 51 is the first that getDataBinder routes to createBindingForGroup2, because (51 - 1)
   * / 50 is 1.
   */
  private static final int LAYOUT_ITEMORDERONDETAIL = 51;

  private static final int LAYOUT_ITEMPRODUCTB2B = 52;

  private static final int LAYOUT_ITEMPRODUCTHIKB2B = 53;

  private static final int LAYOUT_ITEMPRODUCTOTHERB2B = 54;

  private static final int LAYOUT_ITEMREWARDENTITYLIST = 55;

  private static final int LAYOUT_ITEMREWARDTASKLISTFINISH = 56;

  private static final int LAYOUT_ITEMREWARDTASKLISTGOING = 57;

  private static final int LAYOUT_ITEMREWARDVOUCHERLIST = 58;

  private static final int LAYOUT_ITEMSEARCHPRODUCTB2B = 59;

  private static final int LAYOUT_ITEMSEARCHRECORDB2B = 60;

  private static final int LAYOUT_ITEMSECKILLB2B = 61;

  private static final int LAYOUT_ITEMSECKILLB2BNOT = 62;

  private static final int LAYOUT_ITEMSECKILLB2BSELLOUT = 63;

  private static final int LAYOUT_ITEMSECKILLCONFIRM = 64;

  private static final int LAYOUT_ITEMSECKILLDETAILB2B = 65;

  private static final int LAYOUT_ITEMSECKILLDETAILPRODUCT = 66;

  private static final int LAYOUT_ITEMSENDGOODSINFO = 67;

  private static final int LAYOUT_ITEMSINGLECHOOSE = 68;

  private static final int LAYOUT_ITEMSINGLETICK = 69;

  private static final int LAYOUT_ITEMSKUSB2B = 70;

  private static final int LAYOUT_ITEMSTOREEVENTB2B = 71;

  private static final int LAYOUT_ITEMTASKFINISHRECORD = 72;

  private static final int LAYOUT_ITEMTURNTABLEB2B = 73;

  private static final int LAYOUT_ITEMVOUCHERSELECTONDIALOG = 74;

  private static final int LAYOUT_LOGISTICSHEADER = 75;

  private static final int LAYOUT_ONEPRODUCTIMAGEB2B = 76;

  /**
   * 77 is the highest local id and matches the initial capacity given to both lookup tables. A
   * layout added after it would take 78, which is still inside the range, up to 100, that the
   * dispatch formula sends to group 2.
   */
  private static final int LAYOUT_ORDERDETAIL = 77;

  /**
   * The capacity of 77 equals the number of local layout constants. This is a sizing hint only;
   * adding a layout with put still works past it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // The static block fills the table once, when the class is first initialized, mapping each
    // R.layout id to its local constant. Every layout here needs a case with the same constant in
    // one of the two create methods and a matching tag entry in InnerLayoutIdLookup. Without the
    // case, getDataBinder finds the id but its switch falls through to null; without the tag
    // entry, getLayoutId cannot resolve the tag. If two puts used the same R.layout key, the later
    // value would replace the earlier one, since SparseIntArray keeps one value per key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart_list, LAYOUT_ACTIVITYCARTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_record_detail, LAYOUT_ACTIVITYEXCHANGERECORDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_record_v2, LAYOUT_ACTIVITYFEEDBACKRECORDV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_info, LAYOUT_ACTIVITYMINEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_product_detail, LAYOUT_ACTIVITYOTHERPRODUCTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_status, LAYOUT_ACTIVITYREVIEWSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_task_detail, LAYOUT_ACTIVITYREWARDTASKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_task_detail_going, LAYOUT_ACTIVITYREWARDTASKDETAILGOING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_products, LAYOUT_ACTIVITYSEARCHPRODUCTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sec_kill, LAYOUT_ACTIVITYSECKILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sec_kill_detail, LAYOUT_ACTIVITYSECKILLDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sec_kill_package_detail, LAYOUT_ACTIVITYSECKILLPACKAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_event_detail, LAYOUT_ACTIVITYSTOREEVENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_order_success, LAYOUT_ACTIVITYSUBMITORDERSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_net_err_on_mvvm, LAYOUT_DEFAULTNETERRONMVVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_record_item_v2, LAYOUT_FEEDBACKRECORDITEMV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_search_record, LAYOUT_FOOTERSEARCHRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_b2b, LAYOUT_FRAGMENTCARTB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_b2b, LAYOUT_FRAGMENTMESSAGEB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_b2b, LAYOUT_FRAGMENTMINEB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_fragment_v2, LAYOUT_FRAGMENTMINEFRAGMENTV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_attention_b2b, LAYOUT_ITEMBUYATTENTIONB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_invalid_product_view, LAYOUT_ITEMCARTINVALIDPRODUCTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_invalidate_1, LAYOUT_ITEMCARTINVALIDATE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_invalidate_2, LAYOUT_ITEMCARTINVALIDATE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product_empty_view, LAYOUT_ITEMCARTPRODUCTEMPTYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_product_view, LAYOUT_ITEMCARTPRODUCTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_recommend_product_label_view, LAYOUT_ITEMCARTRECOMMENDPRODUCTLABELVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_recommend_product_view, LAYOUT_ITEMCARTRECOMMENDPRODUCTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compare_b2b, LAYOUT_ITEMCOMPAREB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_concrete_cart_b2b, LAYOUT_ITEMCONCRETECARTB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dealer_send_goods_info, LAYOUT_ITEMDEALERSENDGOODSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_record_list, LAYOUT_ITEMEXCHANGERECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finish_record, LAYOUT_ITEMFINISHRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_home_b2b, LAYOUT_ITEMFOOTERHOMEB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_gridview_integral_record, LAYOUT_ITEMFORGRIDVIEWINTEGRALRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_gridview_on_order, LAYOUT_ITEMFORGRIDVIEWONORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_gridview_on_seckill, LAYOUT_ITEMFORGRIDVIEWONSECKILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics, LAYOUT_ITEMLOGISTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_luck_wheel_b2b, LAYOUT_ITEMLUCKWHEELB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center_b2b, LAYOUT_ITEMMESSAGECENTERB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_notice_b2b, LAYOUT_ITEMMESSAGENOTICEB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_cart_b2b, LAYOUT_ITEMONCARTB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_cart_empty_b2b, LAYOUT_ITEMONCARTEMPTYB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_home_fragment_b2b, LAYOUT_ITEMONHOMEFRAGMENTB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_mine_integral, LAYOUT_ITEMONMINEINTEGRAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_b2b, LAYOUT_ITEMORDERB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_on_detail, LAYOUT_ITEMORDERONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_b2b, LAYOUT_ITEMPRODUCTB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_hik_b2b, LAYOUT_ITEMPRODUCTHIKB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_other_b2b, LAYOUT_ITEMPRODUCTOTHERB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_entity_list, LAYOUT_ITEMREWARDENTITYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_task_list_finish, LAYOUT_ITEMREWARDTASKLISTFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_task_list_going, LAYOUT_ITEMREWARDTASKLISTGOING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_voucher_list, LAYOUT_ITEMREWARDVOUCHERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_product_b2b, LAYOUT_ITEMSEARCHPRODUCTB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_record_b2b, LAYOUT_ITEMSEARCHRECORDB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sec_kill_b2b, LAYOUT_ITEMSECKILLB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sec_kill_b2b_not, LAYOUT_ITEMSECKILLB2BNOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sec_kill_b2b_sell_out, LAYOUT_ITEMSECKILLB2BSELLOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seckill_confirm, LAYOUT_ITEMSECKILLCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seckill_detail_b2b, LAYOUT_ITEMSECKILLDETAILB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seckill_detail_product, LAYOUT_ITEMSECKILLDETAILPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_goods_info, LAYOUT_ITEMSENDGOODSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_choose, LAYOUT_ITEMSINGLECHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_tick, LAYOUT_ITEMSINGLETICK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skus_b2b, LAYOUT_ITEMSKUSB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_event_b2b, LAYOUT_ITEMSTOREEVENTB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_finish_record, LAYOUT_ITEMTASKFINISHRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_turntable_b2b, LAYOUT_ITEMTURNTABLEB2B);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_select_on_dialog, LAYOUT_ITEMVOUCHERSELECTONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logistics_header, LAYOUT_LOGISTICSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.one_product_image_b2b, LAYOUT_ONEPRODUCTIMAGEB2B);
        // order_detail is the last entry and maps to 77, the highest local id, so this block makes
        // 77 puts in all.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail, LAYOUT_ORDERDETAIL);
      }

  /**
   * Handles local ids 1 through 50. Each case accepts exactly one tag string, the layout name
   * written as "layout/<name>_0", and either returns a new binding built from the component and
   * view or throws IllegalArgumentException; no case falls through to the next. The comparison
   * puts the literal first, so a null tag is not dereferenced but fails the check and is reported
   * as "Received: null". For example, local id 1 with tag "layout/activity_cart_list_0" yields a
   * ManageBinding, while the same id with any other tag throws.
   */
  public final ViewDataBinding createBindingForGroup1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the local id, not on the tag, so the tag only confirms the choice the id
    // already made. A view from one layout that carries another layout's tag is rejected, not
    // redirected to the other layout's binding.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCARTLIST: {
        if ("layout/activity_cart_list_0".equals(tag)) {
          return new ManageBinding(bindingComponent, view);
        }
        // The message names the layout that the id resolved to and adds the received tag through
        // string concatenation, which turns any object, or null, into text. This is the only
        // detail a caller gets when diagnosing a mismatched view.
        throw new IllegalArgumentException("The tag for activity_cart_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGERECORDDETAIL: {
        if ("layout/activity_exchange_record_detail_0".equals(tag)) {
          return new ExchangeRecordDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_record_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKRECORDV2: {
        if ("layout/activity_feedback_record_v2_0".equals(tag)) {
          return new ProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_record_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEINFO: {
        if ("layout/activity_mine_info_0".equals(tag)) {
          // ActivityMineInfoBinding is the one binding class in these switches imported from a
          // package outside app.ui.binding. The lookup, tag check and dispatch still treat it the
          // same as every other layout.
          return new ActivityMineInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICEDETAIL: {
        if ("layout/activity_notice_detail_0".equals(tag)) {
          return new NoticeDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new OrderDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      // activity_other_product_detail and activity_product_detail are two distinct layouts with
      // two distinct binding classes: ProductDetailBindingImpl here and
      // ActivityProductDetailBinding in the next case. The pairing is fixed only by these case
      // labels, not by any naming pattern, so the case label is what to check when tracing a
      // layout to its class.
      case  LAYOUT_ACTIVITYOTHERPRODUCTDETAIL: {
        if ("layout/activity_other_product_detail_0".equals(tag)) {
          return new ProductDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWSTATUS: {
        if ("layout/activity_review_status_0".equals(tag)) {
          return new ReviewStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_status is invalid. Received: " + tag);
      }
      // The two reward task detail layouts resolve to SelriRioDetailBinding2 here and to
      // SelriRioDetailBinding3 in the next case. Each case accepts only its own tag, so neither
      // class can be reached through the other layout.
      case  LAYOUT_ACTIVITYREWARDTASKDETAIL: {
        if ("layout/activity_reward_task_detail_0".equals(tag)) {
          return new SelriRioDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDTASKDETAILGOING: {
        if ("layout/activity_reward_task_detail_going_0".equals(tag)) {
          return new SelriRioDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_task_detail_going is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHPRODUCTS: {
        if ("layout/activity_search_products_0".equals(tag)) {
          return new SearchManageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_products is invalid. Received: " + tag);
      }
      // activity_sec_kill and activity_sec_kill_package_detail take different classes from the
      // same family: RecyclerLayoutBinding2 here and RecyclerLayoutBinding at id 15.
      case  LAYOUT_ACTIVITYSECKILL: {
        if ("layout/activity_sec_kill_0".equals(tag)) {
          return new RecyclerLayoutBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sec_kill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECKILLDETAIL: {
        if ("layout/activity_sec_kill_detail_0".equals(tag)) {
          return new SecKillDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sec_kill_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECKILLPACKAGEDETAIL: {
        if ("layout/activity_sec_kill_package_detail_0".equals(tag)) {
          return new RecyclerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sec_kill_package_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREEVENTDETAIL: {
        if ("layout/activity_store_event_detail_0".equals(tag)) {
          return new StoreEventDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITORDERSUCCESS: {
        if ("layout/activity_submit_order_success_0".equals(tag)) {
          return new TitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_order_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DEFAULTNETERRONMVVM: {
        if ("layout/default_net_err_on_mvvm_0".equals(tag)) {
          return new ContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for default_net_err_on_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKRECORDITEMV2: {
        if ("layout/feedback_record_item_v2_0".equals(tag)) {
          return new FeedbackItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feedback_record_item_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERSEARCHRECORD: {
        if ("layout/footer_search_record_0".equals(tag)) {
          return new SingleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for footer_search_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARTB2B: {
        if ("layout/fragment_cart_b2b_0".equals(tag)) {
          return new SearchListActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEB2B: {
        if ("layout/fragment_message_b2b_0".equals(tag)) {
          return new TitleBarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEB2B: {
        if ("layout/fragment_mine_b2b_0".equals(tag)) {
          return new MineFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEFRAGMENTV2: {
        if ("layout/fragment_mine_fragment_v2_0".equals(tag)) {
          return new UserInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_fragment_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYATTENTIONB2B: {
        if ("layout/item_buy_attention_b2b_0".equals(tag)) {
          return new SecKillDescBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_attention_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTINVALIDPRODUCTVIEW: {
        if ("layout/item_cart_invalid_product_view_0".equals(tag)) {
          return new CartProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_invalid_product_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTINVALIDATE1: {
        if ("layout/item_cart_invalidate_1_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_invalidate_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTINVALIDATE2: {
        if ("layout/item_cart_invalidate_2_0".equals(tag)) {
          return new ConcreteCartInvalidItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_invalidate_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTPRODUCTEMPTYVIEW: {
        if ("layout/item_cart_product_empty_view_0".equals(tag)) {
          return new NextStepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_product_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTPRODUCTVIEW: {
        if ("layout/item_cart_product_view_0".equals(tag)) {
          return new CartItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_product_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTRECOMMENDPRODUCTLABELVIEW: {
        if ("layout/item_cart_recommend_product_label_view_0".equals(tag)) {
          return new SingleTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_recommend_product_label_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTRECOMMENDPRODUCTVIEW: {
        if ("layout/item_cart_recommend_product_view_0".equals(tag)) {
          return new CartRecommendItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_recommend_product_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPAREB2B: {
        if ("layout/item_compare_b2b_0".equals(tag)) {
          return new CompareItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_compare_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONCRETECARTB2B: {
        if ("layout/item_concrete_cart_b2b_0".equals(tag)) {
          return new CartEffectiveItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_concrete_cart_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALERSENDGOODSINFO: {
        if ("layout/item_dealer_send_goods_info_0".equals(tag)) {
          return new DealerGoodsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dealer_send_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXCHANGERECORDLIST: {
        if ("layout/item_exchange_record_list_0".equals(tag)) {
          return new ExchangeRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINISHRECORD: {
        if ("layout/item_finish_record_0".equals(tag)) {
          return new FinishRecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_finish_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOOTERHOMEB2B: {
        if ("layout/item_footer_home_b2b_0".equals(tag)) {
          return new FrameLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_footer_home_b2b is invalid. Received: " + tag);
      }
      // Two layouts build gift item bindings. item_for_gridview_integral_record builds
      // GiftItemBindingImpl here, and item_on_mine_integral at id 49 builds GiftItemBinding.
      case  LAYOUT_ITEMFORGRIDVIEWINTEGRALRECORD: {
        if ("layout/item_for_gridview_integral_record_0".equals(tag)) {
          return new GiftItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_for_gridview_integral_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORGRIDVIEWONORDER: {
        if ("layout/item_for_gridview_on_order_0".equals(tag)) {
          return new OrderItemImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_for_gridview_on_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORGRIDVIEWONSECKILL: {
        if ("layout/item_for_gridview_on_seckill_0".equals(tag)) {
          return new SecKillGoodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_for_gridview_on_seckill is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGISTICS: {
        if ("layout/item_logistics_0".equals(tag)) {
          return new LogisticsTrackItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_logistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLUCKWHEELB2B: {
        if ("layout/item_luck_wheel_b2b_0".equals(tag)) {
          return new LuckWheelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_luck_wheel_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECENTERB2B: {
        if ("layout/item_message_center_b2b_0".equals(tag)) {
          return new MessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGENOTICEB2B: {
        if ("layout/item_message_notice_b2b_0".equals(tag)) {
          return new DetailListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_notice_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONCARTB2B: {
        if ("layout/item_on_cart_b2b_0".equals(tag)) {
          return new CartItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_on_cart_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONCARTEMPTYB2B: {
        if ("layout/item_on_cart_empty_b2b_0".equals(tag)) {
          return new ButtonLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_on_cart_empty_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONHOMEFRAGMENTB2B: {
        if ("layout/item_on_home_fragment_b2b_0".equals(tag)) {
          return new GridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_on_home_fragment_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONMINEINTEGRAL: {
        if ("layout/item_on_mine_integral_0".equals(tag)) {
          return new GiftItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_on_mine_integral is invalid. Received: " + tag);
      }
      // item_order_b2b, id 50, is the last case this method holds. Any layout numbered above 50
      // belongs in createBindingForGroup2 instead, because getDataBinder never sends such ids
      // here.
      case  LAYOUT_ITEMORDERB2B: {
        if ("layout/item_order_b2b_0".equals(tag)) {
          return new ItemOrderB2bBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_b2b is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches no case. getDataBinder never produces that for the current
    // constants, but a direct caller can. Null here means no binding was created, not that the tag
    // was wrong, since a wrong tag throws above.
    return null;
  }

  /**
   * This method handles local IDs 51 through 77 and applies the same tag rule as group 1. A layout
   * in this range must have its case here and not in group 1.
   */
  public final ViewDataBinding createBindingForGroup2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // As in group 1, the switch is keyed by the local id and every case either returns or throws.
    // Control reaches the final return only for ids with no case here, such as anything from 1 to
    // 50.
    switch(localizedLayoutId) {
      // item_order_on_detail, id 51, opens this range. Its binding is OrderItemBinding, while
      // item_order_b2b at id 50 uses ItemOrderB2bBinding in group 1.
      case  LAYOUT_ITEMORDERONDETAIL: {
        if ("layout/item_order_on_detail_0".equals(tag)) {
          return new OrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_on_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTB2B: {
        if ("layout/item_product_b2b_0".equals(tag)) {
          return new ProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTHIKB2B: {
        if ("layout/item_product_hik_b2b_0".equals(tag)) {
          return new HikPlItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_hik_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTOTHERB2B: {
        if ("layout/item_product_other_b2b_0".equals(tag)) {
          return new MallProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_other_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDENTITYLIST: {
        if ("layout/item_reward_entity_list_0".equals(tag)) {
          return new PrizeProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_entity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDTASKLISTFINISH: {
        if ("layout/item_reward_task_list_finish_0".equals(tag)) {
          return new RewardProgressDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_task_list_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDTASKLISTGOING: {
        if ("layout/item_reward_task_list_going_0".equals(tag)) {
          return new SelriRioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_task_list_going is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDVOUCHERLIST: {
        if ("layout/item_reward_voucher_list_0".equals(tag)) {
          return new PrizeVoucherBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_voucher_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHPRODUCTB2B: {
        if ("layout/item_search_product_b2b_0".equals(tag)) {
          return new SearchItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_product_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRECORDB2B: {
        if ("layout/item_search_record_b2b_0".equals(tag)) {
          return new ProductHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_record_b2b is invalid. Received: " + tag);
      }
      // The three seckill list layouts at ids 61, 62 and 63 each build a different class:
      // SecKillCountdownBinding, SecKillCountdownBinding2 and SecKillItemBinding2. Their tags
      // differ only in the part after b2b, so the exact string match is what keeps them apart.
      case  LAYOUT_ITEMSECKILLB2B: {
        if ("layout/item_sec_kill_b2b_0".equals(tag)) {
          return new SecKillCountdownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sec_kill_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECKILLB2BNOT: {
        if ("layout/item_sec_kill_b2b_not_0".equals(tag)) {
          return new SecKillCountdownBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sec_kill_b2b_not is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECKILLB2BSELLOUT: {
        if ("layout/item_sec_kill_b2b_sell_out_0".equals(tag)) {
          return new SecKillItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sec_kill_b2b_sell_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECKILLCONFIRM: {
        if ("layout/item_seckill_confirm_0".equals(tag)) {
          return new SecKillConfirmItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_seckill_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECKILLDETAILB2B: {
        if ("layout/item_seckill_detail_b2b_0".equals(tag)) {
          return new SecKillProductBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_seckill_detail_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSECKILLDETAILPRODUCT: {
        if ("layout/item_seckill_detail_product_0".equals(tag)) {
          return new SecKillProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_seckill_detail_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSENDGOODSINFO: {
        if ("layout/item_send_goods_info_0".equals(tag)) {
          return new DeliveryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_send_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLECHOOSE: {
        if ("layout/item_single_choose_0".equals(tag)) {
          return new ProductCenterTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_single_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLETICK: {
        if ("layout/item_single_tick_0".equals(tag)) {
          return new SingleBeanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_single_tick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKUSB2B: {
        if ("layout/item_skus_b2b_0".equals(tag)) {
          return new SkuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_skus_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREEVENTB2B: {
        if ("layout/item_store_event_b2b_0".equals(tag)) {
          return new StoreEventItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_event_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKFINISHRECORD: {
        if ("layout/item_task_finish_record_0".equals(tag)) {
          return new RewardOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_task_finish_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTURNTABLEB2B: {
        if ("layout/item_turntable_b2b_0".equals(tag)) {
          return new GridListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_turntable_b2b is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERSELECTONDIALOG: {
        if ("layout/item_voucher_select_on_dialog_0".equals(tag)) {
          return new CouponItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_select_on_dialog is invalid. Received: " + tag);
      }
      // logistics_header builds LogisticsTrackItemBinding2, while item_logistics at id 42 in group
      // 1 builds LogisticsTrackItemBindingImpl. The two classes are chosen only by their local
      // ids.
      case  LAYOUT_LOGISTICSHEADER: {
        if ("layout/logistics_header_0".equals(tag)) {
          return new LogisticsTrackItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for logistics_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ONEPRODUCTIMAGEB2B: {
        if ("layout/one_product_image_b2b_0".equals(tag)) {
          return new CartItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for one_product_image_b2b is invalid. Received: " + tag);
      }
      // order_detail, id 77, is the last case and matches the highest constant. It builds
      // OrderDetailBindingImpl, a different class from the OrderDetailBinding2 used for
      // activity_order_detail at id 6.
      case  LAYOUT_ORDERDETAIL: {
        if ("layout/order_detail_0".equals(tag)) {
          return new OrderDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for order_detail is invalid. Received: " + tag);
      }
    }
    // Returned for any local id without a case here. getDataBinder passes this null straight to
    // its caller, with no further fallback inside this class.
    return null;
  }

  /**
   * Resolves a binding for a single root view in three steps. It translates the resource id to a
   * local id, requires a non-null tag on the view, then dispatches by range to the matching create
   * method. An unknown layout id returns null without reading the view, so views from layouts this
   * mapper does not list are never checked for a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is why local ids start at 1:
    // zero doubles as the not-found marker.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value above 0 is a layout this class lists. The check stops an unknown id before the tag
    // is read.
    if(localizedLayoutId > 0) {
      // The tag comes from the view passed in. The create methods compare it against the exact
      // "layout/<name>_0" string for the layout, so any other tag value fails that check,
      // including one set later with setTag.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException. Callers that catch only
      // IllegalArgumentException, which the create methods throw for a wrong tag, will not catch
      // this one, though catching RuntimeException covers both.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts 1-50 are handled by group 1, 51-77 by group 2
      switch((localizedLayoutId - 1) / 50) {
        // Worked cases: item_order_b2b has local id 50, and (50 - 1) / 50 is 0, so group 1 builds
        // it. item_order_on_detail has id 51, and (51 - 1) / 50 is 1, so group 2 builds it. Id 1
        // gives 0 / 50 = 0, the lowest value of the range.
        case 0: {
          return createBindingForGroup1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 51 to 77 land here, since (51 - 1) / 50 and (77 - 1) / 50 are both 1. A local id
        // above 100 would give 2 or more, match neither case and end in the null below; no current
        // constant reaches that.
        case 1: {
          return createBindingForGroup2(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null is returned for an unknown layout id and for an id outside both ranges. For a known id
    // with a valid tag, the create method's result has already been returned above.
    return null;
  }

  /**
   * Handles layouts inflated as several root views, and returns null for every input. A null or
   * empty array returns at once, and an unknown layout returns after the lookup. A known layout
   * returns after checking that the first view carries a tag, throwing RuntimeException if it does
   * not. No path here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The guard comes before indexing views[0], so a null or zero-length array yields null rather
    // than a NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form; 0 again means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets this far ends in null, including a known layout whose first view is
    // tagged.
    return null;
  }

  /**
   * Maps a tag string such as "layout/item_skus_b2b_0" to R.layout.item_skus_b2b. Both a null tag
   * and a tag not in the table give 0, the same not-found value the local table uses, so callers
   * can treat 0 as no layout known here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup. No entry in sKeys has a null key, so the lookup
    // would miss anyway; the early return just skips it.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here first initializes that nested class and runs its
    // static block, under Java's class initialization rules. The string table is therefore built
    // only once getLayoutId is called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check avoids the NullPointerException that auto-unboxing a missing Integer
    // to int would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every localId, so this mapper never turns a BR id back into its name,
   * whatever value is passed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This module keeps no table of its BR names.
    return null;
  }

  /**
   * Builds a new list on each call, so callers can change the result without affecting later
   * calls. It names eight mappers: the androidx base adapters mapper, the class imported as
   * DataBinderMapperImpl, a second class also named AppDataBinderMapper, and five from other
   * packages. Layouts those mappers own can then be resolved alongside the ones in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the number of add calls below, so the list does not have to grow while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Written with its full package because its simple name, DataBinderMapperImpl, is the same as
    // the imported class added further down. Without the package, the name would refer to the
    // import.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.address.databinding.AddressDataBinderMapper());
    result.add(new app.ui.databinding2.CommonDataBinderMapper());
    result.add(new app.message.MessageDataBinderMapper());
    // This unqualified DataBinderMapperImpl is the one imported from app.databinding, not the
    // androidx class added first.
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.databinding.GroupPurchaseDataBinderMapper());
    // This is a separate class from this one, in the app.binding2 package. The shared simple name
    // is why it is written fully qualified.
    result.add(new app.binding2.AppDataBinderMapper());
    // Last of the eight entries; each is a new instance created for this call.
    result.add(new com.hikvision.ugc.UgcDataBinderMapper());
    // Returned through the List interface, but the object is the ArrayList built above, so callers
    // can still add to or remove from it.
    return result;
  }

  /**
   * Keeps the tag-to-layout table in its own class, so it is initialized on first use by
   * getLayoutId rather than together with the outer class. getDataBinder never reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings the create methods compare against, and values
     * are R.layout ids, so this table is the inverse of the tag checks. A layout added to this
     * mapper needs an entry here with exactly the tag string used in its case, or getLayoutId
     * returns 0 for it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Entries run in the same order as the local constants, so the nth put here belongs to local
      // id n. Keeping that order makes it easy to spot a layout missing from one of the three
      // tables.
      sKeys.put("layout/activity_cart_list_0", R.layout.activity_cart_list);
      sKeys.put("layout/activity_exchange_record_detail_0", R.layout.activity_exchange_record_detail);
      sKeys.put("layout/activity_feedback_record_v2_0", R.layout.activity_feedback_record_v2);
      sKeys.put("layout/activity_mine_info_0", R.layout.activity_mine_info);
      sKeys.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_other_product_detail_0", R.layout.activity_other_product_detail);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_review_status_0", R.layout.activity_review_status);
      sKeys.put("layout/activity_reward_task_detail_0", R.layout.activity_reward_task_detail);
      sKeys.put("layout/activity_reward_task_detail_going_0", R.layout.activity_reward_task_detail_going);
      sKeys.put("layout/activity_search_products_0", R.layout.activity_search_products);
      sKeys.put("layout/activity_sec_kill_0", R.layout.activity_sec_kill);
      sKeys.put("layout/activity_sec_kill_detail_0", R.layout.activity_sec_kill_detail);
      sKeys.put("layout/activity_sec_kill_package_detail_0", R.layout.activity_sec_kill_package_detail);
      sKeys.put("layout/activity_store_event_detail_0", R.layout.activity_store_event_detail);
      sKeys.put("layout/activity_submit_order_success_0", R.layout.activity_submit_order_success);
      sKeys.put("layout/default_net_err_on_mvvm_0", R.layout.default_net_err_on_mvvm);
      sKeys.put("layout/feedback_record_item_v2_0", R.layout.feedback_record_item_v2);
      sKeys.put("layout/footer_search_record_0", R.layout.footer_search_record);
      sKeys.put("layout/fragment_cart_b2b_0", R.layout.fragment_cart_b2b);
      sKeys.put("layout/fragment_message_b2b_0", R.layout.fragment_message_b2b);
      sKeys.put("layout/fragment_mine_b2b_0", R.layout.fragment_mine_b2b);
      sKeys.put("layout/fragment_mine_fragment_v2_0", R.layout.fragment_mine_fragment_v2);
      sKeys.put("layout/item_buy_attention_b2b_0", R.layout.item_buy_attention_b2b);
      sKeys.put("layout/item_cart_invalid_product_view_0", R.layout.item_cart_invalid_product_view);
      sKeys.put("layout/item_cart_invalidate_1_0", R.layout.item_cart_invalidate_1);
      sKeys.put("layout/item_cart_invalidate_2_0", R.layout.item_cart_invalidate_2);
      sKeys.put("layout/item_cart_product_empty_view_0", R.layout.item_cart_product_empty_view);
      sKeys.put("layout/item_cart_product_view_0", R.layout.item_cart_product_view);
      sKeys.put("layout/item_cart_recommend_product_label_view_0", R.layout.item_cart_recommend_product_label_view);
      sKeys.put("layout/item_cart_recommend_product_view_0", R.layout.item_cart_recommend_product_view);
      sKeys.put("layout/item_compare_b2b_0", R.layout.item_compare_b2b);
      sKeys.put("layout/item_concrete_cart_b2b_0", R.layout.item_concrete_cart_b2b);
      sKeys.put("layout/item_dealer_send_goods_info_0", R.layout.item_dealer_send_goods_info);
      sKeys.put("layout/item_exchange_record_list_0", R.layout.item_exchange_record_list);
      sKeys.put("layout/item_finish_record_0", R.layout.item_finish_record);
      sKeys.put("layout/item_footer_home_b2b_0", R.layout.item_footer_home_b2b);
      sKeys.put("layout/item_for_gridview_integral_record_0", R.layout.item_for_gridview_integral_record);
      sKeys.put("layout/item_for_gridview_on_order_0", R.layout.item_for_gridview_on_order);
      sKeys.put("layout/item_for_gridview_on_seckill_0", R.layout.item_for_gridview_on_seckill);
      sKeys.put("layout/item_logistics_0", R.layout.item_logistics);
      sKeys.put("layout/item_luck_wheel_b2b_0", R.layout.item_luck_wheel_b2b);
      sKeys.put("layout/item_message_center_b2b_0", R.layout.item_message_center_b2b);
      sKeys.put("layout/item_message_notice_b2b_0", R.layout.item_message_notice_b2b);
      sKeys.put("layout/item_on_cart_b2b_0", R.layout.item_on_cart_b2b);
      sKeys.put("layout/item_on_cart_empty_b2b_0", R.layout.item_on_cart_empty_b2b);
      sKeys.put("layout/item_on_home_fragment_b2b_0", R.layout.item_on_home_fragment_b2b);
      sKeys.put("layout/item_on_mine_integral_0", R.layout.item_on_mine_integral);
      sKeys.put("layout/item_order_b2b_0", R.layout.item_order_b2b);
      sKeys.put("layout/item_order_on_detail_0", R.layout.item_order_on_detail);
      sKeys.put("layout/item_product_b2b_0", R.layout.item_product_b2b);
      sKeys.put("layout/item_product_hik_b2b_0", R.layout.item_product_hik_b2b);
      sKeys.put("layout/item_product_other_b2b_0", R.layout.item_product_other_b2b);
      sKeys.put("layout/item_reward_entity_list_0", R.layout.item_reward_entity_list);
      sKeys.put("layout/item_reward_task_list_finish_0", R.layout.item_reward_task_list_finish);
      sKeys.put("layout/item_reward_task_list_going_0", R.layout.item_reward_task_list_going);
      sKeys.put("layout/item_reward_voucher_list_0", R.layout.item_reward_voucher_list);
      sKeys.put("layout/item_search_product_b2b_0", R.layout.item_search_product_b2b);
      sKeys.put("layout/item_search_record_b2b_0", R.layout.item_search_record_b2b);
      sKeys.put("layout/item_sec_kill_b2b_0", R.layout.item_sec_kill_b2b);
      sKeys.put("layout/item_sec_kill_b2b_not_0", R.layout.item_sec_kill_b2b_not);
      sKeys.put("layout/item_sec_kill_b2b_sell_out_0", R.layout.item_sec_kill_b2b_sell_out);
      sKeys.put("layout/item_seckill_confirm_0", R.layout.item_seckill_confirm);
      sKeys.put("layout/item_seckill_detail_b2b_0", R.layout.item_seckill_detail_b2b);
      sKeys.put("layout/item_seckill_detail_product_0", R.layout.item_seckill_detail_product);
      sKeys.put("layout/item_send_goods_info_0", R.layout.item_send_goods_info);
      sKeys.put("layout/item_single_choose_0", R.layout.item_single_choose);
      sKeys.put("layout/item_single_tick_0", R.layout.item_single_tick);
      sKeys.put("layout/item_skus_b2b_0", R.layout.item_skus_b2b);
      sKeys.put("layout/item_store_event_b2b_0", R.layout.item_store_event_b2b);
      sKeys.put("layout/item_task_finish_record_0", R.layout.item_task_finish_record);
      sKeys.put("layout/item_turntable_b2b_0", R.layout.item_turntable_b2b);
      sKeys.put("layout/item_voucher_select_on_dialog_0", R.layout.item_voucher_select_on_dialog);
      sKeys.put("layout/logistics_header_0", R.layout.logistics_header);
      sKeys.put("layout/one_product_image_b2b_0", R.layout.one_product_image_b2b);
      // Last of 77 entries, matching the capacity passed to the HashMap and the number of local
      // constants.
      sKeys.put("layout/order_detail_0", R.layout.order_detail);
    }
  }
}
