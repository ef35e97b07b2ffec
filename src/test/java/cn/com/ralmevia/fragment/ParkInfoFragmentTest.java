/*
 * Drives the park details tab against a freshly seeded backend. setUp logs collector 101 in,
 * launches MainActivity, clicks the park tab and waits until the shared "fragment" tag holds a
 * ParkInfoFragment whose loading dialog has closed. The first test reads the loaded fields. The
 * second feeds replies straight into ParkInfoCallback to check how codes map to labels.
 */
package cn.com.ralmevia.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.MainActivity;
import cn.com.ralmevia.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParkInfoFragmentTest {

	private MainActivity main;
	private ParkInfoFragment park;

	@Before
	public void setUp() {
		AppDriver.freshBackend();
		AppDriver.loggedIn("101", "13800000001", false);
		main = (MainActivity) AppDriver.launch(MainActivity.class);
		main.findViewById(R.id.park_info).performClick();
		// The tab change replaces the fragment under the same tag, so waiting on its type keeps
		// the cast on the next line from hitting the previous tab's fragment.
		AppDriver.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("fragment") instanceof ParkInfoFragment, 5000);
		park = (ParkInfoFragment) main.getSupportFragmentManager().findFragmentByTag("fragment");
		// A closed loading dialog marks the reply as handled, so the text views already hold the
		// park data when the tests start.
		AppDriver.idleUntil(() -> !park.loadingDialog.isShowing(), 5000);
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheParkOfTheDataFile() throws Exception {
		assertEquals("车场详情", text(R.id.tv_heading));
		assertEquals(View.GONE, main.findViewById(R.id.ib_heading_back).getVisibility());
		assertEquals("无忧停车示例停车场", text(R.id.ParkName));
		assertEquals("120", text(R.id.ParkAmount));
		assertEquals("5元/小时(07:00-19:00)", text(R.id.DayProcess));
		assertEquals("2元/小时(19:00-07:00)", text(R.id.NightProcess));
		assertEquals("平面自走式", text(R.id.ParkType));
		assertEquals("路外露天停车场", text(R.id.ParkPlace));
		AppDriver.snapshot(main, "park_info");
	}

	/** Every ParkType / Type code gets its label; "1" (no result), "0" (refused) and unknown codes change nothing. */
	@Test
	public void typeAndPlaceLabelsByCode() throws Exception {
		String[] types = { "平面自走式", "机械式", "立体自动车式" };
		String[] places = { "占道停车场", "路外露天停车场", "非露天地上停车场", "非露天地下停车场" };
		// A callback built directly on the fragment lets the test inject replies without a network
		// round trip, and each call updates the views before the assertions that follow it.
		ParkInfoCallback callback = new ParkInfoCallback(park);
		for (int i = 0; i < places.length; i++) {
			// Codes run from "1" to "4". There are only three type labels, so Math.min clamps the
			// index: at i = 3, code "4" expects types[2] for ParkType and places[3] for Type.
			String code = String.valueOf(i + 1);
			callback.callback("", reply("2", "P" + code, code, code), null);
			assertEquals("P" + code, text(R.id.ParkName));
			assertEquals(types[Math.min(i, 2)], text(R.id.ParkType));
			assertEquals(places[i], text(R.id.ParkPlace));
		}
		// Code "9" fits neither table, and the views keep the labels left by code "4": the third
		// type and the fourth place.
		callback.callback("", reply("2", "P5", "9", "9"), null);
		assertEquals("立体自动车式", text(R.id.ParkType));
		assertEquals("非露天地下停车场", text(R.id.ParkPlace));
		// Replies with error "1" and "0" carry the names P6 and P7, but the name stays P5, showing
		// that neither reply applies its data.
		callback.callback("", reply("1", "P6", "1", "1"), null);
		callback.callback("", reply("0", "P7", "1", "1"), null);
		assertEquals("P5", text(R.id.ParkName));
	}

	/**
	 * error is sent as a string. amount, day and night are fixed filler, and only the name and the
	 * two codes vary between calls.
	 */
	private static JSONObject reply(String error, String name, String parkType, String type) throws Exception {
		return new JSONObject().put("error", error).put("data", new JSONObject().put("name", name).put("amount", "1")
				.put("day", "d").put("night", "n").put("ParkType", parkType).put("Type", type));
	}
}
