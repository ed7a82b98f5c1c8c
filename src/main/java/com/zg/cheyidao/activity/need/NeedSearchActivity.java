/*
 * Runs the parts-request search screen, made of a search field placed in the ActionBar, a list of
 * stored search history, and a results fragment in a container. Pressing search on the keyboard
 * and tapping a history entry both run the same four steps: put the term in the field, hide the
 * keyboard, hand the term to the fragment and refresh it, then record it in the history store
 * under TYPE_NEED. The history list and the clear-history dialog share mHistory and the footer
 * button. The dialog empties the store, the list and the button together.
 */
package com.zg.cheyidao.activity.need;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.CommonUtil;
import com.common.commonlibrary.utils.ToastUtil;
import com.common.commonlibrary.widget.SysRootLayout;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.SearchHistoryBean;
import com.zg.cheyidao.db.SearchHistoryDao;
import com.zg.cheyidao.fragment.need.NeedNeedFragment;
import com.zg.cheyidao.fragment.need.NeedNeedFragment_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 功能：找配件页面搜索Activity
 */
@EActivity(R.layout.activity_need_search)
public class NeedSearchActivity extends BaseActivity {

    @ViewById(R.id.need_search_parent)
    protected SysRootLayout srlParent;
    @ViewById(R.id.need_search_history)
    protected ListView lvHistory;
    @ViewById(R.id.need_search_container)
    protected FrameLayout flContainer;

    /**
     * Loaded once in initHistory and shared with the adapter. writeIntoDb writes only to the store
     * and never adds to this list.
     */
    private ArrayList<SearchHistoryBean> mHistory;
    private SearchHistoryDao dao;
    private CommonAdapter mHistoryAdapter;
    private NeedNeedFragment mFragment;

    private EditText etSearchContent;

    //适用于删除搜索历史Button尾布局
    private Button btnDelete;

    //弹出Dialog 是否清空搜索历史
    private AlertDialog mDialog;

    /**
     * Order matters: initHistory sets dao, which the dialog uses, and search() needs mFragment
     * from initFragment. The footer button reads mDialog only when clicked, which is after
     * initDialog has set it.
     */
    @AfterViews
    protected void init() {
        initActionBar();
        initHistory();
        initFragment();
        initDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sure, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The confirm item only closes the screen; no result is set for the caller.
        if (item.getItemId() == R.id.menu_sure) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化ActionBar
     */
    private void initActionBar() {
        //不显示Home 和 Title
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setHomeButtonEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);

        // The field is inflated into the ActionBar custom view, not the activity layout, so
        // etSearchContent exists only after initActionBar has run.
        View view = getLayoutInflater().inflate(R.layout.layout_main_search, null);
        etSearchContent = (EditText) view.findViewById(R.id.et_main_search);
        etSearchContent.setHint(R.string.input_need_key_word);

        etSearchContent.requestFocus();

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. It is consumed (returns true) whether or
                // not a search happens, and other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString().trim();
                    // Input is trimmed first, so text made only of spaces counts as empty and
                    // shows a toast instead of searching.
                    if (content.length() > 0) {
                        // 即使显示的是搜索历史，再次进行搜索的话，我们就显示Fragment的搜索界面
                        if (lvHistory.getVisibility() == View.VISIBLE) {
                            lvHistory.setVisibility(View.GONE);
                            flContainer.setVisibility(View.VISIBLE);
                        }
                        // 更换搜索内容
                        changeSearchContent(content);
                        // 隐藏输入法
                        hideInputMethod();
                        // 进行搜索
                        search(content);
                        // 写入数据库
                        writeIntoDb(content);
                    } else {
                        ToastUtil.show("请输入搜索条件");
                    }
                    return true;
                }
                return false;
            }
        });

        mActionBar.setCustomView(view);
    }

    /**
     * 初始化搜索历史
     */
    private void initHistory() {

        // The returned list object is handed to the adapter and later cleared in place by the
        // dialog, so it must stay the same instance for notifyDataSetChanged to take effect.
        dao = SearchHistoryDao.getInstance(this);
        mHistory = dao.query(SearchHistoryDao.TYPE_NEED);

        mHistoryAdapter = new CommonAdapter<SearchHistoryBean>(this, mHistory, R.layout.item_search_history) {
            @Override
            public void convertView(int position, ViewHolder holder, SearchHistoryBean item) {
                //找到item子空间
                TextView tvContent = (TextView) holder.getView(R.id.tv_search_history_content);

                //从SearchHistoryBean中获取搜索内容
                final String strContent = item.getSearch_content();

                tvContent.setText(strContent);
                // The listener sits on the TextView, so only taps on the text start a search. It
                // captures this item's content, so reused views pick up the new item's text each
                // time convertView runs.
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //隐藏搜索历史显示搜索结果
                        lvHistory.setVisibility(View.GONE);
                        flContainer.setVisibility(View.VISIBLE);

                        // 更换搜索内容
                        changeSearchContent(strContent);
                        // 隐藏输入法
                        hideInputMethod();
                        // 进行搜索
                        search(strContent);
                        // 写入数据库
                        writeIntoDb(strContent);
                    }
                });
            }
        };
        // 设置删除搜索历史Button及其点击事件
        View view = getLayoutInflater().inflate(R.layout.footer_delete_search_history, null);
        btnDelete = (Button) view.findViewById(R.id.btn_delete_search_history);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.show();
            }
        });

        // The footer state comes from the count at load time, for example 0 entries gives a
        // disabled button. It changes again only when the dialog clears the history.
        if (mHistoryAdapter.getCount() > 0) {
            btnDelete.setText("清空搜索历史");
            btnDelete.setEnabled(true);
        } else {
            btnDelete.setText("暂无搜索历史");
            btnDelete.setEnabled(false);
        }

        // The footer is added before setAdapter; older Android versions reject addFooterView after
        // an adapter is set.
        lvHistory.addFooterView(view);
        lvHistory.setAdapter(mHistoryAdapter);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        //通过NeedNeedFragment_构建无参Fragment
        mFragment = NeedNeedFragment_.builder().build();
        //把Fragment添加进FrameLayout
        addFragment(R.id.need_search_container, mFragment, false);
    }

    /**
     * 初始化Dialog
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否清空搜索历史？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 清空数据库
                if (dao.delete(SearchHistoryDao.TYPE_NEED)) {
                    mHistory.clear();
                    mHistoryAdapter.notifyDataSetChanged();
                    btnDelete.setText("暂无搜索历史");
                    btnDelete.setEnabled(false);
                } else {
                    ToastUtil.show("清空搜索历史失败");
                }
                // Runs in both branches, so the dialog closes whether or not clearing succeeded.
                mDialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
            }
        });

        mDialog = builder.create();
        // Back presses and outside taps do not close the dialog, so one of the two buttons must be
        // chosen.
        mDialog.setCancelable(false);
    }

    /**
     * 改变搜索内容
     *
     * @param content
     */
    private void changeSearchContent(String content) {
        // 改变输入框中的搜索内容
        etSearchContent.setText(content);
        //指针移动至最后
        etSearchContent.setSelection(content.length());
        //获取焦点
        srlParent.requestFocus();
    }

    /**
     * 隐藏输入法
     */
    private void hideInputMethod() {
        //获取当前焦点 隐藏输入法
        View view = getCurrentFocus();
        // With no focused view, nothing is hidden.
        if (view != null) {
            CommonUtil.hideInputMethod(this, view);
        }
    }

    /**
     * 根据指定搜索内容，来搜索配件
     *
     * @param search
     */
    private void search(String search) {
        // The parameter is set before refresh is called, so the refresh runs with the new term.
        mFragment.setSearchParams(search);
        mFragment.refresh();
    }

    /**
     * 将搜索内容写入数据库
     *
     * @param search
     */
    private void writeIntoDb(String search) {
        // isExist returns one of three flags. On an exact match the stored entry gets the current
        // time. On no match a new bean is inserted with the same timestamp in both time arguments
        // and 1 as its fourth argument. If the database fails to open, a toast is shown. Any other
        // value does nothing.
        int flag = dao.isExist(search, SearchHistoryDao.TYPE_NEED);
        switch (flag) {
            case SearchHistoryDao.CONTENT_EXIST:
                //完全匹配 更新数据
                dao.update(System.currentTimeMillis(), search, SearchHistoryDao.TYPE_NEED);
                break;

            case SearchHistoryDao.CONTENT_NOT_EXIST:
                //没有找到
                long time = System.currentTimeMillis();
                SearchHistoryBean bean = new SearchHistoryBean(time, search, time, 1, SearchHistoryDao.TYPE_NEED);
                dao.insert(bean);
                break;

            case SearchHistoryDao.OPEN_DB_FAILURE:
                ToastUtil.show("保存搜索历史失败");
                break;
        }
    }
}
