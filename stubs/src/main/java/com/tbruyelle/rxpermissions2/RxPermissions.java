// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served by Maven Central): runtime permission requests through a headless fragment, answered as Observables.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        // Asking for no permissions gives an Observable that just completes in this stub, unlike
        // RxPermissions, which throws IllegalArgumentException for an empty request.
        return Observable.defer(() -> requestImplementation(permissions));
    }

    /** One answer for all the permissions: granted when all are, with a rationale when any has one. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(Permission::new);
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        RxPermissionsFragment fragment = getFragment();
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            // Only a grant is checked before asking in this stub, unlike RxPermissions, which also
            // answers a permission revoked by policy as denied without asking.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            PublishSubject<Permission> subject = fragment.getSubject(permission);
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.setSubject(permission, subject);
                unrequested.add(permission);
            }
            answers.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(answers));
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
