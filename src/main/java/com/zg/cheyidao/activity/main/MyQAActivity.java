/*
 * Shows a single answer fragment inside fragment_content_layout, built with the allowed flag read
 * from the launch intent.
 */
package com.zg.cheyidao.activity.main;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.zg.cheyidao.fragment.zhimauserpage.MyAnswerFragment;
import com.zg.cheyidao.fragment.zhimauserpage.MyAnswerFragment_;

public class MyQAActivity extends BaseActivity {

	boolean allowed;

	private MyAnswerFragment answerFragment;

	protected void initContent() {
		initAnswerFragment();
	}

	private void initAnswerFragment() {
		// allowed must already hold the "isAllow" extra here; it is false when the extra is
		// absent.
		answerFragment = MyAnswerFragment_.builder().isAllow(allowed).build();
		addFragment(R.id.fragment_content_layout, answerFragment, false);
	}
}
