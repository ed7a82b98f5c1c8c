/*
 * Displays a single image in a PhotoDraweeView after making the toolbar transparent. One Fresco
 * controller is built from two requests: the passed uri as the low-resolution request and
 * ImageUtil.realUri of it as the main request. The built controller replaces the view's current
 * one.
 */
package com.zg.cheyidao.activity.common;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.BaseActivity;
import com.common.commonlibrary.utils.ImageUtil;
import com.zg.cheyidao.widget.photodraweeview.PhotoDraweeView;

public class ImageBrowseActivity extends BaseActivity {

	String imageUri;

	PhotoDraweeView imageView;

	protected void initImage() {
		getToolbar().setBackgroundColor(getResources().getColor(R.color.transparency));
		PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
		// the passed uri is shown first, the full-size image replaces it once loaded
		builder.setLowResImageRequest(ImageRequest.fromUri(Uri.parse(imageUri)));
		builder.setImageRequest(ImageRequest.fromUri(Uri.parse(ImageUtil.realUri(imageUri))));
		// Handing over the old controller lets Fresco reuse it instead of building a fresh one.
		builder.setOldController(imageView.getController());
		builder.setControllerListener(new ImageControllerListener(this));
		imageView.setController(builder.build());
	}
}
