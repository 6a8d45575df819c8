/*
 * Creates fragments and dialogs from their class through a public no-argument constructor. It
 * adds, replaces or shows them with the class name as the default tag, committing with state loss
 * allowed.
 */
package com.common.utils;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Adds, replaces and shows fragments by class; the class needs a public no-arg constructor.
 */
public class FragmentUtils {

    private FragmentUtils() {
    }

    public static <T extends Fragment> T addFragment(FragmentManager fm, Class<T> clazz, int containerId) {
        T fragment = newInstance(clazz, null);
        // commitAllowingStateLoss lets this run after the host's state is saved, though such a
        // transaction can be lost if the host is restored.
        fm.beginTransaction().add(containerId, fragment, clazz.getName()).commitAllowingStateLoss();
        return fragment;
    }

    public static <T extends Fragment> T replaceFragment(FragmentManager fm, Class<T> clazz, int containerId,
                                                         boolean addToBackStack, String tag, Bundle args) {
        T fragment = newInstance(clazz, args);
        // With a null tag, the class name serves both as the fragment tag and as the back-stack
        // entry name.
        String fragmentTag = tag == null ? clazz.getName() : tag;
        FragmentTransaction transaction = fm.beginTransaction().replace(containerId, fragment, fragmentTag);
        if (addToBackStack) {
            transaction.addToBackStack(fragmentTag);
        }
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    public static <T extends DialogFragment> T showDialog(FragmentManager fm, Class<T> clazz) {
        T dialog = newInstance(clazz, null);
        // show commits its own transaction, tagged with the class name.
        dialog.show(fm, clazz.getName());
        return dialog;
    }

    private static <T extends Fragment> T newInstance(Class<T> clazz, Bundle args) {
        try {
            // Needs an accessible no-argument constructor; access and instantiation failures
            // become an IllegalArgumentException naming the class. A null args leaves the
            // arguments unset.
            T fragment = clazz.newInstance();
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }
}
