/*
 * Lets the user pick a car part category from one list and then a sub-part from a second list, and
 * hands the choice back to the host activity. Fragment arguments set the mode flags that decide
 * which "all" shortcuts appear and how a pick ends. The category list comes from a cached PartData
 * object when one exists or when there is no network; otherwise it is fetched over HTTP and then
 * cached. A spinner shows until a list is bound. Picking a category fills the second list with
 * that entry's children, and picking a child saves it in SPUtils before calling the CallBack or
 * finishing the activity.
 */
package com.zg.cheyidao.fragment.requirepage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.http.HttpClient;
import com.common.commonlibrary.http.HttpHandler;
import com.common.commonlibrary.utils.CacheUtil;
import com.common.commonlibrary.utils.SPUtils;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.part.PartFilterActivity_;
import com.zg.cheyidao.activity.requirepage.CallBack;
import com.zg.cheyidao.app.BaseApp;
import com.zg.cheyidao.adapter.RequirePartAdapter;
import com.zg.cheyidao.adapter.RequirePartCellAdapter;
import com.zg.cheyidao.bean.bean.PartCellDetail;
import com.zg.cheyidao.bean.bean.PartDetail;
import com.zg.cheyidao.bean.result.PartData;

import java.util.ArrayList;

public class RequirePartAndTypeFragment extends BaseFragment {

	RequirePartAdapter requirePartAdapter;
	RequirePartCellAdapter requirePartCellAdapter;
	ListView lv;
	ListView mlv;
	TextView line;
	TextView tvrequirepartchoose;
	private RelativeLayout partdetail;
	private ProgressDialog pd = null;
	/**
	 * When set, a sub-part pick calls dismissAllView(3) and stops there, so the activity is not
	 * finished and no result is set.
	 */
	CallBack mCallBack;
	/**
	 * Each mode flag is read from the arguments in onCreateView and stays false when there are no
	 * arguments.
	 */
	private boolean search = false;
	private boolean edit = false;
	private boolean need;
	private boolean parts;
	/**
	 * partId and part are set by a category click, and partDetail and partDetailId by a sub-part
	 * click; these four values are put into the result intent.
	 */
	private String partId;
	private String partDetailId;
	private String part;
	private String partDetail;
	private String brand;
	private String category;
	/**
	 * The first-list click handler indexes this list by position, so it must be the same list
	 * bound to lv.
	 */
	ArrayList<PartDetail> list;
	/**
	 * Holds the children of the last category picked; the second-list handler indexes it by
	 * position.
	 */
	ArrayList<PartCellDetail> mlist;
	PartData partData;
	private TextView tvPartAll;
	private TextView secondPartALL;




	/**
	 * Takes effect only for sub-part clicks made after it is called.
	 */
	public void setWriteCallBack(CallBack callBack) {
		mCallBack = callBack;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_require_parttype, container, false);
		if (getArguments()!=null){
			search = getArguments().getBoolean("search",false);
			edit = getArguments().getBoolean("edit",false);
			need = getArguments().getBoolean("need",false);
			parts = getArguments().getBoolean("parts",false);
			brand = getArguments().getString("brand","");
			category = getArguments().getString("category", "");
		}
		partdetail = (RelativeLayout) view.findViewById(R.id.rl_part_detail);
		lv = (ListView)view.findViewById(R.id.lv_require_part);
		tvPartAll = (TextView) view.findViewById(R.id.tv_part_all);
		tvrequirepartchoose = (TextView) view.findViewById(R.id.tv_require_partchooose);
		// Outside need mode, the header shows the saved brand and category joined with no
		// separator, each defaulting to "" when not saved.
		if (!need){
			tvrequirepartchoose.setText(SPUtils.get(getActivity(),"brand","").toString()+SPUtils.get(getActivity(),"category","").toString());
		}
		line = (TextView) view.findViewById(R.id.line4);
		secondPartALL = (TextView) view.findViewById(R.id.btn_part_all);
		mlv = (ListView)view.findViewById(R.id.lv_require_part_details);
		// One listener serves both lists and tells them apart by the parent's view id.
		lv.setOnItemClickListener(seconitemclick);
		mlv.setOnItemClickListener(seconitemclick);
		// The top "all" shortcut appears only in need, parts or search mode and returns empty
		// strings for all four part keys.
		if (need || parts || search) {
			tvPartAll.setVisibility(View.VISIBLE);
			tvPartAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("part", "");
					intent.putExtra("partId", "");
					intent.putExtra("partDetail", "");
					intent.putExtra("partDetailId", "");
					getActivity().setResult(Activity.RESULT_OK, intent);
					if (search){
						PartFilterActivity_.intent(getActivity()).start();
						getActivity().finish();
					}else {
						getActivity().finish();
					}
				}
			});
		}
		// The spinner stays up until a list is bound by addPartDate or getCache; if neither binds
		// one, only onDestroy dismisses it.
		pd = new ProgressDialog(getActivity());
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("加载中");
		pd.show();
		// When online, the cache is used if it has data and the network is used only if it does
		// not. When offline, the cache is tried and nothing is bound if it is empty.
		if (netWork(getActivity())){
			partData = (PartData) CacheUtil.get(BaseApp.getAppContext()).getAsObject("partData");
			if (partData!=null){
				getCache();
			}else {
				addPartDate();
			}
		}else {

			getCache();
		}
		return view;
	}
	/**
	 * Fetches PartData. On a non-null result it binds the categories and stores the object under
	 * "partData", so later views read the cache even when online.
	 */
	public void addPartDate(){
		HttpClient.get("http://api.parts-service.example/AppService/Service/getCarParts.html", null, new HttpHandler<PartData>() {
			@Override
			public void onSuccess(PartData PartData) {
				if (PartData != null) {
					if (pd.isShowing() && pd!=null) {
						pd.dismiss();
					}
					list = PartData.getData();
					requirePartAdapter = new RequirePartAdapter(getActivity(), list);
					lv.setAdapter(requirePartAdapter);
					if (CacheUtil.get(BaseApp.getAppContext())!=null) {
						CacheUtil.get(BaseApp.getAppContext()).put("partData", PartData);
					}
				}
			}
		});
	}
	/**
	 * Each case ends in a break, so a pick triggers exactly one way of finishing.
	 */
	AdapterView.OnItemClickListener seconitemclick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			switch (parent.getId()){
				// Saves the category name under "part", remembers its id and name, and shows its
				// children in the second list.
				case R.id.lv_require_part:
					SPUtils.put(getActivity(),"part",list.get(position).getCar_parts_name());
					partId=list.get(position).getCar_parts_id();
					part=list.get(position).getCar_parts_name();
					mlist = list.get(position).getChildren_list();
					addDate(mlist);

					break;
				// Saves the sub-part name and id under "partCell" and "carPartsId" first. After
				// that the checks run in order: callback, edit, search, then the default result.
				case R.id.lv_require_part_details:
					SPUtils.put(getActivity(), "partCell", mlist.get(position).getParts_name());
					SPUtils.put(getActivity(), "carPartsId", mlist.get(position).getParts_id());
					partDetailId=mlist.get(position).getParts_id();
					partDetail=mlist.get(position).getParts_name();
					if (mCallBack!=null) {
						mCallBack.dismissAllView(3);
						break;
					}
					// Edit mode returns only the brand and category from the arguments. The part
					// choice reaches the caller only through SPUtils.
					if (edit) {
						Intent intent = new Intent();
                        intent.putExtra("brand",brand);
                        intent.putExtra("category",category);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                        break;
					}
					// Search mode finishes without setting a result.
					if (search){
						getActivity().finish();
						break;
					}
					Intent intent = new Intent();
					intent.putExtra("part",part);
					intent.putExtra("partId",partId);
					intent.putExtra("partDetail", partDetail);
					intent.putExtra("partDetailId", partDetailId);
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
					break;
			}		}
	};
	/**
	 * Called on every category pick and replaces the second list's adapter. It also makes the
	 * detail panel and separator visible.
	 */
	public void addDate(final ArrayList<PartCellDetail> mlist){
		requirePartCellAdapter = new RequirePartCellAdapter(getActivity(),mlist);
		mlv.setAdapter(requirePartCellAdapter);
		line.setVisibility(View.VISIBLE);
		partdetail.setVisibility(View.VISIBLE);
		// In need or parts mode this shortcut picks the whole category: the category's name and id
		// also fill partDetail and partDetailId.
		if (need || parts) {
            secondPartALL.setVisibility(View.VISIBLE);
            secondPartALL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("part",part);
                    intent.putExtra("partId",partId);
                    intent.putExtra("partDetail", part);
                    intent.putExtra("partDetailId", partId);
					// Parts mode finishes without setting a result.
					if (parts){
						getActivity().finish();
					}else {
						getActivity().setResult(Activity.RESULT_OK, intent);
						getActivity().finish();
					}

                }
            });
        }

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (pd.isShowing() && pd!=null) {
			pd.dismiss();
		}
	}

	/**
	 * Binds the cached categories only when both the cached object and its list are non-null;
	 * otherwise the spinner is left showing.
	 */
	public void getCache(){
		partData = (PartData) CacheUtil.get(BaseApp.getAppContext()).getAsObject("partData");
		if (partData!=null) {
			list=partData.getData();
			if (list!=null) {
				if (pd.isShowing() && pd!=null) {
					pd.dismiss();
				}
				requirePartAdapter = new RequirePartAdapter(getActivity(), list);
				lv.setAdapter(requirePartAdapter);
			}
		}
	}

	//网络判断
	public Boolean netWork(Context context) {
		// Returns true if Wi-Fi or mobile data is connected or connecting; any other network type
		// counts as offline.
		ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean wifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
		boolean internet = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
		if (wifi | internet) {
			return true;
		}
		return false;
	}


}
