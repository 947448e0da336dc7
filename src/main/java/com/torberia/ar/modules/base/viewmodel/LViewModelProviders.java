/*
 * Shortcuts for getting a BaseViewModel subclass from a ViewModelProvider scoped to an activity or
 * a fragment.
 */
package com.torberia.ar.modules.base.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class LViewModelProviders {

    public static <T extends BaseViewModel> T of(@NonNull FragmentActivity fragmentActivity, @NonNull Class<T> frameHiddenViewModel) {
        return new ViewModelProvider(fragmentActivity).get(frameHiddenViewModel);
    }

    /**
     * Scoped to the fragment, so repeated calls for the same class within one fragment return the
     * same instance, separate from the activity's.
     */
    public static <T extends BaseViewModel> T of(@NonNull Fragment fragment, @NonNull Class<T> frameHiddenViewModel) {
        return new ViewModelProvider(fragment).get(frameHiddenViewModel);
    }
}
