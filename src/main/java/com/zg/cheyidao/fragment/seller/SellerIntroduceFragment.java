/*
 * Shows a seller's description and prepares a side popup listing names. initViews needs
 * partContainer, brandContainer and introduceView bound first. It inflates the popup content,
 * wraps it in a PopupWindow and sets click listeners on both containers. showDetails fills
 * brandNames, partNames and the description text. setWindowAlpha, reachable through
 * callSetWindowAlpha, changes the activity window's alpha.
 */
package com.zg.cheyidao.fragment.seller;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.IntroducePopupAdapter;
import com.zg.cheyidao.bean.bean.SellerDetails;
import com.zg.cheyidao.bean.bean.SellerDetailsBrand;
import com.zg.cheyidao.bean.bean.SellerDetailsPart;
import com.zg.cheyidao.fragment.BaseFragment;
import com.common.commonlibrary.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家信息-简介fragment
 * 
 */
public class SellerIntroduceFragment extends BaseFragment {
	/**
	 * Null until showDetails runs. Each call to showDetails replaces the list with a new one.
	 */
	List<String> brandNames;
	List<String> partNames;
	protected LinearLayout partContainer;
	protected LinearLayout brandContainer;
	protected TextView introduceView;
	
	PopupWindow popupWindow;
	private View popupView;
	IntroducePopupAdapter popupAdapter;
	TextView popupTitle;
	
	
	protected void initViews(){
		// Must come before initPopupWindow, which uses popupView as the window content.
		initPopupView();
		initPopupWindow();
		// Needs both containers already bound, or setOnClickListener is called on null.
		bindClicks();
	}
	
	/**
	 * 加载popup view
	 */
	private void initPopupView(){
		List<String> menuList = new ArrayList<>();
		// The adapter starts with an empty list, so the popup list shows no rows until items reach
		// the adapter.
		popupAdapter = new IntroducePopupAdapter(activity, menuList);
		popupView = LayoutInflater.from(activity).inflate(R.layout.popup_seller_introduce, null);
		RecyclerView rv = (RecyclerView) popupView.findViewById(R.id.seller_introduce_popup_list);
		// The title view is kept in a field so that code outside this method can change the popup
		// heading.
		popupTitle = (TextView) popupView.findViewById(R.id.seller_introduce_popup_title);
		rv.setLayoutManager(new LinearLayoutManager(activity));
		rv.setAdapter(popupAdapter);
	}
	
	/**
	 * 初始化popup window
	 */
	private void initPopupWindow(){
		popupWindow = new PopupWindow();
		popupWindow.setContentView(popupView);
		// Half the screen width; a 1080 px wide screen gives a 540 px popup. The height fills the
		// parent.
		popupWindow.setWidth((int) (CommonUtil.getScreenWidth(activity) * 0.5));
		popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.AnimRight);
		// On older Android releases a PopupWindow dismisses on outside touch only when it has a
		// background, so the empty drawable is set together with setOutsideTouchable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// The dismiss listener gets this fragment.
		popupWindow.setOnDismissListener(new IntroducePopupDismissListener(this));
	}
	
	/**
	 * 绑定事件
	 */
	private void bindClicks(){
		brandContainer.setOnClickListener(new IntroduceBrandClickListener(this));
		partContainer.setOnClickListener(new IntroduceDetailsClickListener(this));
	}
	
	
	
	/**
	 * 设置屏幕的alpha
	 */
	private void setWindowAlpha(float alpha){
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		// The dim flag is added on every call; only lp.alpha differs between calls.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}
	
	static void callSetWindowAlpha(SellerIntroduceFragment fragment, float alpha){
		fragment.setWindowAlpha(alpha);
	}
	
	/**
	 * Must run after the view is bound, because introduceView is assigned in onViewChanged. The
	 * loops expect non-null brand and part lists, and an empty list gives an empty name list.
	 */
	public void showDetails(SellerDetails details){
		brandNames = new ArrayList<>();
		for(SellerDetailsBrand brand : details.getBrandclass()){
			brandNames.add(brand.getCar_brand_name());
		}		
		partNames = new ArrayList<>();
		for(SellerDetailsPart part : details.getPartsclass()){
			partNames.add(part.getCar_parts_name());
		}
		introduceView.setText(details.getDescription());
	}
	
}
