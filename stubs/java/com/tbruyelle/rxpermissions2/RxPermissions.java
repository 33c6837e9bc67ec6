/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), a library no registry serves here.
 * Own code, written from this app's callers: isGranted(permission) and request(permissions...),
 * which emits one true only when every permission is granted. Missing permissions are asked of
 * the system through a headless RxPermissionsFragment in the caller's child FragmentManager.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(fragment.getActivity(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Already granted → true at once; otherwise the system is asked for the missing ones and the
     * answer (true only if all of them are granted) is emitted once it arrives.
     */
    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        FragmentManager fm = fragment.getChildFragmentManager();
        RxPermissionsFragment headless = (RxPermissionsFragment) fm.findFragmentByTag(RxPermissionsFragment.TAG);
        if (headless == null) {
            headless = new RxPermissionsFragment();
            fm.beginTransaction().add(headless, RxPermissionsFragment.TAG).commitNow();
        }
        return headless.request(missing.toArray(new String[missing.size()]));
    }
}
