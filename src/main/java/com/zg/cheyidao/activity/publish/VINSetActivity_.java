/*
 * Connects VINSetActivity to the AndroidAnnotations view-injection flow and maps its launch extras
 * onto the vehicle fields. onCreate reads the extras before super.onCreate, then installs
 * activity_vin. The resulting view-changed notification calls initFragments with those fields
 * already set. VINSetActivityBuilder writes extras under the keys readExtras expects, with
 * category going to "model" and categoryId to "modelId".
 */
package com.zg.cheyidao.activity.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VINSetActivity_ extends com.zg.cheyidao.activity.publish.VINSetActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this instance. Each setContentView overload fires it, which calls
     * initFragments.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static VINSetActivityBuilder intentBuilder(Context context) {
        return new VINSetActivityBuilder(context);
    }

    /**
     * The extras must be read before super.onCreate so that initFragments sees the vehicle fields.
     * Registration targets the notifier that onCreate has made current.
     */
    private void injectState(Bundle instanceState) {
        readExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Keys differ from field names: "subModel" goes to subModelName, "model" to modelName,
     * "VINString" to vinCode, "isSaveItem" to saveItem and "brandPic" to brandPicUrl. An absent
     * key leaves its field unchanged, so on first creation the strings stay null and the booleans
     * stay false.
     */
    private void readExtras() {
		Bundle extra_ = getIntent().getExtras();
		if (extra_ != null) {
			if (extra_.containsKey("subModel"))
				subModelName = extra_.getString("subModel");
			if (extra_.containsKey("brandId"))
				brandId = extra_.getString("brandId");

			// Read with getBoolean, matching the boolean that fromSelect writes.
			if (extra_.containsKey("isFromSelect"))
				fromSelect = extra_.getBoolean("isFromSelect");

			if (extra_.containsKey("subModelId"))
				subModelId = extra_.getString("subModelId");

			if (extra_.containsKey("model"))
				modelName = extra_.getString("model");
			if (extra_.containsKey("brand"))
				brandName = extra_.getString("brand");

			if (extra_.containsKey("VINString"))
				vinCode = extra_.getString("VINString");
			if (extra_.containsKey("modelId"))
				modelId = extra_.getString("modelId");
			// saveItem changes only when the launching intent carries "isSaveItem".
			if (extra_.containsKey("isSaveItem")) {
				saveItem = extra_.getBoolean("isSaveItem");
			}
			if (extra_.containsKey("brandPic")) {
				brandPicUrl = extra_.getString("brandPic");
			}

		}
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initFragments();
    }

    @Override
    public void onCreate(Bundle instanceState) {
        // injector is current only around injectState and super.onCreate. The following
        // setContentView fires it, which runs initFragments.
        OnViewChangedNotifier previousModuleInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectState(instanceState);
        super.onCreate(instanceState);
        OnViewChangedNotifier.replaceNotifier(previousModuleInjector);
        setContentView(R.layout.activity_vin);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the first back press also goes to onBackPressed by hand. The event
		// then reaches VINSetActivity.onKeyDown, which applies its own back-stack handling.
		if ((SdkVersionHelper.getSdkInt() < 5) && ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent re-reads the extras into the fields. Fragments already shown keep the
        // values they were built with.
        readExtras();
    }

    public static class VINSetActivityBuilder extends ActivityIntentBuilder<VINSetActivityBuilder> {

        public VINSetActivityBuilder(Context context) {
            super(context, VINSetActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // An Activity context starts the screen for a result with lastOptions. Any other
            // context starts it plainly without the request code.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

        public VINSetActivityBuilder vinCode(String vinCode) {
            // Stored under "VINString", which readExtras maps to vinCode.
            return super.extra("VINString", vinCode);
        }

        public VINSetActivityBuilder brand(String brand) {
            return super.extra("brand", brand);
        }

        public VINSetActivityBuilder category(String category) {
            // Stored under "model", which readExtras loads into modelName. VINSelectActivity
            // passes its Bundle's "category" value here.
            return super.extra("model", category);
        }

        public VINSetActivityBuilder brandPic(String brandPic) {
            return super.extra("brandPic", brandPic);
        }

        public VINSetActivityBuilder subModelName(String subModelName) {
            return super.extra("subModel", subModelName);
        }

        public VINSetActivityBuilder brandId(String brandId) {
            return super.extra("brandId", brandId);
        }

        public VINSetActivityBuilder categoryId(String categoryId) {
            // Stored under "modelId", so it ends up in modelId.
            return super.extra("modelId", categoryId);
        }

        public VINSetActivityBuilder subModelId(String subModelId) {
            return super.extra("subModelId", subModelId);
        }

        public VINSetActivityBuilder fromSelect(boolean fromSelect) {
            // Stored under "isFromSelect" and read back with getBoolean into fromSelect.
            return super.extra("isFromSelect", fromSelect);
        }
    }

}
