/*
 * Shows the main screen: two arc gauges with rotating thumb images for storage and RAM, labels
 * with used and total sizes, an ad container and a set of clickable cards. The fragment finds its
 * views in onViewCreated and forwards most card clicks to MainPresenter. The presenter in turn
 * drives the gauges, labels and banner through the MainView methods implemented here. Tapping the
 * storage card is handled locally by startAnimations, which sweeps both gauges to their far ends
 * and tells the presenter when the storage sweep ends. The gauge, label and ad setters dereference
 * fields filled in onViewCreated, so they must only run after it.
 */
package com.allatix.bytecleaner.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.cleanertemplate.screens.base.BaseFragment;
import com.ad.cleanertemplate.util.SizeFormatter;
import com.ad.cleanertemplate.util.animation.ProgressAnimations;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.allatix.bytecleaner.R;

public class MainFragment extends BaseFragment implements MainView {
    /**
     * Filled by the binder in MainPresenterProvider, which writes this field directly from the
     * same package, so it must stay non-private.
     */
    @InjectPresenter
    MainPresenter presenter;

    /**
     * Receives banner views from addAdView; like the other view fields below it is looked up in
     * onViewCreated and stays null until then.
     */
    protected ViewGroup adContainer;
    protected ArcProgress storageProgress;
    protected ArcProgress ramProgress;
    protected ImageView storageThumb;
    protected ImageView ramThumb;
    protected TextView ramValue;
    protected TextView storageValue;
    protected View storageContainer;
    protected View cleanJunkText;


    public MainFragment() {
        super(R.layout.fragment_main);
    }

    @Override
    public MainPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.adContainer = view.findViewById(R.id.container_ad);

        this.storageProgress = view.findViewById(R.id.progress_donut_storage);
        this.ramProgress = view.findViewById(R.id.progress_donut_ram);
        this.storageThumb = view.findViewById(R.id.img_thumb_storage);
        this.ramThumb = view.findViewById(R.id.img_thumb_ram);
        this.storageContainer = view.findViewById(R.id.container_storage);
        this.cleanJunkText = view.findViewById(R.id.clean_junk_txt);
        this.ramValue = view.findViewById(R.id.tv_ram_value);
        this.storageValue = view.findViewById(R.id.tv_storage_value);

        // The storage card runs the sweep animation here instead of calling the presenter; every
        // other listener below forwards to a presenter method.
        storageContainer.setOnClickListener(this::onStorageClick);
        view.findViewById(R.id.container_top_apps).setOnClickListener(this::onTopAppsClick);
        view.findViewById(R.id.container_cache).setOnClickListener(this::onCacheClick);
        view.findViewById(R.id.container_booster).setOnClickListener(this::onBoosterClick);
        view.findViewById(R.id.container_photos).setOnClickListener(this::onPhotosClick);
        view.findViewById(R.id.container_whatsapp).setOnClickListener(this::onWhatsappClick);
        view.findViewById(R.id.container_vpn).setOnClickListener(this::onVpnContainerClick);
        view.findViewById(R.id.btn_ad).setOnClickListener(this::onAdButtonClick);
    }

    private void onStorageClick(View view) {
        startAnimations();
    }

    private void onTopAppsClick(View view) {
        presenter.onTopAppsClick();
    }

    private void onCacheClick(View view) {
        presenter.onCacheClick();
    }

    private void onBoosterClick(View view) {
        presenter.onBoosterClick();
    }

    private void onPhotosClick(View view) {
        presenter.onPhotosClick();
    }

    private void onWhatsappClick(View view) {
        presenter.onWhatsappClick();
    }

    private void onVpnContainerClick(View view) {
        presenter.onVpnClick();
    }

    private void onAdButtonClick(View view) {
        presenter.onAdButtonClick();
    }

    /**
     * Sweeps both gauges to their far ends together, since all four animators run for 1200 ms
     * after the same 200 ms delay. Storage goes to 100 with its thumb at 122 degrees, the top of
     * the -122..122 range used in setStoragePercents. RAM goes to 0 with its thumb at -50, which
     * is the 100 percent end of the 50-minus-percent mapping in setRamPercents.
     */
    private void startAnimations() {
        ValueAnimator storageProgressAnimator = ProgressAnimations.animateProgress(storageProgress,
                storageProgress.getProgress(), 100)
                .setDuration(1200);
        storageProgressAnimator.setStartDelay(200);
        // Only the storage animator reports its end; because all four share delay and duration,
        // this also marks the end of the whole sweep.
        storageProgressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                presenter.onStorageAnimationEnd();
            }
        });
        storageProgressAnimator.start();

        // With a single value, ofFloat starts from the view's current rotation, so the thumb turns
        // from wherever the last update left it.
        ObjectAnimator storageThumbAnimator = ObjectAnimator.ofFloat(storageThumb, View.ROTATION, 122f);
        storageThumbAnimator.setDuration(1200);
        storageThumbAnimator.setStartDelay(200);
        storageThumbAnimator.start();

        // The RAM arc already holds 100 minus the percent (see setRamPercents), so it starts from
        // its current value.
        ValueAnimator ramProgressAnimator = ProgressAnimations.animateProgress(ramProgress, ramProgress.getProgress(), 0)
                .setDuration(1200);

        ramProgressAnimator.setStartDelay(200);
        ramProgressAnimator.start();

        ObjectAnimator ramThumbAnimator = ObjectAnimator.ofFloat(ramThumb, View.ROTATION, -50);
        ramThumbAnimator.setDuration(1200);
        ramThumbAnimator.setStartDelay(200);
        ramThumbAnimator.start();
    }

    /**
     * Draws RAM as the unused share: the arc goes from 100 down to 100 minus percents and the
     * thumb rotates from 50 to 50 minus percents degrees. With percents 30 the arc ends at 70 and
     * the thumb at 20 degrees.
     */
    @Override
    public void setRamPercents(boolean animate, int percents, long used, long total) {
        // The label shows the used and total sizes, each formatted by SizeFormatter, joined by " /
        // ".
        ramValue.setText(String.format("%s / %s",
                SizeFormatter.getInstance().format(used, 1, " "),
                SizeFormatter.getInstance().format(total, 1, " ")));

        // With animate false the duration is 0, so the animators jump straight to their end values
        // instead of sweeping.
        long animationDuration = animate ? 1200 : 0;

        // The arc restarts from 100 on every call, so each update sweeps from full rather than
        // from its current value.
        ProgressAnimations.animateProgress(ramProgress, 100, 100 - percents)
                .setDuration(animationDuration)
                .start();

        ObjectAnimator ramThumbAnimator = ObjectAnimator.ofFloat(ramThumb, View.ROTATION, 50, 50 - percents);
        ramThumbAnimator.setDuration(animationDuration);
        ramThumbAnimator.start();
    }

    /**
     * Draws storage as the used share: the arc goes from 0 to percents, and the thumb starts at
     * -122 degrees and turns 2.44 degrees per percent, a 244 degree span. For percents 50 the
     * thumb ends at 0 degrees, for 100 at 122.
     */
    @Override
    public void setStoragePercents(boolean animate, int percents, long used, long total) {
        storageValue.setText(String.format("%s / %s",
                SizeFormatter.getInstance().format(used, 1, " "),
                SizeFormatter.getInstance().format(total, 1, " ")));

        long animationDuration = animate ? 1200 : 0;

        ProgressAnimations.animateProgress(storageProgress, 0, percents)
                .setDuration(animationDuration)
                .start();

        ObjectAnimator storageThumbAnimator = ObjectAnimator.ofFloat(storageThumb, View.ROTATION, -122f, (float) (percents * 2.44) - 122f);
        storageThumbAnimator.setDuration(animationDuration);
        storageThumbAnimator.start();
    }

    /**
     * A View can have only one parent, and adding one that still has a parent throws
     * IllegalStateException. The presenter keeps the AdMob banner across attaches and the view
     * state can replay this call, so the banner is first detached from whatever container held it.
     */
    @Override
    public void addAdView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) parent.removeView(view);
        adContainer.addView(view);
    }

    /**
     * Shows the VPN notice as a short toast; VPN clicks reach the presenter and come back here
     * through the view state.
     */
    @Override
    public void onVpnClick() {
        Toast.makeText(getContext(), "Currently unavailable in your country", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isBackButtonVisible() {
        return false;
    }
}
