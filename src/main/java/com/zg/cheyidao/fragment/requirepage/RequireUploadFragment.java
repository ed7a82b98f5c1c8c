/*
 * Shows the confirmation screen after a requirement upload. When the "edit" argument is true, the
 * message is replaced with the edit-success text. The back button opens the order screen and
 * closes the host activity.
 */
package com.zg.cheyidao.fragment.requirepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.common.commonlibrary.fragment.BaseFragment;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.supplierscenter.needorder.OrderActivity_;

public class RequireUploadFragment extends BaseFragment {
	private TextView tvRequireUpload;
	private boolean edit;
	private Button btnRequireUploadokBack;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_require_uploadok, null);
		tvRequireUpload = (TextView) view.findViewById(R.id.tv_require_upload);
		btnRequireUploadokBack = (Button) view.findViewById(R.id.btn_require_uploadok_back);
		if (getArguments()!=null) {
			// Defaults to false when the key is absent, which keeps the layout's own text.
			edit = getArguments().getBoolean("edit");
			if (edit) {
				tvRequireUpload.setText("修改成功");
			}
		}
		btnRequireUploadokBack.setOnClickListener(back);
		return view;
	}
	View.OnClickListener back = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The order screen is started before finish, so Back does not return to this
			// confirmation.
			OrderActivity_.intent(getActivity()).start();
			getActivity().finish();
		}
	};
}
