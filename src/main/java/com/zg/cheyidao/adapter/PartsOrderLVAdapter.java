/*
 * Binds one part-order row: image, goods name, quantity, price, state label, a colored state
 * strip, and one action button whose label and target depend on the order state and on whether the
 * session user is a seller. Tapping anywhere on the row opens the order details. Dialogs for
 * confirming receipt or calling the store are built here and passed to the hosting
 * PartOrderActivity through setDialog. A successful receipt confirmation asks that activity to
 * refresh. ToDBC turns full-width characters into half-width ones for the price text.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.bean.result.Result;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.ImageUtil;
import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.message.BuyerEvaluateActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderActivity;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderDetailsActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PartOrderSendGoodsActivity_;
import com.zg.cheyidao.activity.supplierscenter.partorder.PayActivity_;
import com.zg.cheyidao.bean.result.PartOrderData;

import java.util.ArrayList;

public class PartsOrderLVAdapter extends CommonAdapter<PartOrderData> {

	private String mState;

	private ArrayList<PartOrderData> mData;

	private Context mContext;

	private PartOrderActivity mActivity;

	/**
	 * Shared by the confirm-receipt and contact-store clicks; each click replaces it with a fresh
	 * builder before passing it to the activity.
	 */
	private AlertDialog.Builder builder;

	/**
	 * The activity is kept so row buttons can hand it dialogs and ask it to refresh after a
	 * receipt is confirmed.
	 */
	public PartsOrderLVAdapter(Context context, ArrayList<PartOrderData> datas,
			int total_count, PartOrderActivity activity, String state) {
		super(context, datas, R.layout.item_partsorder);
		this.mContext = context;
		this.mData = datas;
		this.mActivity = activity;
		this.mState = state;
	}

	@Override
	public void convertView(int position, ViewHolder viewHolder,
			final PartOrderData item) {
		// True for sellers. Sellers get the ship action; buyers get pay, confirm-receipt, contact
		// and evaluate.
		final boolean mainState = UserSession.isSeller();
		// The new-task flag lets the start succeed when mContext is not an Activity. The same flag
		// is used for every screen started from this row.
		viewHolder.getView(R.id.rl_partorder_main_pop_item).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PartOrderDetailsActivity_.intent(mContext)
								.extra("orderId", item.getOrder_id())
								.extra("orderState", item.getOrder_state_name())
								.flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
					}
				});
		// 设置订单默认图片
		ImageUtil.defaultResId = R.drawable.index_sp_default;
		viewHolder.setImage(R.id.img_partorder_details,
				item.getGoods_image_url());
		viewHolder.setText(R.id.tv_partorder_partname, item.getGoods_name());
		float minprice, maxprice;
		// A range is shown for state "50", or for state "0" with no refund id. Example: goods_num
		// "3", min "1,200.5", max "1,500" gives 3×1200.5 and 3×1500, shown as "3601.5～4500.0".
		if (("50").equals(item.getOrder_state())
				|| (item.getOrder_state().equals("0") && StringUtil
						.isEmpty(item.getRefund_id()))) {
			// Commas are thousands separators and are removed so parseFloat accepts the text.
			String strmin = item.getGoods_minprice().replace(",", "");
			String strmax = item.getGoods_maxprice().replace(",", "");
			// goods_num must be an integer string, or parseInt throws.
			int goodsNum = Integer.parseInt(item.getGoods_num());
			// The two prices must be both empty, which shows 0.0～0.0, or both numeric.
			if (StringUtil.isEmpty(strmin) && StringUtil.isEmpty(strmax)) {
				minprice = 0;
				maxprice = 0;
			} else {
				minprice = Float.parseFloat(strmin);
				maxprice = Float.parseFloat(strmax);
			}
			// 设置价格
			viewHolder.setText(R.id.tv_partorder_partprice,
					ToDBC(goodsNum * minprice + "") + "～"
							+ ToDBC((goodsNum * maxprice + "")));
		} else {
			// Every other order shows the server's order_amount text unchanged.
			viewHolder.setText(R.id.tv_partorder_partprice,
					item.getOrder_amount());
		}
		viewHolder.setText(R.id.tv_partorder_part_num, item.getGoods_num());
		// 设置订单状态
		viewHolder.setText(R.id.tv_partorder_state, item.getOrder_state_name());
		// Locked orders are treated as state "0" for this row only, so they render as
		// cancelled. The item itself keeps its state, so the price check above stays the same on
		// every bind.
		String orderState = item.getOrder_state();
		if (item.getLock_state().equals("1")) {
			orderState = "0";
		}
		// Each case sets the strip color and the action button. A state that matches no case
		// changes neither, and the row keeps the state name set above.
		switch (orderState) {
		case "10":
			viewHolder.getView(R.id.ll_order_state).setBackgroundColor(
					mContext.getResources().getColor(R.color.order_part_green));
			// Only buyers can pay. The pay screen gets the pay serial number and the amount it
			// needs.
			if (!mainState) {
				viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
						View.VISIBLE);
				viewHolder.setText(R.id.tv_part_enter_detail, "立即付款");
				viewHolder.getView(R.id.rl_enter_partdetail).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								PayActivity_
										.intent(mContext)
										.flags(Intent.FLAG_ACTIVITY_NEW_TASK)
										.extra("orderId", item.getOrder_id())
										.extra("paySn", item.getPay_sn())
										.extra("goodsName",
												item.getGoods_name())
										.extra("goodsNum", item.getGoods_num())
										.extra("payPrice", item.getOrder_amount())
										.start();
							}
						});
			} else {
				viewHolder.getView(R.id.rl_enter_partdetail)
						.setVisibility(View.GONE);
			}
			break;
		case "20":
			// Only sellers get the ship button, which opens the send-goods screen for this goods
			// and order.
			if (mainState) {
				viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
						View.VISIBLE);
				viewHolder.setText(R.id.tv_part_enter_detail, "立即发货");
				viewHolder.getView(R.id.rl_enter_partdetail).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								PartOrderSendGoodsActivity_
										.intent(mContext)
										.extra("goodsId", item.getGoods_id())
										.extra("orderId", item.getOrder_id())
										.flags(Intent.FLAG_ACTIVITY_NEW_TASK)
										.start();

							}
						});
			} else {
				viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
						View.GONE);
			}
			viewHolder.getView(R.id.ll_order_state).setBackgroundColor(
					mContext.getResources().getColor(R.color.order_part_green));
			break;
		case "30":
			// A buyer confirms receipt through a dialog. Its positive button posts the order id to
			// the receive endpoint.
			if (!mainState) {
				viewHolder.setText(R.id.tv_part_enter_detail, "确认收货");
				viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
						View.VISIBLE);
				viewHolder.getView(R.id.rl_enter_partdetail).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								builder = new AlertDialog.Builder(mContext);
								builder.setTitle("确定收货吗");
								builder.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.cancel();
											}
										});
								builder.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(final DialogInterface dialog, int which) {
												RequestParams params = new RequestParams();
												params.put("orderId", item.getOrder_id());
												HttpClient.post(
														"http://api.appservice.example/AppService/Service/doSureReceive.html",
														params,
														new HttpHandler<Result>() {
															@Override
															public void onSuccess(Result result) {
																// Only a result of 1 counts as success: it shows a
																// toast, closes the dialog and asks the activity to
																// refresh. Any other result shows nothing.
																if (result.getResult() == 1) {
																	ToastUtil.show("已提交");
																	dialog.cancel();
																	mActivity.refreash();
																}
															}
														});
											}
										});
								mActivity.setDialog(builder);
							}
						});
			} else {
				viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
						View.GONE);
			}
			viewHolder.getView(R.id.ll_order_state).setBackgroundColor(
					mContext.getResources().getColor(R.color.order_part_green));
			break;
		// When evaluation_state is "1", the row is grey and labelled trade success with no button.
		// Otherwise it is green, labelled awaiting review, and only buyers get the evaluate
		// button.
		case "40":
			viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
					View.GONE);
			if (("1").equals(item.getEvaluation_state().toString())) {
				viewHolder.getView(R.id.ll_order_state).setBackgroundColor(
						mContext.getResources().getColor(R.color.success_gray));
				viewHolder.setText(R.id.tv_partorder_state, "交易成功");
			} else {
				viewHolder.getView(R.id.ll_order_state).setBackgroundColor(
						mContext.getResources().getColor(R.color.green));
				viewHolder.setText(R.id.tv_partorder_state, "待评价");
				if (!mainState) {
					viewHolder.getView(R.id.rl_enter_partdetail)
							.setVisibility(View.VISIBLE);
					viewHolder.setText(R.id.tv_part_enter_detail, "立即评价");
					viewHolder.getView(R.id.rl_enter_partdetail)
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									BuyerEvaluateActivity_
											.intent(mContext)
											.extra("goodsId", item.getGoods_id())
											.extra("orderId", item.getOrder_id())
											.flags(Intent.FLAG_ACTIVITY_NEW_TASK)
											.start();
								}
							});
				}
			}
			break;
		case "50":
			// Only buyers can contact the store. Sellers see no button.
			if (mainState) {
				viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
						View.GONE);
			} else {
				viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
						View.VISIBLE);
				viewHolder.setText(R.id.tv_part_enter_detail, "联系商家");
				viewHolder.getView(R.id.rl_enter_partdetail).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								builder = new AlertDialog.Builder(mContext);
								// With a null or empty phone number, the dialog only shows a
								// no-data title and an OK button.
								if (null == item.getStore_tel()
										|| item.getStore_tel().equals("")) {
									builder.setTitle("暂无数据");
									builder.setPositiveButton("确定",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.cancel();
												}
											});
								} else {
									builder.setTitle("呼叫： "
											+ item.getStore_tel());
									builder.setPositiveButton("确定",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													// ACTION_CALL dials at once and needs the CALL_PHONE
													// permission.
													Intent mIntent = new Intent(
															Intent.ACTION_CALL,
															Uri.parse("tel:"
																	+ item.getStore_tel()));
													mContext.startActivity(mIntent);
												}
											});
									builder.setNegativeButton("取消",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.cancel();
												}
											});
								}
								mActivity.setDialog(builder);
							}
						});
			}
			viewHolder.getView(R.id.ll_order_state).setBackgroundColor(
					mContext.getResources().getColor(R.color.order_part_green));
			break;
		// State "90" is always labelled awaiting review. Buyers get the same evaluate action as
		// state "40".
		case "90":
			viewHolder.setText(R.id.tv_partorder_state, "待评价");
			viewHolder.getView(R.id.ll_order_state).setBackgroundColor(
					mContext.getResources().getColor(R.color.order_part_green));
			if (!mainState) {
				viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
						View.VISIBLE);
				viewHolder.setText(R.id.tv_part_enter_detail, "立即评价");
				viewHolder.getView(R.id.rl_enter_partdetail).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								BuyerEvaluateActivity_
										.intent(mContext)
										.extra("goodsId", item.getGoods_id())
										.extra("orderId", item.getOrder_id())
										.flags(Intent.FLAG_ACTIVITY_NEW_TASK)
										.start();
							}
						});
			} else {
				viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
						View.GONE);
			}
			break;
		// This case also covers locked orders. Only locked orders get the cancelled label; any
		// other state-0 row keeps its server state name.
		case "0":
			// 锁定的订单显示为交易取消
			if (item.getLock_state().equals("1")) {
				viewHolder.setText(R.id.tv_partorder_state,"交易取消");
			}
			if (!StringUtil.isEmpty(item.getRefund_id())) {
			}
			viewHolder.getView(R.id.rl_enter_partdetail).setVisibility(
					View.GONE);
			viewHolder.getView(R.id.ll_order_state).setBackgroundColor(
					mContext.getResources().getColor(R.color.rmb_color));
			break;
		}
	}

	/**
	 * Maps full-width characters to ASCII. U+3000 (12288) becomes a space, and 65281–65374 shift
	 * down by 65248. For example, '１' (65297) becomes '1' (49). All other characters are left as
	 * they are.
	 */
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

}
