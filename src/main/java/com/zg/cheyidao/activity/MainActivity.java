/*
 * Four-tab main screen. Each tab fragment is built once as a field. showTab switches through
 * BaseActivity.switchFragment, hiding the current tab and adding or showing the target, and
 * currentFragment records the visible one. The Mine tab also refreshes its info when clicked and
 * receives gallery or camera results to upload a new avatar. UpdateHelper is set up on start and
 * unregistered on destroy.
 */
package com.zg.cheyidao.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.common.commonlibrary.activity.BaseActivity;
import com.common.commonlibrary.fragment.BaseFragment;
import com.common.commonlibrary.utils.CommonUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.fragment.main.MainFragment_;
import com.zg.cheyidao.fragment.main.MineMainFragment;
import com.zg.cheyidao.fragment.main.MineMainFragment_;
import com.zg.cheyidao.fragment.main.NeedMainFragment_;
import com.zg.cheyidao.fragment.main.PartsMainFragment_;
import com.zg.cheyidao.utils.ActionUtil;
import com.zg.cheyidao.utils.UpdateHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 旧版主界面：首页、需求、配件、我的四个页签，切换时隐藏前一个页签并保留其状态
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    /**
     * Built with the activity instance and reused for every switch, so each tab keeps its state.
     */
    private BaseFragment mainFragment = MainFragment_.builder().build();
    private BaseFragment needMainFragment = NeedMainFragment_.builder().build();
    private BaseFragment partsMainFragment = PartsMainFragment_.builder().build();
    private MineMainFragment mineMainFragment = MineMainFragment_.builder().build();
    /**
     * Null until the first showTab, which makes that first switch a plain add.
     */
    private BaseFragment currentFragment;

    @AfterViews
    protected void init() {
        // 页签的标题栏延伸到状态栏下面（各页签在 MainActivity 中按状态栏高度留出上边距）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Applied only on API 19 and above.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // currentFragment is still null here, so home is added without hiding anything.
        showTab(mainFragment);
        // 旧版接口的版本检查，有新版本时提示下载
        UpdateHelper.getHelper().init(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy runs.
        UpdateHelper.unregisterReceiver();
        super.onDestroy();
    }

    @Click({R.id.rb_main_home, R.id.rb_main_need, R.id.rb_main_parts, R.id.rb_main_mine})
    protected void clickTab(View view) {
        switch (view.getId()) {
            case R.id.rb_main_home:
                showTab(mainFragment);
                break;
            case R.id.rb_main_need:
                showTab(needMainFragment);
                break;
            case R.id.rb_main_parts:
                showTab(partsMainFragment);
                break;
            case R.id.rb_main_mine:
                showTab(mineMainFragment);
                // Runs on every Mine click, even when that tab is already showing.
                mineMainFragment.getInfo();
                break;
        }
    }

    private void showTab(BaseFragment fragment) {
        // Clicking the visible tab again starts no transaction.
        if (fragment != currentFragment) {
            switchFragment(R.id.fl_main_content, currentFragment, fragment);
            currentFragment = fragment;
        }
    }

    /**
     * "我的"页签换头像：相册或相机（ActionUtil 以本页面发起）的结果交给 MineMainFragment 上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A picked image arrives as a Uri; uri2Path may return null, which is passed on as is.
        if (requestCode == ActionUtil.REQUEST_IMAGE_SELECT && data != null && data.getData() != null) {
            mineMainFragment.uploadHeader(CommonUtil.uri2Path(this, data.getData()));
        } else if (requestCode == ActionUtil.REQUEST_IMAGE_CAPTURE && mineMainFragment.filePath != null) {
            mineMainFragment.uploadHeader(mineMainFragment.filePath);
        }
    }
}
