/*
 * Starts the app under Robolectric against the backend that BackendTestBase brings up, and prints
 * what its two main screens show. MainActivity is set up first and settled so the draw switch
 * request can finish; its top bar, tabs, current tab tag and the AppFlag switch values are then
 * printed. The "match" tab's activity is built by hand, and its list rows are printed through
 * BackendTestBase.row.
 */
package com.galvelor.aidapei;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvelor.aidapei.util.AppFlag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, not one of the tests: starts the app the way its host does, here under
 * Robolectric, with the replacement backend of stubs/server running behind the proxy setting,
 * and prints what the screens hold. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends BackendTestBase {

	/**
	 * Reads a view's text as a plain String, for printing.
	 */
	private static String text(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void start() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for the background switch request to return before AppFlag is read below.
		settle();
		System.out.println("== MainActivity");
		System.out.println("top bar: [" + text(main.findViewById(R.id.tv_message)) + "] "
				+ main.getString(R.string.app_name) + " [" + text(main.findViewById(R.id.tv_huodong)) + "]");
		RadioGroup tabs = main.findViewById(R.id.radioGroup);
		// Walks the RadioGroup's children in layout order and marks the one that is checked.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			RadioButton tab = (RadioButton) tabs.getChildAt(i);
			System.out.println("tab: " + text(tab) + (tab.isChecked() ? " (checked)" : ""));
		}
		System.out.println("current tab: " + main.getTabHost().getCurrentTabTag());
		// These values stay null if the request failed, because BackendTestBase resets them before
		// each test.
		System.out.println("draw switch: swith=" + AppFlag.getSwith() + " conTinue=" + AppFlag.getConTinue()
				+ " openTime=" + AppFlag.getOpenTime());

		// Robolectric does not build a TabActivity's child activities: start the "match" tab's one as the tab would.
		Popular_recomActivity popular = Robolectric.buildActivity(Popular_recomActivity.class,
				new Intent(main, Popular_recomActivity.class)).setup().get();
		// Lets the list load finish and its posts run, so the adapter holds rows before they are
		// counted.
		settle();
		System.out.println("== tab match: " + text(popular.findViewById(R.id.title)));
		ListView lv = popular.findViewById(R.id.lv);
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// The row is taken from a 720 px wide layout pass, so only rows that fit in that pass
			// exist as children.
			View row = row(lv, i);
			System.out.println("row " + (i + 1) + ": " + text(row.findViewById(R.id.tv_title)) + "  "
					+ text(row.findViewById(R.id.tv_now_price)) + "  (原价 " + text(row.findViewById(R.id.tv_origin_price)) + ")");
		}
	}
}
