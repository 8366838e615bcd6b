/*
 * Runs the main screen end to end in Robolectric on top of Start's harness, covering the gauge
 * animation, the card actions, Moxy's handling of commands sent while stopped and the
 * AdMob-to-Facebook banner fallback. Before each test the Choreographer is paused, so frames and
 * animations move only as idleFor advances the looper clock. A Timber tree is also planted that
 * records every log call, and after each test that tree is removed so later tests do not add to
 * this list.
 */
package com.allatix.bytecleaner.main;

import static com.allatix.bytecleaner.Start.idleFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ad.cleanertemplate.data.storage.AppPreferences;
import com.allatix.bytecleaner.MainActivity;
import com.allatix.bytecleaner.R;
import com.allatix.bytecleaner.Start;
import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Gets the Throwable of every log call at any priority while the tree is planted, or null for
     * calls made without one, so its size counts log calls.
     */
    private final List<Throwable> logged = new ArrayList<>();
    private final Timber.Tree errors = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            logged.add(t);
        }
    };
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void plantTree() {
        ShadowChoreographer.setPaused(true);
        Timber.plant(errors);
    }

    @After
    public void uprootTree() {
        Timber.uproot(errors);
    }

    private void launch() {
        controller = Start.launch();
        activity = controller.get();
    }

    /**
     * Stops and starts the same activity, so the presenter is detached and attached again but not
     * recreated; this is how the tests tell the first attach from later ones.
     */
    private void restart() {
        controller.pause().stop();
        controller.start().resume();
        idleFor(0);
    }

    /**
     * idleFor(0) lets whatever the click posts to the main looper run before the test checks.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idleFor(0);
    }

    private int progress(int id) {
        return ((ArcProgress) activity.findViewById(id)).getProgress();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ViewGroup adContainer() {
        return activity.findViewById(R.id.container_ad);
    }

    /**
     * Writes under the AdUnit names that AppPreferences reads, so these values, even empty ones,
     * are used instead of the ids in resources.
     */
    private void storeAdIds(String admob, String facebook) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppPreferences.NAME, 0).edit()
                .putString("ADMOB_BANNER", admob).putString("FACEBOOK_BANNER", facebook).commit();
    }

    private CharSequence latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void gaugesAnimateOnFirstAttachOnlyAndTheActionBarIsHidden() {
        launch();
        assertEquals("48.0 GB / 64.0 GB", text(R.id.tv_storage_value));
        assertEquals("3.0 GB / 4.0 GB", text(R.id.tv_ram_value));
        // Still 0: with the Choreographer paused, no frame has run since launch.
        assertEquals(0, progress(R.id.progress_donut_storage));
        idleFor(1500);
        assertEquals(75, progress(R.id.progress_donut_storage));
        assertEquals(25, progress(R.id.progress_donut_ram));
        assertFalse(activity.getActionBar().isShowing());

        restart();
        // Unchanged after restart, so the gauges did not animate again on the second attach.
        assertEquals(75, progress(R.id.progress_donut_storage));
        assertEquals(25, progress(R.id.progress_donut_ram));
    }

    @Test
    public void storageCardRunsBothGaugesToTheirEndThenShowsTheParachuteDialog() {
        launch();
        idleFor(1500);
        click(R.id.container_storage);
        // No dialog yet: the parachute dialog comes only from onStorageAnimationEnd, after the
        // animation that the idleFor below lets finish.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idleFor(2000);
        assertEquals(100, progress(R.id.progress_donut_storage));
        assertEquals(0, progress(R.id.progress_donut_ram));
        assertEquals(122f, activity.findViewById(R.id.img_thumb_storage).getRotation(), 0.01f);
        assertEquals(-50f, activity.findViewById(R.id.img_thumb_ram).getRotation(), 0.01f);
        assertEquals(activity.getString(R.string.parachute_dialog_message), latestDialogMessage());
    }

    @Test
    public void cardsShowTheirDialogsRequestStorageOrOpenThePushPage() {
        launch();
        click(R.id.container_booster);
        assertEquals(activity.getString(R.string.ram_dialog_message), latestDialogMessage());
        click(R.id.container_cache);
        assertEquals(activity.getString(R.string.cache_dialog_message), latestDialogMessage());

        int[] cards = {R.id.container_top_apps, R.id.container_photos, R.id.container_whatsapp};
        // These are BasePresenter's REQUEST_CODE constants. The framework sends a permission
        // request as an activity started for result, so the shadow records the code and the
        // permission names in its intent.
        int[] requestCodes = {101, 102, 103};
        for (int i = 0; i < cards.length; i++) {
            click(cards[i]);
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(requestCodes[i], request.requestCode);
            assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        }

        click(R.id.container_vpn);
        assertEquals("Currently unavailable in your country", ShadowToast.getTextOfLatestToast());

        click(R.id.btn_ad);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.webpush_url), intent.getDataString());
    }

    @Test
    public void commandsSentWhileStoppedReachTheScreenOnceOnStart() {
        launch();
        // While stopped, the presenter has no view, so the RAM dialog and the VPN toast wait in
        // its view state. Neither shows until start, each then shows once, and a further restart
        // adds neither.
        controller.pause().stop();
        MainPresenter presenter = ((MainFragment) activity.getFragmentManager()
                .findFragmentById(android.R.id.content)).getPresenter();
        presenter.onBoosterClick();
        presenter.onVpnClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getLatestToast());

        controller.start().resume();
        idleFor(0);
        assertEquals(activity.getString(R.string.ram_dialog_message), latestDialogMessage());
        assertEquals("Currently unavailable in your country", ShadowToast.getTextOfLatestToast());

        restart();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void admobBannerFillsTheAdSlotAndIsKeptAcrossRestarts() {
        launch();
        // Launch alone fills the slot with the AdMob banner, using the default id from resources.
        assertEquals(1, adContainer().getChildCount());
        View banner = adContainer().getChildAt(0);
        assertTrue(banner instanceof com.google.android.gms.ads.AdView);

        restart();
        assertEquals(1, adContainer().getChildCount());
        // The same instance is there after restart, so the slot keeps the first banner instead of
        // loading a new one on reattach.
        assertSame(banner, adContainer().getChildAt(0));
    }

    @Test
    public void facebookBannerStandsInWhenAdmobFailsAndItsErrorIsLogged() {
        // An empty AdMob id makes AdMob fail, so the Facebook banner fills the slot and one call
        // is logged.
        storeAdIds("", "placement");
        launch();
        idleFor(100);
        assertEquals(1, adContainer().getChildCount());
        assertTrue(adContainer().getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(1, logged.size());

        // With both ids empty nothing fills the slot, and two more log calls follow, 3 in all. The
        // same application and Injector are reused, but AppPreferences reads the ids on each call,
        // so the new values apply.
        storeAdIds("", "");
        launch();
        idleFor(100);
        assertEquals(0, adContainer().getChildCount());
        assertEquals(3, logged.size());
    }
}
