/*
 * Handles back presses for several screens, with kind picking the behaviour and target holding the
 * object it acts on. Kind 0 pops a ContainerFragment, kind 2 closes QRCodeInputReaderActivity with
 * a result, and any value other than 0, 1 and 2 pops the navigation container of SettingActivity
 * or finishes it. Kind 1 drives a Q_2 target through its h and m fields and its methods, and it is
 * the only kind that does anything in a(), c() and d(). target must match the type its kind casts
 * to, or the first callback that casts it throws ClassCastException.
 */
package app.screens;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.collections.CollectionUtils;
import app.messaging.DispatchTask;

import checks.Preconditions;

import com.melnovel.app.official.activity.QRCodeInputReaderActivity;
import com.melnovel.app.official.activity.SettingActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class FragmentBackHandler extends OnBackPressedCallback {
    /**
     * Cast afresh on every call to ContainerFragment, Q_2, QRCodeInputReaderActivity or
     * SettingActivity according to kind.
     */
    public final Object target;
    public final int kind; // 0 => container fragment, 1 => fragment manager, 2 => QR code reader screen, other => settings screen

    public FragmentBackHandler(int kind, Object target) {
        // Starts disabled, so the back dispatcher does not call handleOnBackPressed until
        // something enables it.
        super(false);
        this.kind = kind;
        this.target = target;
    }

    public FragmentBackHandler(FragmentActivity host, int kind) {
        // Starts enabled, so it takes back presses as soon as it is added to a dispatcher.
        super(true);
        this.kind = kind;
        this.target = host;
    }

    /**
     * For kind 1 this winds down h on the target if it is set and then clears it; every other kind
     * returns at once.
     */
    public void a() {
        switch (kind) {
            case 1: {
                androidx.fragment.app.Q_2 fm = (androidx.fragment.app.Q_2) target;
                if (androidx.fragment.app.Q_2.K(3)) {
                    Objects.toString(fm);
                }
                androidx.fragment.app.a_2 seekingTransaction = fm.h;
                if (seekingTransaction != null) {
                    seekingTransaction.s = false;
                    // The task goes onto h's q list, which is created on first use, before
                    // h.d(false) and the target's C() run, so it is already in the list when they
                    // do.
                    DispatchTask cleanUp = new DispatchTask(8, fm);
                    if (seekingTransaction.q == null) {
                        seekingTransaction.q = new ArrayList();
                    }
                    seekingTransaction.q.add(cleanUp);
                    fm.h.d(false);
                    fm.C();
                }
                // Runs whether or not h was set, so once a() returns the target's h is null.
                fm.h = null;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                // Kind 0 pops only when there is a back stack; at the root the press is taken by
                // this callback and nothing happens.
                ContainerFragment container = (ContainerFragment) target;
                if (container.hasBackStack()) {
                    container.popTopFragment();
                }
                return;
            }
            case 1: {
                androidx.fragment.app.Q_2 fm = (androidx.fragment.app.Q_2) target;
                if (androidx.fragment.app.Q_2.K(3)) {
                    Objects.toString(fm);
                }
                // z(true) runs before h is read, so the branch below sees h as it stands after
                // that call.
                fm.z(true);
                androidx.fragment.app.a_2 seekingTransaction = fm.h;
                androidx.activity.n_2 callback = fm.i;
                if (seekingTransaction != null) {
                    ArrayList entries = fm.m;
                    if (!entries.isEmpty()) {
                        LinkedHashSet fragments = new LinkedHashSet(androidx.fragment.app.Q_2.G(fm.h));
                        for (Object element : entries) {
                            FragmentEntry entry = (FragmentEntry) element;
                            Iterator fragmentIterator = fragments.iterator();
                            while (fragmentIterator.hasNext()) {
                                androidx.fragment.app.y_2 fragment = (androidx.fragment.app.y_2) fragmentIterator.next();
                                Objects.requireNonNull(entry);
                            }
                        }
                    }
                    // Clears u on the fragment of every operation in h.a before the sets returned
                    // by f are processed.
                    ArrayList ops = fm.h.a;
                    for (Object element : ops) {
                        androidx.fragment.app.y_2 fragment = ((androidx.fragment.app.Y_2) element).b;
                        if (fragment != null) {
                            fragment.u = false;
                        }
                    }
                    // f gets a one-element list holding h and the range 0 to 1, and each set it
                    // returns runs j and then c on its own c list.
                    HashSet<androidx.fragment.app.m_2> controllers = (HashSet<androidx.fragment.app.m_2>) fm.f(new ArrayList(Collections.singletonList(fm.h)), 0, 1);
                    for (androidx.fragment.app.m_2 operationEffect : controllers) {
                        ArrayList effects = operationEffect.c;
                        operationEffect.j(effects);
                        operationEffect.c(effects);
                    }
                    ops = fm.h.a;
                    // After those calls, each operation fragment whose N is null gets
                    // g(fragment).k() on the target.
                    for (Object element : ops) {
                        androidx.fragment.app.y_2 fragment = ((androidx.fragment.app.Y_2) element).b;
                        if (fragment != null) {
                            if (fragment.N == null) {
                                fm.g(fragment).k();
                            }
                        }
                    }
                    // h is set to null before g0() runs, so that call finds no h.
                    fm.h = null;
                    fm.g0();
                    if (androidx.fragment.app.Q_2.K(3)) {
                        boolean enabled = callback.a;
                        fm.toString();
                    }
                } else {
                    // Without h, the callback's a flag chooses between the target's S() and g.b().
                    if (callback.a) {
                        fm.S();
                    } else {
                        fm.g.b();
                    }
                }
                return;
            }
            case 2: {
                // The result carries PUSHED_CLOSE as true with result code -1, and the activity
                // finishes right after.
                Intent data = new Intent();
                data.putExtra("PUSHED_CLOSE", true);
                QRCodeInputReaderActivity self = (QRCodeInputReaderActivity) target;
                self.setResult(-1, data);
                self.finish();
                return;
            }
            default: {
                SettingActivity host = (SettingActivity) target;
                // The container is found by the tag NavigationFragmentTag; a missing fragment or
                // one of another type counts as having no back stack, so the activity finishes.
                Fragment selected = host.getSupportFragmentManager().findFragmentByTag("NavigationFragmentTag");
                ContainerFragment container = selected instanceof ContainerFragment ? (ContainerFragment) selected : null;
                if (container != null && container.hasBackStack()) {
                    container.popTopFragment();
                } else {
                    host.finish();
                }
                return;
            }
        }
    }

    /**
     * Only kind 1 acts: while h is set, backEvent is passed on to the effects gathered from the
     * sets that f returns for h.
     */
    public void c(androidx.activity.b_2 backEvent) {
        switch (kind) {
            case 1: {
                androidx.fragment.app.Q_2 fm = (androidx.fragment.app.Q_2) target;
                if (androidx.fragment.app.Q_2.K(2)) {
                    Objects.toString(fm);
                }
                if (fm.h != null) {
                    ArrayList firstOutTransitions = new ArrayList(Collections.singletonList(fm.h));
                    for (androidx.fragment.app.m_2 operationEffect : (HashSet<androidx.fragment.app.m_2>) fm.f(firstOutTransitions, 0, 1)) {
                        Objects.requireNonNull(operationEffect);
                        Preconditions.checkParameterNotNull("backEvent", backEvent);
                        ArrayList fragmentsInOp = operationEffect.c;
                        // Each operation in the set's c list adds its k entries, and toSet then
                        // drops repeats while keeping first-seen order, so operations holding [e1,
                        // e2] and [e2, e3] lead to one call each for e1, e2 and e3.
                        ArrayList touches = new ArrayList();
                        for (Object operation : fragmentsInOp) {
                            CollectionUtils.addAll(touches, ((androidx.fragment.app.c0_2) operation).k);
                        }
                        List distinctEffects = CollectionsKt.toList(CollectionsKt.toSet(touches));
                        int size = distinctEffects.size();
                        // Each distinct effect receives backEvent together with the set's a value.
                        for (int index = 0; index < size; index++) {
                            ((androidx.fragment.app.b0_2) distinctEffects.get(index)).c(backEvent, operationEffect.a);
                        }
                    }
                    Iterator iterator = fm.m.iterator();
                    while (iterator.hasNext()) {
                        FragmentEntry next = (FragmentEntry) iterator.next();
                        Objects.requireNonNull(next);
                    }
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Only kind 1 acts: it calls w() and then hands a new P_2 for the target to x with false, in
     * that order.
     */
    public void d(androidx.activity.b_2 backEvent) {
        switch (kind) {
            case 1: {
                androidx.fragment.app.Q_2 fm = (androidx.fragment.app.Q_2) target;
                if (androidx.fragment.app.Q_2.K(3)) {
                    Objects.toString(fm);
                }
                fm.w();
                fm.x(new androidx.fragment.app.P_2(fm), false);
                return;
            }
            default: {
                return;
            }
        }
    }
}
