/*
 * Runs the home search screen: a custom action bar holds the search field, the body first shows
 * the saved search history, and a pager of three result fragments (needs, merchants, goods)
 * replaces it once a search runs. A search starts either from the keyboard's search action or from
 * a tap on a history row. Both paths show the pager, put the term in the field, hide the keyboard,
 * push the term into all three fragments, and then record it through SearchHistoryDao. The history
 * list, its adapter and the footer button share mHistory, which the clear dialog empties only
 * after the database delete succeeds.
 */
package com.zg.cheyidao.activity.main;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.commonlibrary.activity.BasePagerActivity;
import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.widget.SysRootLayout;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.SearchHistoryBean;
import com.zg.cheyidao.db.SearchHistoryDao;
import com.zg.cheyidao.fragment.main.MainCommodityFragment;
import com.zg.cheyidao.fragment.main.MainCommodityFragment_;
import com.zg.cheyidao.fragment.main.MainMerchantFragment;
import com.zg.cheyidao.fragment.main.MainMerchantFragment_;
import com.zg.cheyidao.fragment.main.MainNeedFragment;
import com.zg.cheyidao.fragment.main.MainNeedFragment_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main_search)
public class MainSearchActivity extends BasePagerActivity {

	@ViewById(R.id.main_search_parent)
	protected SysRootLayout srlParent;
	@ViewById(R.id.main_search_history)
	protected ListView lvHistory;
	@ViewById(R.id.main_search_pager)
	protected LinearLayout llPager;

	private EditText etSearchContent;
	private Button btnDelete;
	private AlertDialog mDialog;

	// 需求
	private MainNeedFragment needListFragment;
	// 商家
	private MainMerchantFragment merchantListFragment;
	// 商品
	private MainCommodityFragment commodityListFragment;

	private SearchHistoryDao dao;

	private ArrayList<BaseFragment> fragmentList;
	private ArrayList<SearchHistoryBean> mHistory;

	private CommonAdapter mHistoryAdapter;

	/**
	 * initDialog runs last, but mDialog is only used from the footer button's click, which cannot
	 * fire until init has returned.
	 */
	@AfterViews
	protected void init() {
		initActionBar();
		initHistory();
		initPager();
		initDialog();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_sure, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The confirm item only closes the screen; any other item goes to the base class, and its
		// result is returned.
		boolean bool = true;
		if(item.getItemId() == R.id.menu_sure) {
			finish();
		} else {
			bool = super.onOptionsItemSelected(item);
		}
		return bool;
	}

	private void initActionBar() {
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setHomeButtonEnabled(false);
		mActionBar.setDisplayHomeAsUpEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		View view = getLayoutInflater().inflate(R.layout.layout_main_search, null);
		etSearchContent = (EditText) view.findViewById(R.id.et_main_search);
		etSearchContent.setHint(R.string.input_key_word);
		// Focus goes to the field at once, so typing can start without a tap.
		etSearchContent.requestFocus();
		// 软键盘上面的搜索
		etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The search action is reported as handled even when the trimmed text is empty; in
				// that case only a toast appears and nothing is searched or saved.
				boolean bool = false;
				if(actionId == EditorInfo.IME_ACTION_SEARCH) {
					String content = v.getText().toString().trim();
					// 只有输入信息不为空的时候才可以进入搜索
					if(content.length() > 0) {
						// 改变其他View的显示隐藏
						if(lvHistory.getVisibility() == View.VISIBLE) {
							// The switch happens only while the history list is still shown; on
							// later searches the pager is already visible and stays as it is.
							lvHistory.setVisibility(View.GONE);
							llPager.setVisibility(View.VISIBLE);
						}
						// 搜索框的内容改变
						changeSearchContent(content);
						// 收起软键盘
						hideInputMethod();
						// 搜索
						search(content);
						// 记录最新搜索历史
						writeIntoDb(content);
					} else {
						ToastUtil.show("请输入搜索条件");
					}
					bool = true;
				}
				return bool;
			}
		});
		mActionBar.setCustomView(view);
	}

	private void initHistory() {
		dao = SearchHistoryDao.getInstance(this);
		// mHistory is the list the adapter renders, and the clear dialog empties this same list,
		// so it must stay the adapter's backing list.
		mHistory = dao.query(SearchHistoryDao.TYPE_HOMEPAGE);
		mHistoryAdapter = new CommonAdapter<SearchHistoryBean>(this, mHistory, R.layout.item_search_history) {
			@Override
			public void convertView(int position, ViewHolder viewHolder,
									SearchHistoryBean item) {
				TextView tvContent = viewHolder.getView(R.id.tv_search_history_content);
				final String strContent = item.getSearch_content();
				tvContent.setText(strContent);
				// A tap follows the same steps as a keyboard search; writeIntoDb finds the term
				// already stored and updates its time instead of adding a row.
				tvContent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 改变其他View的显示隐藏
						lvHistory.setVisibility(View.GONE);
						llPager.setVisibility(View.VISIBLE);
						// 搜索框的内容改变
						changeSearchContent(strContent);
						// 收起软键盘
						hideInputMethod();
						// 搜索
						search(strContent);
						// 记录最新搜索历史
						writeIntoDb(strContent);
					}
				});
			}
		};
		View view = getLayoutInflater().inflate(R.layout.footer_delete_search_history, null);
		btnDelete = (Button) view.findViewById(R.id.btn_delete_search_history);
		btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.show();
			}
		});
		// The footer's text and state are set once from the starting count; new searches write
		// only to the database, not to mHistory, so only the clear dialog changes them later.
		if(mHistoryAdapter.getCount() > 0) {
			btnDelete.setText("清空搜索历史");
			btnDelete.setEnabled(true);
		} else {
			btnDelete.setText("暂无搜索历史");
			btnDelete.setEnabled(false);
		}
		// The footer is added before setAdapter, because ListView on older platform versions
		// accepts footers only before an adapter is set.
		lvHistory.addFooterView(view);
		lvHistory.setAdapter(mHistoryAdapter);
	}

	private void initDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否清空搜索历史？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// If the delete fails, the list and button stay unchanged and a toast is shown;
				// the dialog is dismissed in both cases.
				if(dao.delete(SearchHistoryDao.TYPE_HOMEPAGE)) {
					mHistory.clear();
					mHistoryAdapter.notifyDataSetChanged();
					btnDelete.setText("暂无搜索历史");
					btnDelete.setEnabled(false);
				} else {
					ToastUtil.show("清空搜索历史失败");
				}
				mDialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				mDialog.dismiss();
			}
		});
		mDialog = builder.create();
		// Not cancelable, so it closes only through its two buttons.
		mDialog.setCancelable(false);
	}

	private void initPager() {
		needListFragment = MainNeedFragment_.builder().build();
		merchantListFragment = MainMerchantFragment_.builder().build();
		commodityListFragment = MainCommodityFragment_.builder().build();
		needListFragment.mTitle = "需求";
		merchantListFragment.mTitle = "商家";
		commodityListFragment.mTitle = "商品";
		// The order of this list sets the page order: needs, merchants, goods.
		fragmentList = new ArrayList<>();
		fragmentList.add(needListFragment);
		fragmentList.add(merchantListFragment);
		fragmentList.add(commodityListFragment);
		setViewPagerAdapter(fragmentList);
	}

	private void changeSearchContent(String content) {
		etSearchContent.setText(content);
		// Places the cursor after the last character of the new text.
		etSearchContent.setSelection(content.length());
		// Focus moves from the field to the root layout, so the hideInputMethod call that follows
		// works on the root's window.
		srlParent.requestFocus();
	}

	private void hideInputMethod() {
		// When nothing has focus, this is null and the keyboard is left alone.
		View view = getCurrentFocus();
		if(view != null) {
			CommonUtil.hideInputMethod(this, view);
		}
	}

	/**
	 * Each fragment gets the term before its refresh, so every reload uses the new keyword; the
	 * needs fragment takes it through setSearchParams, the other two through setSearchParam.
	 */
	private void search(String content) {
		// 需求
		needListFragment.setSearchParams(content);
		needListFragment.refresh();
		// 商家
		merchantListFragment.setSearchParam(content);
		merchantListFragment.refresh();
		// 商品
		commodityListFragment.setSearchParam(content);
		commodityListFragment.refresh();
	}

	private void writeIntoDb(String content) {
		// 1:存在，2:不存在，3:查询失败
		int flag = dao.isExist(content, SearchHistoryDao.TYPE_HOMEPAGE);
		// Any flag other than these three cases is ignored without a message.
		switch (flag) {
			case SearchHistoryDao.CONTENT_EXIST:
				// 存在，修改编辑时间
				dao.update(System.currentTimeMillis(), content, SearchHistoryDao.TYPE_HOMEPAGE);
				break;
			case SearchHistoryDao.CONTENT_NOT_EXIST:
				// 不存在，写入一条新纪录
				long time = System.currentTimeMillis();
				// The same time value is passed twice, so a new row starts with both of its time
				// fields equal.
				SearchHistoryBean searchHistoryBean = new SearchHistoryBean(time, content, time, 1, SearchHistoryDao.TYPE_HOMEPAGE);
				dao.insert(searchHistoryBean);
				break;
			case SearchHistoryDao.OPEN_DB_FAILURE:
				ToastUtil.show("保存搜索历史失败");
				break;
		}
	}

}
