/*
 * Part of the RxPermissions stand-in (see RxPermissions): the headless support Fragment that asks
 * the system for permissions and turns onRequestPermissionsResult into the emitted Boolean.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    /** Tag under which the fragment sits in the caller's child FragmentManager. */
    public static final String TAG = "RxPermissionsFragment";
    public static final int REQUEST_CODE = 42;

    private AsyncSubject<Boolean> pending;

    /** The answer may come at once (Android answers a second request while one is open with an
     *  empty result), so it is kept for a later subscriber. */
    Observable<Boolean> request(String[] permissions) {
        AsyncSubject<Boolean> subject = AsyncSubject.create();
        pending = subject;
        requestPermissions(permissions, REQUEST_CODE);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        // An empty answer means the request was interrupted: treated as a refusal.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        AsyncSubject<Boolean> subject = pending;
        pending = null;
        subject.onNext(allGranted);
        subject.onComplete();
    }
}
