package com.galridor.tst3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Window;

import com.galridor.tst3.R;
import com.galridor.tst3.bean.LoginUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TixianActivityTest {

	@Test
	public void opensFromLauncher() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.galridor.tst3");
		assertEquals(TixianActivity.class.getName(), launch.getComponent().getClassName());
		TixianActivity activity = Robolectric.buildActivity(TixianActivity.class, launch).setup().get();
		assertTrue(activity.getApplication() instanceof LoginUser);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotNull(activity.findViewById(R.id.id_tixian_username));
		assertNotNull(activity.findViewById(R.id.id_tixian_alipay));
		assertNotNull(activity.findViewById(R.id.id_tixian_price));
		assertNotNull(activity.findViewById(R.id.id_tixian_submit));
	}

	@Test
	public void backFinishes() {
		TixianActivity activity = Robolectric.setupActivity(TixianActivity.class);
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.id_return_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
