/*
 * Walks the app screen by screen and records each one. walk builds the launcher, then follows at
 * most three further screens, clicking the guest button first whenever the current screen is the
 * login screen. show waits in settle until the screen's texts and the backend's request count hold
 * still, then lays the decor view out at 720 by 1280 and paints it into an image through draw.
 * draw recurses down the view tree, carrying absolute offsets from parent to child. settle and the
 * final print both read AppRun.backend.log, so AppRun.startBackend has to run before the first
 * show.
 */
package com.braravio.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.animora.anm.R;
import com.braravio.app.ui.LoginActivity;
import com.braravio.app.ui.StartActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -B test -Dtest=AppWalk): starts the stand-in backend, opens the
 * launcher activity through the app's own start, follows each screen it opens (continuing as guest
 * on the login screen), prints the texts it shows and writes a PNG of it (a schematic drawn from the
 * laid-out views) under target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWalk {
    @Test
    public void walk() throws Exception {
        // Set before any image is created, so BufferedImage and ImageIO run without a display.
        System.setProperty("java.awt.headless", "true");
        AppRun.startBackend();
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        show(screen);
        // The fixed bound of three ends the walk even if screens keep opening one another.
        for (int i = 0; i < 3; i++) {
            // The click has to come before follow, since follow waits for this activity to start
            // its next screen.
            if (screen instanceof LoginActivity) screen.findViewById(R.id.login_guest).performClick();
            Activity next;
            try {
                // follow throws AssertionError when waitUntil times out with nothing started; the
                // catch treats that as the end of the walk, not a failure.
                next = AppRun.follow(screen);
            } catch (AssertionError noMore) {
                break;
            }
            show(screen = next);
        }
        assertNotNull(screen);
        System.out.println("backend requests: " + AppRun.backend.log);
    }

    private static void show(Activity activity) throws Exception {
        settle(activity);
        View root = activity.getWindow().getDecorView();
        // Exact specs the same size as the image make view coordinates map one to one onto pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + AppRun.texts(activity));
        BufferedImage image = new BufferedImage(720, 1280, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x101218));
        g.fillRect(0, 0, 720, 1280);
        draw(root, g, 0, 0);
        File out = new File("target/walk/" + name + ".png");
        out.getParentFile().mkdirs();
        ImageIO.write(image, "png", out);
        System.out.println("   picture: " + out.getPath());
    }

    /** Waits until the screen has loaded: its texts and the backend's requests stay the same for a second. */
    private static void settle(Activity activity) {
        // One-element arrays let the lambda keep state across waitUntil's polls. On the first poll
        // last is null, so since is set to now, and the wait can only end a full second after the
        // last change.
        Object[] last = {null};
        long[] since = {0};
        AppRun.waitUntil(() -> {
            Object now = List.of(AppRun.texts(activity), AppRun.backend.log.size());
            if (!now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] >= 1000;
        });
    }

    private static void draw(View view, Graphics2D g, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Offsets accumulate. For example, a child at left 20 inside a parent drawn at x 100, with
        // no scroll, is drawn at 120.
        x += view.getLeft() - view.getScrollX();
        y += view.getTop() - view.getScrollY();
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            // The true flag keeps the alpha byte of the ARGB int, so translucent backgrounds stay
            // translucent.
            g.setColor(new Color(((ColorDrawable) background).getColor(), true));
            g.fillRect(x, y, view.getWidth(), view.getHeight());
        } else if (background != null || view.isClickable()) {
            g.setColor(new Color(0x3A3F4E));
            g.drawRect(x, y, view.getWidth() - 1, view.getHeight() - 1);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            g.setColor(new Color(text.getCurrentTextColor(), true));
            // getTextSize is in pixels. Anything under 10 is raised to 10 so small labels still
            // show.
            g.setFont(g.getFont().deriveFont(Math.max(10f, text.getTextSize())));
            // drawString places text by its baseline, so adding the text size moves the first line
            // down below the padding.
            g.drawString(text.getText().toString(), x + text.getPaddingLeft(), y + text.getPaddingTop() + (int) text.getTextSize());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) draw(((ViewGroup) view).getChildAt(i), g, x, y);
        }
    }
}
