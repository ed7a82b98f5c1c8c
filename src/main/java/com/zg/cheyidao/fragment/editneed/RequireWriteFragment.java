/*
 * Builds and submits a "wanted to buy" parts demand from a form pre-filled with the vehicle and
 * part the caller chose. Once the views are bound, setup reads the arguments, builds a title from
 * them and fills in a default end date. The user adds photos, an area and a deadline. publish
 * checks the login and the fields, uploads any photos, then submitDemand posts the form. Cart
 * state follows the fragment lifecycle: it is opened in initComponents, paused in onPause and
 * closed in onDestroy.
 */
package com.zg.cheyidao.fragment.editneed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.commonlibrary.utils.StringUtil;
import com.common.commonlibrary.utils.TimeUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.need.DemandListener;
import com.zg.cheyidao.activity.need.NeedResultCallback;
import com.zg.cheyidao.adapter.ImageAdapter;
import com.zg.cheyidao.app.BaseApp;
import com.zg.cheyidao.bean.bean.CommonArea;
import com.zg.cheyidao.bean.bean.ToBuyParts;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.helper.CartManager;
import com.zg.cheyidao.helper.CartObserver;
import com.zg.cheyidao.helper.ImageUploader2;
import com.zg.cheyidao.util.UserSession;
import com.zg.cheyidao.utils.AreaHelper;
import com.zg.cheyidao.widget.ActionPopupWindow;
import com.zg.cheyidao.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RequireWriteFragment extends BaseFragment {
	private String demandTitleText;
	protected String brand;
	protected String category;
	protected String subModelName;
	protected String partName;
	protected String brandId;
	protected String categoryId;
	protected String subModelId;
	protected ArrayList<ToBuyParts> toBuyParts;
	protected String prePartName;
	protected String subElseContent;
	protected String partElseContent;
	protected String frameNumber;
	protected String uploadData;
	protected EditText titleEdit;
	/**
	 * Comes from the isFromCart argument; when true, submitDemand sends listIds to the cart
	 * endpoint instead of sending uploadData to the caller's url.
	 */
	boolean fromCart;
	
	Context context;
	/*购物车observer*/
	CartObserver cartObserver;
	
	NeedResultCallback callback2;
	
	DemandListener needCallback;
	
	RequireEditListener listener;
	
	ArrayList<CommonArea> areas;
	ArrayList<ArrayList<CommonArea>> areaGroups;
	ArrayList<ArrayList<ArrayList<CommonArea>>> areaTree;
	
	/**
	 * Comma-joined lid values of toBuyParts, assembled in initData and sent as listId only when
	 * fromCart is true.
	 */
	protected String listIds = "";
	
	LinearLayout locationLayout;
	
	TextView endTimeView;
	
	TextView locationView;
	
	RelativeLayout locationArea;
	
	EditText detailsEdit;
	
	LinearLayout detailsLayout;
	
	/*区域选择器*/
	private AreaHelper areaPicker;
	
	/*弹出视窗*/
	ActionPopupWindow progressDialog;
	View popupView;
	
	/*区域id,区域名称*/
	String areaId = null;
	String areaName = null;
	
	View editTabView;
	
	Button publishButton;
	
	/*提示框*/
	private LoadingDialog tipDialog;
	
	/**
	 * Becomes true once buildTitle has put a non-empty title in titleEdit; only then do onPause
	 * and onResume keep the typed title.
	 */
	private boolean restoreTitle = false;
	
	private boolean isFirst = true;
	
	LoadingDialog submitDialog;
	
	RecyclerView imageList;
	
	ScrollView rootScroll;
	
	private ImageAdapter imageAdapter;
	
	private GridLayoutManager gridLayoutManager;
	
	String selectedImage;
	
	/*拍照或从图库中获取图片的请求码*/
	int captureRequest;
	int albumRequest;
	
	private ArrayList<String> imagePaths;
	
	/*图片上传*/
	private ImageUploader2 imageUploader;
	
	/**
	 * Added to the request as demandImages only when it is non-empty.
	 */
	String demandImages;
	
	/**
	 * Optional nested arguments; when present, loadArguments copies its entries over the fields
	 * injected from the top-level arguments.
	 */
	protected Bundle addBundle;
	
	/**
	 * Must run after the views are bound, because initComponents writes the built title into
	 * titleEdit and setDefaultEndTime writes endTimeView.
	 */
	protected void setup(){
		initComponents();
		setDefaultEndTime();
	}
	
	/*注册购物车监听*/
	private void initCartListener(){
		cartObserver = new CartSyncListener(this);
		// The observer is registered after open() in initComponents, so it attaches to an open
		// manager.
		CartManager.getInstance(BaseApp.getAppContext()).registerObserver(cartObserver);
	}
	
	/*init data and variables*/
	private void initData(){
		// Bundle.get returns null for absent keys, so every field loadArguments reads is replaced,
		// not merged, and missing entries become null.
		if(addBundle != null){
			loadArguments(this.addBundle);
		}
		context = getActivity();
		imagePaths = new ArrayList<String>();
		captureRequest = 1;
		albumRequest = 2;
		// Joins with commas and no trailing separator: lids a, b, c give "a,b,c", and a single lid
		// a gives just "a".
		if(toBuyParts!=null&&toBuyParts.size()>0){
			for(int i=0;i< toBuyParts.size();i++){
				String lid = toBuyParts.get(i).getLid();
				if(toBuyParts.size() > 1){
					if(i == toBuyParts.size()-1){
						listIds += lid;
					}else{
						listIds += lid + ",";
					}
				}else{
					listIds = lid;
				}
			}
		}
		
		// Runs last because it reads brand, partName and the free-text fields that loadArguments
		// may just have replaced.
		buildTitle();
	}
	
	private void buildTitle() {
		// brand and partName must be non-null here; prePartName may be null (the to-buy list
		// passes none). The matching free-text field must also be non-null when its branch reads it.
		if("其他".equals(this.prePartName)){
			if(this.brand.equals("其他")){
				demandTitleText = "求购" + this.subElseContent.trim() + "的" + this.partElseContent.trim();
			}else{
				demandTitleText = "求购" + this.brand + "的" + this.partElseContent.trim();
			}
		}else{
			if(this.partName.equals("其他")){
				demandTitleText = "求购" + this.brand + "的" + this.partElseContent.trim();
			}else{
				demandTitleText = "求购" + this.brand + "的" + this.partName;
			}
		}
		titleEdit.setText(demandTitleText);
		/*如果demandTitleText不是空字符串*/
		if(StringUtil.isEmpty(titleEdit.getText().toString())==false){
			restoreTitle = true;
		}
		
		// After the title has used it, the part free text is cleared whenever a concrete partName
		// was chosen, so submitDemand then sends an empty otherPartsInfo.
		if(!StringUtil.isEmpty(this.partName) && !this.partName.equals("其他")){
			this.partElseContent = "";
		}
	}

	/**
	 * 设置图片列表
	 */
	private void setupImageList(){
		// Three image cells per row.
		gridLayoutManager = new GridLayoutManager(context, 3);
		imageList.setLayoutManager(gridLayoutManager);
		refreshImageList();
	}
	
	/**
	 * 刷新图片列表
	 */
	private void refreshImageList(){
		// The first call creates and attaches the adapter and scrolls to the top; later calls only
		// swap its data and show the long-press-to-delete hint when images exist.
		if(imageAdapter==null){
			imageAdapter = new ImageItemAdapter(this,context, imagePaths, R.layout.item_add_image_in_need);
			imageList.setAdapter(imageAdapter);
			rootScroll.smoothScrollTo(0, 0);
		}else{
			imageAdapter.setData(imagePaths);
			if(imagePaths.size() > 0){
				Snackbar.make(editTabView, "长按可删除图片", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
			}
		}
	}
	
	/**
	 * 设置默认截止日期为30天后
	 */	
	private void setDefaultEndTime(){
		Calendar mCalendar = Calendar.getInstance();
		// Calendar is lenient here, so a day-of-month pushed past the month's end rolls forward:
		// day 25 plus 30 becomes 55, which lands in the following month.
		mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH)+30);
		int year = mCalendar.get(Calendar.YEAR);
		int month = mCalendar.get(Calendar.MONTH)+1;
		int day = mCalendar.get(Calendar.DAY_OF_MONTH);
		String yearMonth = String.valueOf(year)+"-"+String.valueOf(month)+"-"+String.valueOf(day);
		// Parsing and reformatting zero-pads the parts, so a month of 3 and a day of 7 are shown
		// as 03 and 07.
		endTimeView.setText(TimeUtil.millisToStringDate(TimeUtil.string2Millis(yearMonth, "yyyy-M-d"), "yyyy-MM-dd"));
	}
	
	/**
	 * 显示截止日期选择器
	 */
	private void showEndTimePicker(){
		// The date picker is shown through imageUploader, and EndTimeListener receives the chosen
		// date.
		imageUploader.setOnTimePickListener(new EndTimeListener(this));
		imageUploader.showTimePicker();
	}
	
	/**
	 * 显示区域选择器
	 */
	private void showAreaPicker() {
		// A new picker is built only when none exists or the previous one has closed, so repeated
		// taps don't stack pickers.
		if(areaPicker==null||!areaPicker.isShowing()){
			areaPicker = new AreaHelper(getActivity());
			areaPicker.setOnOkListener(new AreaPickedListener(this));
			areaPicker.show();
		}
	}
	
	/**
	 * 验证填写求购信息
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private boolean validateInput(){
		// The checks run in order and stop at the first failure, which shows a toast and usually
		// focuses the field; tipDialog is dismissed on every path. Only minimum lengths are
		// enforced: at least 2 characters for the title and 10 for the details.
		boolean validateResult = false;
		if(StringUtil.isEmpty(titleEdit.getText().toString())){
			ToastUtil.show("请输入标题");
			if(tipDialog.isShowing()){
				tipDialog.dismiss();
			}
			titleEdit.requestFocus();
			titleEdit.setError("不能为空！");
		}else if(titleEdit.getText().length()<2){
			ToastUtil.show("标题请输入2～40个字");
			if(tipDialog.isShowing()){
				tipDialog.dismiss();
			}
			titleEdit.requestFocus();
			titleEdit.setError("限制2~40个字");
		}else if(StringUtil.isEmpty(endTimeView.getText().toString())){
			ToastUtil.show("请选择需求截止日期");
			if(tipDialog.isShowing()){
				tipDialog.dismiss();
			}
		}else if(StringUtil.isEmpty(locationView.getText().toString())){
			ToastUtil.show("请选择所在地区");
			if(tipDialog.isShowing()){
				tipDialog.dismiss();
			}
			locationView.requestFocus();
		}else if(StringUtil.isEmpty(detailsEdit.getText().toString())){
			ToastUtil.show("请描述您的具体要求");
			if(tipDialog.isShowing()){
				tipDialog.dismiss();
			}
			detailsEdit.requestFocus();
			detailsEdit.setError("请描述您的具体要求");
			
		}else if(detailsEdit.getText().length()<10){
			ToastUtil.show("具体要求至少输入10个字");
			if(tipDialog.isShowing()){
				tipDialog.dismiss();
			}
			detailsEdit.requestFocus();
			detailsEdit.setError("至少输入10个字");
		}else{
			validateResult = true;
			if(tipDialog.isShowing()){
				tipDialog.dismiss();
			}
		}
		return validateResult;
	}
	
	/**
	 * 提交/发布需求
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void publish(String url){
		String memberId = UserSession.getUserId();
		// An empty user id means nobody is logged in, so nothing is validated or sent.
		if(memberId.equals("")){
			ToastUtil.show("登陆后才能发布需求");
		}else{
			if(validateInput()){
				// With photos, the upload runs first and UploadListener carries the url forward;
				// without photos, the form goes straight to submitDemand.
				if(imagePaths.size()!=0){
					/*设置图片上传结果监听器*/
					imageUploader.upload(url,imagePaths);
					imageUploader.setUploadListener(new UploadListener(this,url));
				}else{
					submitDemand(url);	
				}
			}
		}
	}

	/**
	 * 提交表单
	 */
	void submitDemand(String url) {
		Map<String, String> requirePairs = new HashMap<String, String>();
		requirePairs.put("memberId", UserSession.getUserId());
		requirePairs.put("carBrandId", StringUtil.isEmpty(brandId) ? "" : brandId);
		// The model id is blanked when the brand is 其他, even if categoryId holds a value.
		requirePairs.put("carModelId", StringUtil.isEmpty(categoryId)?"":brand.equals("其他")?"":categoryId);
		/*如果子车型没获取到或者品牌、车系是其他，就传空子车型*/
		requirePairs.put("carSubModelId", StringUtil.isEmpty(subModelId)?"":(!brand.equals("其他") && !category.equals("其他"))?subModelId:"");
		requirePairs.put("frameNumber", StringUtil.isEmpty(frameNumber)?"":frameNumber);
		// A cart demand sends listId; any other demand sends the uploadData string as allParts.
		if(fromCart){
			requirePairs.put("listId", listIds);
		}else{
			requirePairs.put("allParts", uploadData);
		}
		
		requirePairs.put("demandTitle", titleEdit.getText().toString());
		// Sent only when brand, category or subModelName is 其他; otherwise it is blank, even if
		// text was typed.
		requirePairs.put("otherBrandInfo", StringUtil.isEmpty(subElseContent)?"":(!brand.equals("其他") && !category.equals("其他") && !subModelName.equals("其他"))?"":subElseContent);
		// Sent only when prePartName or partName is 其他; buildTitle has already cleared this text
		// for a concrete partName.
		requirePairs.put("otherPartsInfo", StringUtil.isEmpty(partElseContent)?"":(!"其他".equals(prePartName) && !partName.equals("其他"))?"":partElseContent);
		requirePairs.put("areaId", areaId);
		requirePairs.put("demandDescription", detailsEdit.getText().toString());
		requirePairs.put("endTime", endTimeView.getText().toString());
		
		if(!StringUtil.isEmpty(demandImages)){
			requirePairs.put("demandImages", demandImages);
		}
		
		// Posts to the cart endpoint when fromCart is true, otherwise to the url from publish;
		// SubmitListener handles the reply.
		getApiRequest()
			.url(fromCart?"http://api.shop.example/AppBV3/Buyer/addDemandFromCart.html":url)
			.params(requirePairs)
			.post(new SubmitListener(this));
	}
	
	@Override
	public void onPause() {
		super.onPause();
		CartManager.getInstance(BaseApp.getAppContext()).pause();
		// Keeps the title as currently typed so that onResume writes it back.
		if(restoreTitle){
			demandTitleText = titleEdit.getText().toString();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(restoreTitle){
			titleEdit.setText(demandTitleText);
		}
		// Setting the adapter again makes the RecyclerView rebuild its item views while there are
		// no images.
		if(imageAdapter!=null&&imagePaths.size()==0){
			imageList.setAdapter(imageAdapter);
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Pairs with open() in initComponents and pause() in onPause.
		CartManager.getInstance(BaseApp.getAppContext()).close();
	}
	
	public void initComponents() {
		// initData runs first because it sets context and imagePaths, which setupImageList uses.
		initData();
		imageUploader = new ImageUploader2(getActivity());
		tipDialog = new LoadingDialog(getActivity());
		submitDialog = new LoadingDialog(getActivity());
		submitDialog.setMessage("数据提交中..");
		setupImageList();
		initPopupView();
		// The manager is opened before initCartListener registers its observer.
		CartManager.getInstance(BaseApp.getAppContext()).open();
		initCartListener();
	}
	
	public void initPopupView() {		
		// The photo-source popup is inflated once; its two entries forward taps to this fragment
		// through CaptureClickListener and AlbumClickListener.
		popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_select_picture,null);
		TextView capturePicView = (TextView)popupView.findViewById(R.id.capture);
		TextView selectAlbum = (TextView)popupView.findViewById(R.id.album);
		capturePicView.setOnClickListener(new CaptureClickListener(this));
		selectAlbum.setOnClickListener(new AlbumClickListener(this));
	}
	
	/**
	 * toBuyParts and fromCart are not read here, so they keep their injected values.
	 */
	public void loadArguments(Bundle bundle) {
		brand = (String) bundle.get("brand");
		category = (String) bundle.get("category");
		subModelName = (String) bundle.get("subModelName");
		partName = (String) bundle.get("partName");
		brandId = (String) bundle.get("brandId");
		categoryId = (String) bundle.get("categoryId");
		subModelId = (String) bundle.get("subModelId");
		listIds = (String) bundle.get("listId");
		prePartName = (String) bundle.get("prePartName");
		subElseContent = (String) bundle.get("subElseContent");
		frameNumber = (String) bundle.get("frameNumber");
		partElseContent = (String) bundle.get("partElseContent");
		uploadData = (String) bundle.get("uploadData");
	}

	protected void handleClick(View view) {
		// The click targets are wired in the subclass's view binding; ids not listed are ignored.
		switch(view.getId()){
		case R.id.rl_require_location_area:
			showAreaPicker();
			break;
		case R.id.tv_write_end_time:
			showEndTimePicker();
			break;
		case R.id.btn_require_write_ensure_publish:
			publish("http://api.shop.example/AppBV3/Buyer/addDemandMultiParts.html");
			break;
		}
	}
	
	public void setCallback(NeedResultCallback callback2) {
		this.callback2 = callback2;
	}
	
	public void setNeedCallback(DemandListener needCallback) {
		this.needCallback = needCallback;
	}

	public void setListener(RequireEditListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Each path is appended, so adding the same file twice shows it twice.
	 */
	public void addImage(String filePath){
		imagePaths.add(filePath);
		refreshImageList();
	}
}
