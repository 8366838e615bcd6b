/*
 * Stand-in for com.arellomobile:moxy (not served): hands the command queue on to the served fork.
 * a is the fork's command list (a.a before a command is applied, a.b after), b its attached views.
 */
package com.arellomobile.mvp.viewstate;

import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.ViewCommands;

public abstract class MvpViewState<V extends MvpView> extends moxy.viewstate.MvpViewState<V> {
    protected final Commands<V> a = new Commands<>();
    protected final Set<V> b = views;

    public MvpViewState() {
        viewCommands = a;
    }

    public static class Commands<V extends MvpView> extends ViewCommands<V> {
        public void a(moxy.viewstate.ViewCommand<V> command) {
            beforeApply(command);
        }

        public void b(moxy.viewstate.ViewCommand<V> command) {
            afterApply(command);
        }
    }
}
