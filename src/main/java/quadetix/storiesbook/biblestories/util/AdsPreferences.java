/*
 * Reads and writes an ad interval and the time an ad was last shown, stored as an int and a long
 * under two keys in the private PRODUCT_APP preferences. Both read back as 0 until they are first
 * set.
 */
package quadetix.storiesbook.biblestories.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPreferences {

	public Integer getAdsInterval(Context context) {
		SharedPreferences settings = context.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE);
		return settings.getInt("ADS_INTERVAL", 0);
	}

	public void setAdsInterval(Context ctx, Integer ads_interval) {
		SharedPreferences settings = ctx.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Passing null throws NullPointerException here when the Integer is unboxed.
		editor.putInt("ADS_INTERVAL", ads_interval);
		// apply updates memory at once and writes to disk in the background.
		editor.apply();
	}

	public void setAdsLatestShown(Context ctx, Long ads_Latest) {
		SharedPreferences settings = ctx.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong("ADS_LATEST_SHOWN", ads_Latest);
		editor.apply();
	}

	public Long getAdsLatestShown(Context context) {
		SharedPreferences settings = context.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE);
		return settings.getLong("ADS_LATEST_SHOWN", 0);
	}

}
