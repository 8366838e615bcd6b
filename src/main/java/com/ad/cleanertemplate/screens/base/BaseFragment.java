/*
 * Base for the app's screens, tying the fragment lifecycle to Moxy through one MvpDelegate:
 * presenters are bound in onCreate, attached in onStart, detached in onStop and destroyed in
 * onDestroy. While the fragment is stopped no view is attached, so commands a presenter sends then
 * wait in its view state. Each start also shows or hides the action bar and its up button as the
 * subclass chooses. Dialogs are tracked by title string, so a later call for the same dialog can
 * replace or dismiss it.
 */
package com.ad.cleanertemplate.screens.base;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.allatix.bytecleaner.R;
import com.arellomobile.mvp.MvpDelegate;

import java.util.HashMap;
import java.util.Map;

/**
 * A screen: inflates its layout, attaches to its presenters while started and shows what BaseView
 * asks for.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    private final int layoutRes;
    private final MvpDelegate<BaseFragment> mvpDelegate = new MvpDelegate<>(this);
    /** By title, so that hiding a dialog dismisses it. */
    private final Map<Integer, AlertDialog> dialogs = new HashMap<>();

    public BaseFragment(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract BasePresenter getPresenter();

    public abstract boolean isToolbarVisible();

    public abstract boolean isBackButtonVisible();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpDelegate.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager adds the returned view to the
        // container itself; with true, inflate would return the container instead of the new view.
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        ActionBar actionBar = getActivity().getActionBar();
        // getActionBar is null when the activity's theme has no action bar, and then only the
        // presenters are attached.
        if (actionBar != null) {
            if (isToolbarVisible()) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
            actionBar.setDisplayHomeAsUpEnabled(isBackButtonVisible());
        }
        mvpDelegate.onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        mvpDelegate.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mvpDelegate.onDestroy();
    }

    @Override
    public void setRamDialogVisible(boolean visible) {
        setDialogVisible(visible, R.string.ram_dialog_title, R.string.ram_dialog_message);
    }

    @Override
    public void setCacheDialogVisible(boolean visible) {
        setDialogVisible(visible, R.string.cache_dialog_title, R.string.cache_dialog_message);
    }

    @Override
    public void setParachuteDialogVisible(boolean visible) {
        setDialogVisible(visible, R.string.parachute_dialog_title, R.string.parachute_dialog_message);
    }

    @Override
    public void setRateDialogVisible(boolean visible) {
        setDialogVisible(visible, R.string.rate_dialog_title, R.string.rate_dialog_message);
    }

    private void setDialogVisible(boolean visible, @StringRes int title, @StringRes int message) {
        // The old dialog is removed and dismissed first. A true call while one is showing
        // therefore swaps it for a fresh dialog instead of stacking a second, and a false call
        // with none showing does nothing.
        AlertDialog dialog = dialogs.remove(title);
        if (dialog != null) {
            dialog.dismiss();
        }
        if (visible) {
            dialog = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).show();
            dialogs.put(title, dialog);
        }
    }

    @Override
    public void startWebpushSubscription() {
        // startActivity throws ActivityNotFoundException when no app on the device handles a VIEW
        // intent for this URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.webpush_url))));
    }

    @Override
    public void showToast(@StringRes int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestPermissionsCompat(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }
}
