/*
 * A manual run whose results are printed, not asserted. The entry activity is resolved through the
 * package manager from a MAIN/LAUNCHER query limited to this package, so the run follows whatever
 * the manifest declares rather than a named class.
 */
package cn.com.ralmevia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric: the backend stand-in, then the manifest's launcher activity;
 * runs the main looper until the splash has moved on, prints the screen and saves its picture.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		backend.Backend.start();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Only the first match is used; if nothing matches, get(0) throws and the run fails before
		// anything starts.
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		// An explicit component makes the intent start exactly the resolved activity.
		main.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
		Activity splash = AppDriver.launch(main);
		Activity screen = AppDriver.follow(10000);
		// This runs after follow has returned the next screen, with its own 1000 limit, to confirm
		// the splash finished itself before the picture is taken.
		AppDriver.idleUntil(splash::isFinishing, 1000);
		File png = AppDriver.snapshot(screen, "start");
		System.out.println("Screen: " + screen.getClass().getName());
		System.out.print(AppDriver.dump(screen.getWindow().getDecorView()));
		System.out.println("Picture: " + png.getAbsolutePath());
	}
}
