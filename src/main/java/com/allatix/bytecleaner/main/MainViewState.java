/*
 * Moxy view state that sits between MainPresenter and the attached MainView instances. Each call
 * is recorded as a ViewCommand in viewCommands and also applied directly to the views attached at
 * that moment. Each command class captures its call's arguments, and its apply method repeats the
 * same call on a given view, so the queue can be replayed to views that attach later. The
 * constructor of each command fixes its tag and strategy: the dialog and web push commands use
 * OneExecutionStateStrategy, the rest AddToEndSingleStrategy.
 */
package com.allatix.bytecleaner.main;

import android.support.annotation.StringRes;
import android.view.View;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every call here follows one pattern. The arguments are wrapped in a command, and the command is
 * passed to viewCommands.beforeApply. The call then goes straight to each MainView in views, and
 * the command is passed to viewCommands.afterApply. If views is null or empty, no view is called
 * from here.
 */
public class MainViewState extends MvpViewState<MainView> implements MainView {

    /**
     * When no view is attached, afterApply is skipped. Under the one-execution strategy that is
     * the step that drops a command after it runs, so the dialog request waits in viewCommands for
     * the next view.
     */
    @Override
    public void setRamDialogVisible(boolean visible) {
        SetRamDialogVisibleCommand command = new SetRamDialogVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (MainView view : views) {
                view.setRamDialogVisible(visible);
            }
            viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void setCacheDialogVisible(boolean visible) {
        SetCacheDialogVisibleCommand command = new SetCacheDialogVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (MainView view : views) {
                view.setCacheDialogVisible(visible);
            }
            viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void setParachuteDialogVisible(boolean visible) {
        SetParachuteDialogVisibleCommand command = new SetParachuteDialogVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (MainView view : views) {
                view.setParachuteDialogVisible(visible);
            }
            viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void setRateDialogVisible(boolean visible) {
        SetRateDialogVisibleCommand command = new SetRateDialogVisibleCommand(visible);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (MainView view : views) {
                view.setRateDialogVisible(visible);
            }
            viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Also one-execution, so the web push request runs once on the views present, or once on the
     * first view to attach if there are none.
     */
    @Override
    public void startWebpushSubscription() {
        StartWebpushCommand command = new StartWebpushCommand();
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (MainView view : views) {
                view.startWebpushSubscription();
            }
            viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Under AddToEndSingle only the latest ShowToastCommand is kept, and it stays after being
     * applied, so a view that attaches later gets it too.
     */
    @Override
    public void showToast(@StringRes int messageId) {
        ShowToastCommand command = new ShowToastCommand(messageId);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (MainView view : views) {
                view.showToast(messageId);
            }
            viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * The permissions array is stored in the command as passed, and the call is replayed to views
     * that attach later.
     */
    @Override
    public void requestPermissionsCompat(String[] permissions, int requestCode) {
        RequestPermissionsCommand command = new RequestPermissionsCommand(permissions, requestCode);
        viewCommands.beforeApply(command);
        if (views != null && !views.isEmpty()) {
            for (MainView view : views) {
                view.requestPermissionsCompat(permissions, requestCode);
            }
            viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Each command below keeps its call's arguments in final fields; apply repeats the call on one
     * view when the queue is replayed.
     */
    public class RequestPermissionsCommand extends ViewCommand<MainView> {
        public final String[] permissions;
        public final int requestCode;

        RequestPermissionsCommand(String[] permissions, int requestCode) {
            // The first argument is the command's tag and the second the strategy class that
            // decides how viewCommands keeps it.
            super("requestPermissionsCompat", AddToEndSingleStrategy.class);
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.requestPermissionsCompat(this.permissions, this.requestCode);
        }
    }

    public class ShowToastCommand extends ViewCommand<MainView> {
        public final int messageId;

        ShowToastCommand(@StringRes int messageId) {
            super("showToast", AddToEndSingleStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.showToast(this.messageId);
        }
    }

    public class StartWebpushCommand extends ViewCommand<MainView> {
        StartWebpushCommand() {
            super("startWebpushSubscription", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.startWebpushSubscription();
        }
    }

    public class SetRateDialogVisibleCommand extends ViewCommand<MainView> {
        public final boolean visible;

        SetRateDialogVisibleCommand(boolean visible) {
            super("setRateDialogVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setRateDialogVisible(this.visible);
        }
    }

    public class SetParachuteDialogVisibleCommand extends ViewCommand<MainView> {
        public final boolean visible;

        SetParachuteDialogVisibleCommand(boolean visible) {
            super("setParachuteDialogVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setParachuteDialogVisible(this.visible);
        }
    }

    public class SetCacheDialogVisibleCommand extends ViewCommand<MainView> {
        public final boolean visible;

        SetCacheDialogVisibleCommand(boolean visible) {
            super("setCacheDialogVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setCacheDialogVisible(this.visible);
        }
    }

    public class SetRamDialogVisibleCommand extends ViewCommand<MainView> {
        public final boolean visible;

        SetRamDialogVisibleCommand(boolean visible) {
            super("setRamDialogVisible", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setRamDialogVisible(this.visible);
        }
    }

    /**
     * Kept under AddToEndSingle, the last VPN click stays in viewCommands, so its toast is shown
     * again on a view that attaches later.
     */
    public class VpnClickCommand extends ViewCommand<MainView> {
        VpnClickCommand() {
            super("onVpnClick", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.onVpnClick();
        }
    }

    /**
     * Replaying this to a new view hands it the same View object; the fragment's addAdView
     * detaches it from its old parent first. Its tag is setAd, not the method name.
     */
    public class SetAdCommand extends ViewCommand<MainView> {
        public final View view;

        SetAdCommand(View view) {
            super("setAd", AddToEndSingleStrategy.class);
            this.view = view;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.addAdView(this.view);
        }
    }

    /**
     * The tag setUsageStoragePercents differs from the method name setStoragePercents. The
     * constructor takes used before total, matching the MainView order.
     */
    public class SetUsageStoragePercentsCommand extends ViewCommand<MainView> {
        public final boolean animate;
        public final int percent;
        public final long total;
        public final long used;

        SetUsageStoragePercentsCommand(boolean animate, int percent, long used, long total) {
            super("setUsageStoragePercents", AddToEndSingleStrategy.class);
            this.animate = animate;
            this.percent = percent;
            this.used = used;
            this.total = total;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setStoragePercents(this.animate, this.percent, this.used, this.total);
        }
    }

    /**
     * AddToEndSingle keeps only the most recent RAM reading, so a reattached view receives the
     * latest values rather than every one sent.
     */
    public class SetRamPercentsCommand extends ViewCommand<MainView> {
        public final boolean animate;
        public final int percent;
        public final long total;
        public final long used;

        SetRamPercentsCommand(boolean animate, int percent, long used, long total) {
            super("setRamPercents", AddToEndSingleStrategy.class);
            this.animate = animate;
            this.percent = percent;
            this.used = used;
            this.total = total;
        }

        @Override
        public void apply(MainView mvpView) {
            mvpView.setRamPercents(this.animate, this.percent, this.used, this.total);
        }
    }

    /**
     * Each new reading replaces the previous SetRamPercentsCommand in viewCommands before it is
     * applied to the attached views.
     */
    @Override
    public void setRamPercents(boolean animate, int percents, long used, long total) {
        SetRamPercentsCommand command = new SetRamPercentsCommand(animate, percents, used, total);
        viewCommands.beforeApply(command);
        if (this.views != null && !this.views.isEmpty()) {
            for (MainView view : this.views) {
                view.setRamPercents(animate, percents, used, total);
            }
            viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void setStoragePercents(boolean animate, int percents, long used, long total) {
        SetUsageStoragePercentsCommand command = new SetUsageStoragePercentsCommand(animate, percents, used, total);
        viewCommands.beforeApply(command);
        if (this.views != null && !this.views.isEmpty()) {
            for (MainView view : this.views) {
                view.setStoragePercents(animate, percents, used, total);
            }
            viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * The loop variable is view2 because view is the ad being added; each attached MainView
     * receives the same View instance.
     */
    @Override
    public void addAdView(View view) {
        SetAdCommand command = new SetAdCommand(view);
        viewCommands.beforeApply(command);
        if (this.views != null && !this.views.isEmpty()) {
            for (MainView view2 : this.views) {
                view2.addAdView(view);
            }
            viewCommands.afterApply(command);
            return;
        }
    }

    @Override
    public void onVpnClick() {
        VpnClickCommand command = new VpnClickCommand();
        viewCommands.beforeApply(command);
        if (this.views != null && !this.views.isEmpty()) {
            for (MainView view : this.views) {
                view.onVpnClick();
            }
            viewCommands.afterApply(command);
            return;
        }
    }
}
