/*
 * Base screen for the app's activities: it sets up the toolbar whenever a layout is set, keeps
 * helpers for adding, replacing and switching fragments, and gives out network requests tagged
 * with the activity's class name. onCreate registers the activity with BaseApp, takes the support
 * FragmentManager and registers a FragmentPresenter, and onDestroy undoes all three and
 * unregisters the tag from MessageBus. Lifecycle callbacks are logged under "activity", and
 * analytics sessions are opened in onResume and closed in onPause.
 */
package com.zg.cheyidao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.zg.cheyidao.R;
import com.zg.cheyidao.app.BaseApp;
import com.zg.cheyidao.fragment.BaseFragment;
import com.zg.cheyidao.fragment.FragmentCallBack;
import com.zg.cheyidao.helper.FragmentLifecycleListener;
import com.zg.cheyidao.helper.FragmentPresenter;
import com.zg.cheyidao.helper.ToolbarHelper;
import com.zg.cheyidao.net.MessageBus;
import com.zg.cheyidao.net.request.ApiRequest;
import com.zg.cheyidao.net.request.ApiRequest2;
import com.common.commonlibrary.utils.LogUtil;

public class BaseActivity extends AppCompatActivity implements FragmentLifecycleListener, FragmentCallBack
{

	/**
	 * Simple name of the runtime class, so a generated subclass such as SearchMainActivity_ gets
	 * "SearchMainActivity_"; the same value tags requests, MessageBus unregistration and log
	 * lines.
	 */
	protected final String tag = getClass().getSimpleName();

	/**
	 * Set in onCreate; every fragment helper below needs onCreate to have run first.
	 */
	protected FragmentManager fragmentManager;

	private Toolbar toolbar;
	private View rootLayout;

	/**
	 * Keeps both fragments alive by hiding and showing instead of replacing; each fragment is
	 * added under its simpleName as tag.
	 */
	public void switchFragment(int containerViewId, BaseFragment fromFragment, BaseFragment toFragment)
	{
		// With no current fragment there is nothing to hide, so toFragment is only added.
		if (fromFragment == null)
		{
			fragmentManager.beginTransaction()
					.add(containerViewId, toFragment, toFragment.simpleName)
					.commit();
			return;
		}

		if (!toFragment.isAdded())
		{
			// 先判断是否被add过
			fragmentManager.beginTransaction()
					.hide(fromFragment).add(containerViewId, toFragment, toFragment.simpleName)
					.commit();
		} else
		{
			// 隐藏当前的fragment，显示下一个
			fragmentManager.beginTransaction()
					.hide(fromFragment).show(toFragment)
					.commit();
		}
	}

	/**
	 * Adds without removing what is already in the container; with addToBackStack, Back or the
	 * home button undoes the add.
	 */
	public void addFragment(int containerViewId, BaseFragment fragment, boolean addToBackStack)
	{
		if (addToBackStack)
		{
			// Back-stacked fragments are flagged visible before the commit.
			fragment.setUserVisible(true);
			fragmentManager.beginTransaction()
					.add(containerViewId, fragment, fragment.simpleName)
					.addToBackStack(null)
					.commit();
		} else
		{
			fragmentManager.beginTransaction()
					.add(containerViewId, fragment, fragment.simpleName)
					.commit();
		}
	}

	/**
	 * Same as addFragment, but replace removes the fragments already in the container first.
	 */
	public void replaceFragment(int containerViewId, BaseFragment fragment, boolean addToBackStack)
	{
		if (addToBackStack)
		{
			fragment.setUserVisible(true);
			fragmentManager.beginTransaction()
					.replace(containerViewId, fragment, fragment.simpleName)
					.addToBackStack(null)
					.commit();
		} else
		{
			fragmentManager.beginTransaction()
					.replace(containerViewId, fragment, fragment.simpleName)
					.commit();
		}
	}

	/**
	 * Default is no containers; an empty array is returned, not null.
	 */
	@Override
	public int[] getFragmentContainerIds()
	{
		return new int[0];
	}

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		// Runs after the layout is inflated, because initToolbar looks its views up in the new
		// content.
		initToolbar();
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		initToolbar();
	}

	/**
	 * Both views are optional; a layout without id_toolbar leaves toolbar null and skips the
	 * action bar setup.
	 */
	protected void initToolbar()
	{
		toolbar = (Toolbar) findViewById(R.id.id_toolbar);
		rootLayout = findViewById(R.id.id_root_layout);
		if (toolbar != null)
		{
			toolbar.setNavigationIcon(R.drawable.back_icon);
			setSupportActionBar(toolbar);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// Called even when no toolbar was found.
		ToolbarHelper.init(this);
	}

	// X_ 经 HasViews 调用，它要的是非泛型的 findViewById
	@Override
	public View findViewById(int id)
	{
		return super.findViewById(id);
	}

	public Toolbar getToolbar()
	{
		return toolbar;
	}

	public View getRootLayout()
	{
		return rootLayout;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options)
	{
		super.startActivityForResult(intent, requestCode, options);
	}

	/**
	 * Request bound to this activity's tag, built from ApiRequest's shared instance.
	 */
	public ApiRequest2 newRequest()
	{
		return ApiRequest.getInstance().forTag(tag);
	}

	/**
	 * Same as newRequest, but built from the session instance.
	 */
	public ApiRequest2 newSessionRequest()
	{
		return ApiRequest.getSessionInstance().forTag(tag);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		BaseApp.addActivity(this);
		fragmentManager = this.getSupportFragmentManager();
		// Stored in the field declared at the end of the class; onDestroy unregisters it.
		lifecycleHelper = new FragmentPresenter(this);
		lifecycleHelper.register();
		LogUtil.log("activity", tag + " onCreate");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Forces every menu item into the toolbar as an action instead of the overflow menu.
		for (int i = 0; i < menu.size(); i++)
		{
			MenuItemCompat.setShowAsAction(menu.getItem(i), MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		lifecycleHelper.unregister();
		MessageBus.getInstance().unregister(tag);
		BaseApp.removeActivity(this);
		LogUtil.log("activity", tag + " onDestroy");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home first pops one fragment back-stack entry and only finishes the activity when the
		// stack is empty.
		if (item.getItemId() == android.R.id.home)
		{
			if (fragmentManager.getBackStackEntryCount() > 0)
			{
				fragmentManager.popBackStack();
			} else
			{
				finish();
			}
		}
		// Reached for every item, including home after it was handled.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume.
		MobclickAgent.onPause(this);
		LogUtil.log("activity", tag + " onPause");
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		LogUtil.log("activity", tag + " onRestart");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		LogUtil.log("activity", tag + " onResume");
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		LogUtil.log("activity", tag + " onStart");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		LogUtil.log("activity", tag + " onStop");
	}

	@Override
	public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		LogUtil.log("activity", tag + " onTrimMemory level=" + level);
	}

	/**
	 * Does nothing by default; subclasses override it to react to messages.
	 */
	@Override
	public void handleMessage(Message msg)
	{

	}

	/**
	 * Created in onCreate and used in onDestroy, so it is null before onCreate.
	 */
	private FragmentPresenter lifecycleHelper;
}
