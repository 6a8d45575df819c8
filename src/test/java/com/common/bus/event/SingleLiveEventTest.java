/*
 * Checks that SingleLiveEvent hands a value to the observer present when it is set, and does not
 * replay it to an observer that registers afterwards.
 */
package com.common.bus.event;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    /**
     * The owner is put straight into RESUMED, so its observers count as active and receive values
     * as soon as they are set.
     */
    private static LifecycleOwner resumedOwner() {
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    @Test
    public void deliversAValueOnceAndDoesNotReplayItToALaterObserver() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> later = new ArrayList<>();
        event.observe(resumedOwner(), first::add);

        // This value is delivered at once to first; later registers only afterwards.
        event.setValue("ad");
        event.observe(resumedOwner(), later::add);
        // call() sends a null value; the test expects first to receive it and later to receive
        // nothing, not even this null.
        event.call();

        assertEquals(java.util.Arrays.asList("ad", null), first);
        assertEquals(0, later.size());
    }
}
