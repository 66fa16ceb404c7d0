/*
 * Produces a text dump and a PNG of the launcher screen from one Robolectric run. AsyncTask work
 * is held in a paused executor and released after setup, and the main looper is then idled, so the
 * views show finished loading before anything is read. The decor view, and the latest dialog if it
 * still shows, are walked twice: printViews lists them and paint draws them onto an AWT image,
 * using fill for backgrounds and images.
 */
package com.obnonix.nail.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obnonix.nail.MainActivity;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: does the host's part only. Robolectric (the host) brings up the app and its launcher
 * activity MainActivity on a phone with NFC switched on, takes it to resume, then prints each
 * visible view's id and text and saves a picture of the screen as a PNG (drawn here from the view
 * tree, so it works the same on every machine).
 *
 * Run alone: mvn -q -DbuildDir=/tmp/nail-start test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

	@Test
	public void showHomeScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The host: a phone with an NFC adapter, switched on.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
		// AsyncTasks started during setup queue on this paused executor instead of running at
		// once, so they run only at runAll, after the activity has reached resume.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		background.runAll();
		// Results that the background tasks post back to the main thread are applied only when the
		// looper idles, so this must follow runAll.
		shadowOf(Looper.getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		System.out.println("Screen of " + activity.getClass().getName() + ":");
		printViews(screen, "  ");
		Dialog dialog = ShadowDialog.getLatestDialog();
		View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
		if (dialogView != null) {
			System.out.println("Dialog on top:");
			printViews(dialogView, "  ");
		}

		// The picture takes the decor view's laid-out size in pixels. The white fill comes first
		// because a fresh TYPE_INT_RGB image is black, and views with no background would
		// otherwise show black.
		BufferedImage picture = new BufferedImage(screen.getWidth(), screen.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = picture.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
		paint(g, screen, 0, 0);
		if (dialogView != null) {
			// Half-transparent black dims the whole screen behind the dialog, which is then drawn
			// centred: on a 720-pixel-wide screen a 600-pixel-wide dialog starts at x = (720 -
			// 600) / 2 = 60.
			g.setColor(new Color(0, 0, 0, 128));
			g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
			paint(g, dialogView, (screen.getWidth() - dialogView.getWidth()) / 2,
					(screen.getHeight() - dialogView.getHeight()) / 2);
		}
		g.dispose();
		String out = System.getProperty("screen.png");
		// The screen.png system property names the file outright; otherwise it goes into the
		// buildDir directory, target by default. getAbsoluteFile gives a bare relative name a
		// parent, so mkdirs can create the folders before ImageIO writes.
		File file = out != null ? new File(out) : new File(System.getProperty("buildDir", "target"), "start-screen.png");
		file.getAbsoluteFile().getParentFile().mkdirs();
		ImageIO.write(picture, "png", file);
		System.out.println("Picture of the screen: " + file.getAbsolutePath());
	}

	private static void printViews(View view, String indent) {
		if (!view.isShown()) {
			return;
		}
		String id = idName(view);
		CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
		// Views with neither an id nor text are not printed, but their children are still visited.
		// All levels share one indent, so the output is a flat list in tree order: id or -, class
		// name, then quoted text.
		if (id != null || (text != null && text.length() > 0)) {
			System.out.println(indent + (id != null ? id : "-") + "  " + view.getClass().getSimpleName()
					+ (text != null && text.length() > 0 ? "  \"" + text + "\"" : ""));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printViews(group.getChildAt(i), indent);
			}
		}
	}

	private static String idName(View view) {
		if (view.getId() == View.NO_ID) {
			return null;
		}
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (Exception e) {
			return null;
		}
	}

	/** Draws a view and its children at their places: colours, images and text. */
	private static void paint(Graphics2D g, View view, int x, int y) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		int left = x + view.getLeft();
		int top = y + view.getTop();
		// The root of a window has no View parent, so it is placed at exactly x, y; this is what
		// puts the dialog's decor view at the centred offset.
		if (view.getParent() == null || !(view.getParent() instanceof View)) {
			left = x;
			top = y;
		}
		fill(g, view.getBackground(), left, top, view.getWidth(), view.getHeight());
		if (view instanceof ImageView) {
			ImageView image = (ImageView) view;
			fill(g, image.getDrawable(), left + view.getPaddingLeft(), top + view.getPaddingTop(),
					view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
					view.getHeight() - view.getPaddingTop() - view.getPaddingBottom());
		}
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			CharSequence text = textView.getText();
			if (text != null && text.length() > 0 && fontsAvailable()) {
				g.setColor(new Color(textView.getCurrentTextColor(), true));
				g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.round(textView.getTextSize())));
				int width = g.getFontMetrics().stringWidth(text.toString());
				int textLeft = left + view.getPaddingLeft();
				if ((textView.getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK) == android.view.Gravity.CENTER_HORIZONTAL) {
					textLeft = left + (view.getWidth() - width) / 2;
				}
				// Centres the text vertically: for a 48-pixel-high view with ascent 12 and descent
				// 3, the baseline is top + (48 + 12 - 3) / 2 = top + 28, the division rounding
				// down.
				int baseline = top + (view.getHeight() + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2;
				g.drawString(text.toString(), textLeft, baseline);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				paint(g, group.getChildAt(i), left - view.getScrollX(), top - view.getScrollY());
			}
		}
	}

	/** A machine without fonts still gets the picture, without its text. */
	private static boolean fontsAvailable() {
		try {
			return java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames().length > 0;
		} catch (Throwable noFonts) {
			return false;
		}
	}

	private static void fill(Graphics2D g, Drawable drawable, int left, int top, int width, int height) {
		if (drawable == null || width <= 0 || height <= 0) {
			return;
		}
		// getCurrent picks the drawable for the view's present state out of a state list or
		// similar container. Any kind other than a plain colour or a bitmap leaves the area
		// undrawn.
		Drawable current = drawable.getCurrent();
		if (current instanceof ColorDrawable) {
			g.setColor(new Color(((ColorDrawable) current).getColor(), true));
			g.fillRect(left, top, width, height);
		} else if (current instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) current).getBitmap();
			// Bitmap.getPixel returns ARGB ints in the layout a TYPE_INT_ARGB image takes, so
			// pixels copy one by one without conversion. drawImage then stretches the copy to the
			// target box, whatever the ImageView's scale type.
			BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
			for (int py = 0; py < bitmap.getHeight(); py++) {
				for (int px = 0; px < bitmap.getWidth(); px++) {
					image.setRGB(px, py, bitmap.getPixel(px, py));
				}
			}
			g.drawImage(image, left, top, width, height, null);
		}
	}
}
